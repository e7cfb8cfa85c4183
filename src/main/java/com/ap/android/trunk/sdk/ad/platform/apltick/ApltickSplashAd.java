/*
 * Adapts a splash ad to AdSplashWrapBase. Its private state lives here: the two loaded bitmaps and
 * the load-finished and exposed flags. Package-private static hooks open that state to the
 * listener classes in the package, together with the base class's callbacks and countdown timer.
 * Image loading runs through the AplTickImageHolder helper, which hands its results to a
 * SplashImagesListener bound to this ad.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.graphics.Bitmap;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class ApltickSplashAd extends AdSplashWrapBase {

    /**
     * Supplies the icon and image URLs that loadImages reads. It must be set before loadImages
     * runs, or that call throws NullPointerException.
     */
    private AplTickNativeProxy adListener;
    /**
     * Starts false and is set only by markLoadFinished; isLoadFinished reads it.
     */
    private boolean loadFinished;
    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    /**
     * Appending hashCode() makes the key differ between instances unless two hash codes collide.
     */
    private final String timerKey = StringHelper.bytesToString(new byte[]{}, new byte[]{}) + hashCode();
    private boolean exposed;
    private final AplTickImageHolder helper = new AplTickImageHolder();

    // Static hooks that give the package's listener classes access to this ad.
    static Bitmap setFirstBitmap(ApltickSplashAd ad, Bitmap bitmap) {
        ad.firstBitmap = bitmap;
        return bitmap;
    }

    static void notifyFillAndStartLoad(ApltickSplashAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    /**
     * Same as notifyLoadFailed, except that true is passed as the last argument of
     * callbackAdRequestOrLoadFailed.
     */
    static void notifyRequestFailed(ApltickSplashAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static Bitmap setSecondBitmap(ApltickSplashAd ad, Bitmap bitmap) {
        ad.secondBitmap = bitmap;
        return bitmap;
    }

    static void notifyLoadFailed(ApltickSplashAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, false);
    }

    static boolean markLoadFinished(ApltickSplashAd ad) {
        ad.loadFinished = true;
        return true;
    }

    /**
     * pauseCountdown, holdCountdown and suspendCountdown all make the same pauseTimer call.
     */
    static void pauseCountdown(ApltickSplashAd ad) {
        ad.pauseTimer();
    }

    static void notifyClicked(ApltickSplashAd ad) {
        ad.callbackAdClicked(null);
    }

    static boolean isExposed(ApltickSplashAd ad) {
        return ad.exposed;
    }

    static boolean isLoadFinished(ApltickSplashAd ad) {
        return ad.loadFinished;
    }

    /**
     * completeSplash, endSplash and finishSplash all end in onSplashTickComplete.
     */
    static void completeSplash(ApltickSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static boolean markExposed(ApltickSplashAd ad) {
        ad.exposed = true;
        return true;
    }

    static void startCountdown(ApltickSplashAd ad) {
        ad.startTimer();
    }

    static void notifyExposure(ApltickSplashAd ad) {
        // Passes true as the second argument, where ApltickSplashStub passes false to the same
        // callback.
        ad.callbackAdExposure(null, true);
    }

    static void endSplash(ApltickSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static Bitmap getFirstBitmap(ApltickSplashAd ad) {
        return ad.firstBitmap;
    }

    static Bitmap getSecondBitmap(ApltickSplashAd ad) {
        return ad.secondBitmap;
    }

    static void notifyLoadSuccess(ApltickSplashAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static void finishSplash(ApltickSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static void holdCountdown(ApltickSplashAd ad) {
        ad.pauseTimer();
    }

    static boolean isCountdownPaused(ApltickSplashAd ad) {
        return ad.isPause();
    }

    static void resumeCountdown(ApltickSplashAd ad) {
        ad.resumeTimer();
    }

    static void suspendCountdown(ApltickSplashAd ad) {
        ad.pauseTimer();
    }

    // Loads both ad images and hands the bitmaps to a SplashImagesListener.
    static void loadImages(ApltickSplashAd ad) throws Exception {
        // The icon URL goes first and the image URL second, matching the icon-then-screenshot
        // order of onBitmapsLoaded. Any exception from the helper propagates to the caller.
        ad.helper.loadImages(ad.adListener.getIconUrl(), ad.adListener.getImageUrl(),
                new SplashImagesListener(ad));
    }

    @Override
    public void initSdk(String appID, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appID, appKey, callback, 1306);
    }

    @Override
    public void createNetworkAd(AdSize size) throws Exception {
        JniLib1729765002.cV(this, size, 1304);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1307);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1310);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1308);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 1305);
    }

    @Override
    public void onSplashTickSkip() {
        JniLib1729765002.cV(this, 1309);
    }

    private void setupTimer() {
        JniLib1729765002.cV(this, 1311);
    }

}
