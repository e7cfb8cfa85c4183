/*
 * Callbacks that VideoPlayer forwards from MediaPlayer; onError and onInfo return whether the
 * event was handled, and the two resume-download methods report download progress and whether a
 * download is active.
 */
package com.alsatro.sdk.player;

import android.media.MediaPlayer;

/**
 * What a {@link VideoPlayer} reports of its playback.
 */
public interface VideoPlayerListener {

    void onPrepared(MediaPlayer player, int videoWidth, int videoHeight, int durationMs);

    void onCompletion(MediaPlayer player);

    boolean onError(MediaPlayer player, int what, int extra);

    boolean onInfo(MediaPlayer player, int what, int extra);

    void onResumeDownloadProgress(long downloadedBytes, long totalBytes, int progress);

    void onResumeDownloadStateChanged(boolean active);
}
