/*
 * Declares the events a video creative receives from its host (activity lifecycle, surface and
 * MediaPlayer callbacks, close, skip and video clicks, countdown control) and inherits the
 * close-metrics accessors of AdCloseInfo.
 */
package com.alsatro.sdk.ads.ui.creative.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

import com.alsatro.sdk.tracking.AdCloseInfo;

public interface CreativeHandler extends AdCloseInfo {

    void onActivityResume();

    void onActivityPause();

    void onActivityDestroy();

    void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height);

    void onVideoPrepared(MediaPlayer mp, int width, int height, int duration);

    void onVideoCompletion(MediaPlayer mp);

    boolean onVideoError(MediaPlayer mp, int what, int extra);

    boolean onCloseClick();

    void onSkipClick();

    void onVideoClick();

    void createCountDown(int countdown);

    void stopCountDown();

    /** 全屏视频层是否可点击，默认 true */
    default boolean isFullscreenVideoLayerClickable() {
        return true;
    }

    @Override
    default long getCurrentPlayedDurationMs() {
        return 0L;
    }

    @Override
    default String getCloseStageForMetrics() {
        return "video";
    }
}
