/*
 * Wraps the ad's player view in a frame. Each control call fetches the ad's video controller again
 * and does nothing when the ad has none, so a view built for an ad without video stays empty and
 * silent.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeVideoViewListener;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;

/**
 * The video view of a native video ad: holds the ad's player view and forwards play, pause and
 * mute to its video controller. State changes reach the one listener that was set last.
 */
public class APAdNativeVideoView extends FrameLayout {

    /**
     * Static, so it is shared by every instance; the setter on any view replaces it for all of
     * them.
     */
    public static APAdNativeVideoViewListener videoViewListener;

    private final AdNativeWrapBase ad;

    public enum VideoState {
        BUFFERING, STARTED, PLAYING, PAUSED, COMPLETED, FAILED, IDLE
    }

    public APAdNativeVideoView(Context context, AdNativeWrapBase ad) {
        super(context);
        this.ad = ad;
        APNativeVideoController controller = ad.getVideoController();
        View videoView = controller == null ? null : controller.getVideoView();
        if (videoView != null) {
            // A View can have only one parent, and addView throws if it has one, so the player
            // view is detached from any earlier frame first.
            CoreUtils.removeSelfFromParent(videoView);
            addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Writes the static field, not per-view state.
     */
    public void setApAdNativeVideoViewListener(APAdNativeVideoViewListener listener) {
        videoViewListener = listener;
    }

    public void setMute(boolean mute) {
        APNativeVideoController controller = ad.getVideoController();
        if (controller == null) {
            return;
        }
        if (mute) {
            controller.mute();
        } else {
            controller.unmute();
        }
    }

    public void play() {
        APNativeVideoController controller = ad.getVideoController();
        if (controller != null) {
            controller.play(true);
        }
    }

    public void pause() {
        APNativeVideoController controller = ad.getVideoController();
        if (controller != null) {
            controller.pause();
        }
    }
}
