/*
 * Completion hook taken by the apply methods; callers pass null when they need no notice.
 */
package com.ap.android.trunk.sdk.others.statusbar;

public interface CompletionCallback {
    void onComplete();
}
