/*
 * Adapts the video of a Pangle TTFeedAd to the SDK's APNativeVideoController interface, so callers
 * can mute, unmute, pause, play and get the video view through one type. The constructor and all
 * four playback controls pass this instance, any argument and a fixed number to
 * JniLib1729765002.cV. Only getVideoView is answered in Java, from the videoView field.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import android.view.View;

import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.fort.andJni.JniLib1729765002;

public final class PangleNativeVideoController implements APNativeVideoController {

    private static final String constantText = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * getVideoView returns this as is, so callers get null until it has been set.
     */
    private View videoView;
    private TTFeedAd feedAd;

    @Override
    public final void mute() {
        JniLib1729765002.cV(this, 2053);
    }

    @Override
    public final void unmute() {
        JniLib1729765002.cV(this, 2056);
    }

    @Override
    public final void pause() {
        JniLib1729765002.cV(this, 2054);
    }

    @Override
    public final void play(boolean autoPlay) {
        JniLib1729765002.cV(this, autoPlay, 2055);
    }

    @Override
    public final View getVideoView() {
        return videoView;
    }

    public PangleNativeVideoController(View videoView, TTFeedAd feedAd) {
        JniLib1729765002.cV(this, videoView, feedAd, 2057);
    }

}
