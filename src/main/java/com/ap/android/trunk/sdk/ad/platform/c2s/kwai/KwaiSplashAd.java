/*
 * Wraps a splash ad for AdSplashWrapBase. The lifecycle overrides, the tick skip, a private second
 * show step and the view getter are handed to JniLib1729765002. The listener classes use the
 * static helpers to report fill, failure, exposure, click and load success, to drive the countdown
 * timer and to store the icon and cover bitmaps. loadImages starts the AdImages fetch of the
 * holder's icon and cover URLs with a KwaiSplashImagesListener, and two flags record whether the
 * countdown and the image load have finished.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.graphics.Bitmap;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class KwaiSplashAd extends AdSplashWrapBase {
    private final AdImages imageLoader = new AdImages();
    private NativeAdHolder sdkAd;
    /**
     * Both flags start false and are set only to true, by markCountdownDone and markImagesLoaded.
     * Nothing in this class's Java code clears them.
     */
    private boolean countdownDone;
    private boolean imagesLoaded;
    /**
     * Hold the bitmaps given to setFirstBitmap and setSecondBitmap; each setter returns the bitmap
     * it stored.
     */
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;

    // 供监听器回调使用的静态访问方法
    static Bitmap setFirstBitmap(KwaiSplashAd ad, Bitmap bitmap) {
        ad.firstBitmap = bitmap;
        return bitmap;
    }

    static void notifyFillAndStartLoad(KwaiSplashAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyRequestFailed(KwaiSplashAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static Bitmap setSecondBitmap(KwaiSplashAd ad, Bitmap bitmap) {
        ad.secondBitmap = bitmap;
        return bitmap;
    }

    /**
     * Unlike notifyRequestFailed, passes false as the third argument, so the base class receives
     * load failures differently from request failures.
     */
    static void notifyLoadFailed(KwaiSplashAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, false);
    }

    static boolean markCountdownDone(KwaiSplashAd ad) {
        ad.countdownDone = true;
        return true;
    }

    static void pauseCountdown(KwaiSplashAd ad) {
        ad.pauseTimer();
    }

    static void notifyClicked(KwaiSplashAd ad) {
        ad.callbackAdClicked(null);
    }

    static boolean isImagesLoaded(KwaiSplashAd ad) {
        return ad.imagesLoaded;
    }

    static boolean isCountdownDone(KwaiSplashAd ad) {
        return ad.countdownDone;
    }

    /**
     * completeSplashTick, finishSplashTick and endSplashTick all call onSplashTickComplete, just
     * as pauseCountdown, holdCountdown and suspendCountdown all call pauseTimer.
     */
    static void completeSplashTick(KwaiSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static boolean markImagesLoaded(KwaiSplashAd ad) {
        ad.imagesLoaded = true;
        return true;
    }

    static void startCountdown(KwaiSplashAd ad) {
        ad.startTimer();
    }

    static void notifyExposure(KwaiSplashAd ad) {
        ad.callbackAdExposure(null, true);
    }

    static void finishSplashTick(KwaiSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static Bitmap getFirstBitmap(KwaiSplashAd ad) {
        return ad.firstBitmap;
    }

    static Bitmap getSecondBitmap(KwaiSplashAd ad) {
        return ad.secondBitmap;
    }

    static void notifyLoadSuccess(KwaiSplashAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static void endSplashTick(KwaiSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static void holdCountdown(KwaiSplashAd ad) {
        ad.pauseTimer();
    }

    static boolean isPaused(KwaiSplashAd ad) {
        return ad.isPause();
    }

    static void resumeCountdown(KwaiSplashAd ad) {
        ad.resumeTimer();
    }

    static void suspendCountdown(KwaiSplashAd ad) {
        ad.pauseTimer();
    }

    // 加载图标和封面两张图片
    static void loadImages(KwaiSplashAd ad) {
        // Needs sdkAd to be set first. With a null holder, the URL lookups throw
        // NullPointerException before any load starts.
        ad.imageLoader.load(ad.sdkAd.getIconUrl(), ad.sdkAd.getCoverUrl(), new KwaiSplashImagesListener(ad));
    }

    @Override
    public void createNetworkAd(AdSize declaredSize) throws Exception {
        JniLib1729765002.cV(this, declaredSize, 1633);
    }

    @Override
    public void initSdk(String appId, String apiKey, InitCallback sdkInitCallback) {
        JniLib1729765002.cV(this, appId, apiKey, sdkInitCallback, 1635);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1636);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1637);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1639);
    }

    @Override
    public void onSplashTickSkip() {
        JniLib1729765002.cV(this, 1638);
    }

    private void showAd2() {
        JniLib1729765002.cV(this, 1640);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 1634);
    }
}
