/*
 * Drives one MediaPlayer at a time. setSurfaceTexture and setListener come before prepare, which
 * builds the player, hooks its callbacks to the listener, picks the source and prepares in the
 * background. The listener is read when each callback fires, so it can be swapped later. start,
 * pause and resume do nothing when no player exists. release frees the player and the Surface made
 * from the texture, and releaseAndRun runs the next step after that.
 */
package com.alsatro.sdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import com.alsatro.sdk.util.Logger2;

import java.io.File;

/**
 * Plays an ad's video with a MediaPlayer on a TextureView's SurfaceTexture: a local file if there
 * is one, else the URL. The listener hears of preparation, completion, errors and info; the
 * caller starts playback once it is prepared.
 */
public class VideoPlayer {

    public final Context context;
    public MediaPlayer mediaPlayer;
    public String url;
    public File file;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public VideoPlayerListener listener;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Prepares the source asynchronously; a failure to open it reaches the listener's onError.
     */
    public void prepare(String url, File file) {
        // prepare replaces mediaPlayer without releasing the previous one, so callers release
        // first; releaseAndRun does this.
        this.url = url;
        this.file = file;
        try {
            mediaPlayer = new MediaPlayer();
            if (surfaceTexture != null) {
                // A texture set after prepare is not applied, because the Surface is created only
                // here.
                surface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setOnPreparedListener(mp -> {
                if (listener != null) {
                    listener.onPrepared(mp, mp.getVideoWidth(), mp.getVideoHeight(), mp.getDuration());
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onCompletion(mp);
                }
            });
            // Returning false when no listener is set lets MediaPlayer treat the error as
            // unhandled and then call onCompletion.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> listener != null && listener.onError(mp, what, extra));
            mediaPlayer.setOnInfoListener((mp, what, extra) -> listener != null && listener.onInfo(mp, what, extra));
            // The local file is used only if it exists at this moment; otherwise the url is
            // streamed.
            mediaPlayer.setDataSource(file != null && file.exists() ? file.getAbsolutePath() : url);
            // prepareAsync returns at once; onPrepared later reports size and duration, and start
            // should wait for it.
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            Logger2.error("VideoPlayer->视频准备异常 : " + e);
            if (listener != null) {
                // mediaPlayer may be null here when there is no player to report.
                listener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        // isPlaying checks for null, so pause does nothing before prepare or after release.
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        // After playback completes, start plays again from the beginning.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public int getCurrentPosition() {
        // Returns 0 when there is no player, so callers never read from a released one.
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void release() {
        if (mediaPlayer != null) {
            // Nulling the field after release makes a second release call do nothing.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * Releases this player, then runs the next step (the next video's preparation).
     */
    public void releaseAndRun(Runnable next) {
        // next runs synchronously on the calling thread, after both the player and the surface are
        // freed.
        release();
        if (next != null) {
            next.run();
        }
    }
}
