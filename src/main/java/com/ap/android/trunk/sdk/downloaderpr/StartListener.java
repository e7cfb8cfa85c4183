/*
 * Callback with a single no-argument onStart hook.
 */
package com.ap.android.trunk.sdk.downloaderpr;

public interface StartListener {
    void onStart();
}
