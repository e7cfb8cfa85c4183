/*
 * Host-side hooks for video playback: skip availability, time-out, finishing the activity and
 * cover-click wiring must be implemented, while playback start, end-card visibility, pause and
 * resume default to no-ops.
 */
package com.alsatro.sdk.ads.ui.creative.video;

import android.widget.ImageView;

public interface CreativeHandlerCallback {

    void canSkip();

    void onTimeOver();

    void finishActivity();

    void setVideoCoverClickEvent(ImageView closeImageView);

    default void onVideoPlaybackStarted(int videoDurationSeconds) {
    }

    default void onEndCardVisible(boolean endCardVisible) {
    }

    default void pausePlay() {
    }

    default void resumePlay() {
    }
}
