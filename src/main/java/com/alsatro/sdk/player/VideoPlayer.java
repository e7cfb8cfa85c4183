package com.alsatro.sdk.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

/**
 * Plays an ad's video: a local file if there is one, else the URL. Holds only what the banner,
 * tracking and OM code call so far (playback comes with the ad screens).
 */
public class VideoPlayer {

    public final Context context;
    public MediaPlayer mediaPlayer;
    public String url;
    public File file;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    /**
     * Sets the source that playback uses.
     */
    public void prepare(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }
}
