/*
 * A single callback, fired when a click hands off outside the app, that tells the ad to pause.
 */
package com.alsatro.sdk.callback;

/**
 * Told when a click leaves the app (a browser or the store opens), so the ad pauses.
 */
public interface AdClickCallback {
    void onStop();
}
