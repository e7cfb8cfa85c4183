package com.alsatro.sdk.player;

import android.media.MediaPlayer;

/**
 * Plays an ad's video. Holds only what the tracking and OM code read so far (the part that plays
 * comes with the ad screens).
 */
public class VideoPlayer {

    public MediaPlayer mediaPlayer;

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }
}
