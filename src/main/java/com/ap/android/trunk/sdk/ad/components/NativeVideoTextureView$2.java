/*
 * Timer task that, while the view's player is playing, reports playback progress in whole seconds
 * to both the load listener and the ad API.
 */
package com.ap.android.trunk.sdk.ad.components;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;

import java.util.TimerTask;

final class NativeVideoTextureView$2 extends TimerTask {
    final NativeVideoTextureView view;

    NativeVideoTextureView$2(NativeVideoTextureView nativeVideoTextureView) {
        super();
        view = nativeVideoTextureView;
    }

    @Override
    public final void run() {
        try {
            // The tick is skipped unless a player exists, it is playing and a listener is set, so
            // with no listener the ad API gets no progress either.
            if (view.mediaPlayer != null && view.mediaPlayer.isPlaying() && view.nativeListener != null) {
                // Milliseconds are cut down to whole seconds, e.g. 12,800 ms into a 30,400 ms
                // video gives 12 of 30, so 18 seconds remain.
                int currentPosition = view.mediaPlayer.getCurrentPosition() / 1000;
                int duration = view.mediaPlayer.getDuration() / 1000;
                // A duration under one second, or the -1 MediaPlayer reports when it is unknown,
                // becomes 0 here and is not reported.
                if (duration > 0) {
                    int remaining = duration - currentPosition;
                    view.nativeListener.onLoadSize(view.nativeAd, duration, remaining);
                    view.adApi.onVideoProgress(duration, remaining);
                }
            }
        } catch (Throwable th) {
            // Any failure, for example from a player that was released while the timer thread was
            // running, is only logged, so the Timer thread keeps running.
            LogUtils.e(NativeVideoTextureView.TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), th);
        }
    }
}
