/*
 * Playback controls for a native video ad, plus access to its view.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.view.View;

public interface APNativeVideoController {
    void play(boolean manual);

    void pause();

    void mute();

    void unmute();

    View getVideoView();
}
