/*
 * Declares only two listener types: Listener has no methods, and VideoADEventListener has one
 * completion callback.
 */
package com.ap.android.trunk.sdk.ad.api;

/**
 * Drives an own-demand video ad; its events reach the video screen and the web video view.
 */
public final class APIADVideoController {

    public interface VideoADEventListener {
        void onVideoComplete();
    }

    public interface Listener {
    }
}
