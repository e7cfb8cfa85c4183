/*
 * Callback with a single no-argument onError hook; no error details are passed to it.
 */
package com.ap.android.trunk.sdk.downloaderpr;

public interface ErrorListener {
    void onError();
}
