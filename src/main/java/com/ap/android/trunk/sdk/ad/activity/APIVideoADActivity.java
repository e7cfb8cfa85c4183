/*
 * Hosts a video ad screen. A static nativeAd is shared by all instances, view fields hold the
 * countdown, skip, sound and replay controls plus the overlay, top, bottom and end layouts, and a
 * Handler receives messages. The lifecycle callbacks and private steps such as initViews,
 * initVideo, startCountdown and showEndPage hand their work to JniLib1729765002.cV, each with its
 * own number. The static access$ methods give the numbered helper classes and that code access to
 * private state: reading the ad, listener, controller and ready flag, setting the flag, showing
 * the skip text, posting countdown text and tearing down the ad views.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.api.APIADVideoController;
import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeLoadListener;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.ViewUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

// Most method bodies are implemented in native code.
public class APIVideoADActivity extends Activity {

    private static final int REQUEST_CODE = 1;
    /**
     * Static, so one ad is shared by every instance and stays set after an instance is destroyed
     * unless it is reassigned. access$34300 is its only reader in this file.
     */
    private static APINativeBase nativeAd;
    public static final String EXTRA_AD_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_POSITION = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_SOURCE = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_TIMESTAMP = StringHelper.bytesToString(new byte[]{},
            new byte[]{});
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * A single-callback interface for video completion. Nothing in this file implements it.
     */
    public interface VideoCompleteListener {
        void onComplete();
    }

    private APIBaseAD baseAd;
    /**
     * Package-private, unlike the other views, because APIVideoADActivity$3 reads it directly to
     * write the countdown text.
     */
    TextView countdownView;
    private TextView skipText;
    private ImageView soundIcon;
    private ImageView replayIcon;
    private APIADVideoController videoController;
    private NativeLoadListener nativeListener;
    private ViewGroup rootLayout;
    private ViewGroup contentLayout;
    private ViewGroup adContainer;
    private ViewGroup overlayLayout;
    private ViewGroup topLayout;
    private ViewGroup bottomLayout;
    private ViewGroup endLayout;
    private View adView;
    private boolean isFinished;
    private String adUnitId;
    private String adSource;

    /**
     * Starts false. It is written only through access$34400 and read only through access$34900.
     */
    private boolean isReady = false;
    private boolean isDestroyed = false;

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the activity, normally the main thread. Every message it receives goes to
     * handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            JniLib1729765002.cV(this, msg, 193);
        }
    };

    static APINativeBase access$34300() {
        return nativeAd;
    }

    /**
     * Returns the value it stored, so a caller can set and test the flag in one expression;
     * passing true leaves isReady true and returns true.
     */
    static boolean access$34400(APIVideoADActivity activity, boolean ready) {
        activity.isReady = ready;
        return ready;
    }

    static NativeLoadListener access$34500(APIVideoADActivity activity) {
        return activity.nativeListener;
    }

    static APIBaseAD access$34700(APIVideoADActivity activity) {
        return activity.baseAd;
    }

    static APIADVideoController access$34800(APIVideoADActivity activity) {
        return activity.videoController;
    }

    static boolean access$34900(APIVideoADActivity activity) {
        return activity.isReady;
    }

    static ImageView access$35000(APIVideoADActivity activity) {
        return activity.soundIcon;
    }

    static void access$35100(APIVideoADActivity activity) {
        // Any exception raised while showing the skip text, such as a NullPointerException before
        // skipText is set, is logged under TAG and passed to CoreUtils.handleExceptions instead of
        // reaching the caller.
        try {
            activity.skipText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            CoreUtils.handleExceptions(e);
        }
    }

    static void access$35200(APIVideoADActivity activity, int count) {
        // Each call captures its count in a new Runnable, so calls with 3, 2 and 1 show 3, 2 and 1
        // in turn rather than only the latest value.
        activity.runOnUiThread(new APIVideoADActivity$3(activity, count));
    }

    static void access$35300(APIVideoADActivity activity) {
        // Unlike access$35100, this teardown has no try-catch, so every view field it touches must
        // already be set or the exception reaches the caller.
        activity.countdownView.setVisibility(View.GONE);
        activity.soundIcon.setVisibility(View.GONE);
        activity.skipText.setVisibility(View.GONE);
        activity.replayIcon.setVisibility(View.GONE);
        // Tagged views are removed before adView itself. ViewGroup.removeView does nothing when
        // adView is not a child, so running this again does not fail at that step.
        ViewUtils.removeViewsByTag(activity.adContainer,
                StringHelper.bytesToString(new byte[]{},
                new byte[]{}));
        activity.adContainer.removeView(activity.adView);
        activity.overlayLayout.setVisibility(View.GONE);
        activity.endLayout.setVisibility(View.GONE);
        activity.topLayout.setVisibility(View.GONE);
    }

    private void finishWithResult(int resultCode) {
        JniLib1729765002.cV(this, resultCode, 217);
    }

    private void showAdView(int videoWidth, int videoHeight, View baseView, NativeAdInfo adInfo) {
        JniLib1729765002.cV(this, videoWidth, videoHeight, baseView, adInfo, 218);
    }

    public static void start(Context context, APINativeBase ad, String appKey, String adPosition, boolean autoDownload, boolean muted) {
        // Static, so it needs no activity instance. The caller's context is passed on in place of
        // this, along with the ad, keys and the auto-download and mute flags.
        JniLib1729765002.cV(context, ad, appKey, adPosition, autoDownload, muted, 219);
    }

    private void bindAdView(View adContainer, NativeAdInfo info) {
        JniLib1729765002.cV(this, adContainer, info, 220);
    }

    private void initViews() {
        JniLib1729765002.cV(this, 221);
    }

    private void initVideo() {
        JniLib1729765002.cV(this, 222);
    }

    private void startCountdown() {
        JniLib1729765002.cV(this, 223);
    }

    private void closeAd() {
        JniLib1729765002.cV(this, 224);
    }

    private void onAdClosed() {
        JniLib1729765002.cV(this, 225);
    }

    private void showEndPage() {
        JniLib1729765002.cV(this, 226);
    }

    private void pauseVideo() {
        JniLib1729765002.cV(this, 227);
    }

    private void resumeVideo() {
        JniLib1729765002.cV(this, 228);
    }

    private void showCloseButton() {
        JniLib1729765002.cV(this, 229);
    }

    private void releaseResources() {
        JniLib1729765002.cV(this, 230);
    }

    @Override
    public void onBackPressed() {
        JniLib1729765002.cV(this, 212);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1729765002.cV(this, savedInstanceState, 213);
    }

    @Override
    public void onDestroy() {
        JniLib1729765002.cV(this, 214);
    }

    @Override
    protected void onPause() {
        JniLib1729765002.cV(this, 215);
    }

    @Override
    protected void onResume() {
        JniLib1729765002.cV(this, 216);
    }
}
