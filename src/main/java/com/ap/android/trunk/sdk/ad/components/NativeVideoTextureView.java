/*
 * TextureView that shows a video ad from a MediaPlayer drawn onto its surface. The ad constructor
 * stores the ad, listener and ad API and registers the surface listener; the other listener
 * classes in this package take this view in their constructors. The progress timer task reads
 * mediaPlayer, nativeListener, nativeAd and adApi straight from these fields. resumePlayback
 * restarts the player at seekPosition, and updateTextureTransform fits the video frame into the
 * view.
 */
package com.ap.android.trunk.sdk.ad.components;

import android.content.Context;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.Timer;

public class NativeVideoTextureView extends TextureView {
    /**
     * Log tag that the progress timer task also uses.
     */
    public static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * These fields are public so the progress task reads them directly, and it null-checks
     * mediaPlayer and nativeListener on every tick.
     */
    public NativeLoadListener nativeListener;
    public APINativeBase nativeAd;
    public MediaPlayer mediaPlayer;
    int[] progressSteps = {25, 50, 70, 100};
    /**
     * Receives progress and resume notices; only the ad constructor sets it, so views inflated
     * from XML leave it null.
     */
    APIBaseAD adApi;
    private Surface surface;
    private int videoWidth; //视频宽度
    private int videoHeight; //视频高度
    private Timer progressTimer;
    public boolean prepared = false;
    /**
     * Position in milliseconds that resumePlayback seeks to before restarting; it starts at 0.
     */
    private int seekPosition = 0;
    /**
     * When true, updateTextureTransform always scales both axes by the same factor, whatever the
     * orientation.
     */
    private boolean nativeFit;
    private boolean completed = false;
    /**
     * Starts true, and resumePlayback clears it once the player has started.
     */
    public boolean pendingStart = true;
    private boolean skipped = false;
    public boolean looping = false;


    public Uri videoUri;

    /**
     * The inflation constructors only call super and log; they register no surface listener and
     * set no ad, listener or ad API.
     */
    public NativeVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    public NativeVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    public NativeVideoTextureView(Context context, APINativeBase nativeAd, APIBaseAD adApi, NativeLoadListener nativeListener) {
        super(context);
        this.nativeAd = nativeAd;
        this.nativeListener = nativeListener;
        this.adApi = adApi;
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // This is the only place in the Java code where the surface listener is registered.
        setSurfaceTextureListener(new NativeVideoTextureView$1(this));
    }

    // 设置本地native状态
    public void setNative(boolean nativeStatus) {
        nativeFit = nativeStatus;
    }

    private void setDataSource(Uri videoUri, boolean looping) {
        JniLib1729765002.cV(this, videoUri, looping, 678);
    }

    private void prepare() {
        JniLib1729765002.cV(this, 679);
    }

    private void onSurfaceReady() {
        JniLib1729765002.cV(this, 680);
    }

    private void onVideoSizeChange() {
        JniLib1729765002.cV(this, 681);
    }

    private void onPrepareDone() {
        JniLib1729765002.cV(this, 682);
    }

    private void onPlayStart() {
        JniLib1729765002.cV(this, 683);
    }

    private void reset() {
        JniLib1729765002.cV(this, 684);
    }

    private void onComplete() {
        JniLib1729765002.cV(this, 685);
    }

    public final void play() {
        JniLib1729765002.cV(this, 669);
    }

    public void setMutePlay(boolean mutePlay) {
        JniLib1729765002.cV(this, mutePlay, 677);
    }

    public final void applyMute(boolean muted) {
        JniLib1729765002.cV(this, muted, 670);
    }

    public final void pause() {
        JniLib1729765002.cV(this, 671);
    }

    public final void stop() {
        JniLib1729765002.cV(this, 672);
    }

    public final void release() {
        JniLib1729765002.cV(this, 673);
    }

    public final void resume() {
        JniLib1729765002.cV(this, 674);
    }

    /**
     * Seeks back to the saved position and restarts the player, and then tells the ad API that
     * playback resumed.
     */
    public final void resumePlayback() {
        try {
            if (mediaPlayer != null) {
                // From API 26 on, SEEK_CLOSEST lands on the exact frame, while the one-argument
                // seekTo may stop at a nearby sync frame.
                if (Build.VERSION.SDK_INT >= 26) {
                    mediaPlayer.seekTo(seekPosition, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(seekPosition);
                }
                mediaPlayer.start();
                pendingStart = false;
            } else {
                // With no player, the prepared flag is passed to applyMute instead.
                applyMute(prepared);
            }
        } catch (Exception e) {
            // A player in the wrong state throws here, and the error is logged and handed to
            // CoreUtils while execution goes on.
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }

        // This runs even when seeking or starting failed, and it needs adApi to be non-null.
        adApi.onVideoResume();
    }

    public void setSkipStatus(boolean skip) {
        skipped = skip;
    }

    // 按视频尺寸与视图尺寸计算画面缩放
    private void updateTextureTransform() {
        int width = getWidth();
        int height = getHeight();
        // Nothing happens until the view has been laid out and the video size is known, which also
        // rules out dividing by zero below.
        if (width != 0 && height != 0) {
            int videoWidth = this.videoWidth;
            if (videoWidth != 0) {
                int videoHeight = this.videoHeight;
                if (videoHeight != 0) {
                    float viewWidth = getWidth();
                    float videoWidthF = videoWidth;
                    float scaleX = viewWidth / videoWidthF;
                    float viewHeight = getHeight();
                    float videoHeightF = videoHeight;
                    float scaleY = viewHeight / videoHeightF;
                    Matrix matrix = new Matrix();
                    // The pre steps undo TextureView's stretch-to-fill and centre the frame at its
                    // own pixel size, e.g. a 1080x1920 view with 1280x720 video translates by
                    // (-100, 600) and pre-scales by 1.185 and 0.375.
                    matrix.preTranslate(getWidth() - videoWidth >> 1, getHeight() - videoHeight >> 1);
                    matrix.preScale(videoWidthF / getWidth(), videoHeightF / getHeight());
                    // nativeFit applies the smaller scale to both axes, so the aspect ratio is
                    // kept with bars: in the example scaleX is 0.84 and scaleY 2.67, so the video
                    // covers 1080x608, centred.
                    if (nativeFit) {
                        if (scaleX >= scaleY) {
                            matrix.postScale(scaleY, scaleY, getWidth() >> 1, getHeight() >> 1);
                        } else {
                            matrix.postScale(scaleX, scaleX, getWidth() >> 1, getHeight() >> 1);
                        }
                    } else if (CoreUtils.isActivityPortrait(APCore.getContext())) {
                        matrix.postScale(scaleX, scaleY, getWidth() >> 1, getHeight() >> 1);
                    } else if (videoWidth >= this.videoHeight) {
                        matrix.postScale(scaleX, scaleY, getWidth() >> 1, getHeight() >> 1);
                    } else if (scaleX >= scaleY) {
                        matrix.postScale(scaleY, scaleY, getWidth() >> 1, getHeight() >> 1);
                    } else {
                        matrix.postScale(scaleX, scaleX, getWidth() >> 1, getHeight() >> 1);
                    }
                    setTransform(matrix);
                    // postInvalidate lets the redraw be requested from a non-UI thread.
                    postInvalidate();
                }
            }
        }
    }


    /**
     * Both position getters return an int from a JniLib1729765002 call rather than reading
     * mediaPlayer here.
     */
    public int getCurrentPosition() {
        return JniLib1729765002.cI(this, 675);
    }

    public int getDuration() {
        return JniLib1729765002.cI(this, 676);
    }
}
