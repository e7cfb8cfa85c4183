/*
 * Splash ad built on native-ad material. It downloads an icon and a main image, then shows them
 * under a countdown timer. The callback classes (load, bitmap, view-visibility) drive it through
 * the static access$ methods. Those methods store the bitmaps, set the tickCompleted and
 * mediaLoaded flags, and pause, resume or finish the timer. Lifecycle work, view setup and skip
 * handling are delegated to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.graphics.Bitmap;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class FbSplashAd extends AdSplashWrapBase {
    // property
    private Bitmap imageBitmap = null;
    /**
     * Filled by access$34600 and read back by access$35900.
     */
    private Bitmap iconBitmap;
    private final BitmapLoader imageLoader = new BitmapLoader();
    /**
     * Set once by access$34800; this class has no Java code that clears it.
     */
    private boolean tickCompleted;
    /**
     * Becomes true through access$35400 and is read through access$35100, so callers can check
     * whether the media loaded before acting on the tick.
     */
    private boolean mediaLoaded;

    private FbNativeAdHelper material;

    // accessors used by the callback classes
    static Bitmap access$34300(FbSplashAd ad, Bitmap bitmap) {
        // Stores the bitmap and returns it, so a caller can assign and use the value in one
        // expression; a null bitmap is stored as is.
        ad.imageBitmap = bitmap;
        return bitmap;
    }

    static void access$34400(FbSplashAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void access$34500(FbSplashAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static Bitmap access$34600(FbSplashAd ad, Bitmap bitmap) {
        ad.iconBitmap = bitmap;
        return bitmap;
    }

    static void access$34700(FbSplashAd ad, String message) {
        // Unlike access$34500, this passes false as the last argument.
        ad.callbackAdRequestOrLoadFailed(null, message, false);
    }

    static boolean access$34800(FbSplashAd ad) {
        ad.tickCompleted = true;
        return true;
    }

    static void access$34900(FbSplashAd ad) {
        // access$34900, access$36200 and access$36500 all pause the timer, each for a different
        // caller.
        ad.pauseTimer();
    }

    static void access$35000(FbSplashAd ad) {
        ad.callbackAdClicked(null);
    }

    static boolean access$35100(FbSplashAd ad) {
        return ad.mediaLoaded;
    }

    static boolean access$35200(FbSplashAd ad) {
        return ad.tickCompleted;
    }

    static void access$35300(FbSplashAd ad) {
        // access$35300, access$35700 and access$36100 all end the splash countdown in the same
        // way.
        ad.onSplashTickComplete();
    }

    static boolean access$35400(FbSplashAd ad) {
        ad.mediaLoaded = true;
        return true;
    }

    static void access$35500(FbSplashAd ad) {
        ad.startTimer();
    }

    static void access$35600(FbSplashAd ad) {
        ad.callbackAdExposure(null, true);
    }

    static void access$35700(FbSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static Bitmap access$35800(FbSplashAd ad) {
        return ad.imageBitmap;
    }

    static Bitmap access$35900(FbSplashAd ad) {
        return ad.iconBitmap;
    }

    static void access$36000(FbSplashAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static void access$36100(FbSplashAd ad) {
        ad.onSplashTickComplete();
    }

    static void access$36200(FbSplashAd ad) {
        ad.pauseTimer();
    }

    static boolean access$36300(FbSplashAd ad) {
        // Paired with access$36400 so callers can resume the timer only when it is paused.
        return ad.isPause();
    }

    static void access$36400(FbSplashAd ad) {
        ad.resumeTimer();
    }

    static void access$36500(FbSplashAd ad) {
        ad.pauseTimer();
    }

    static void access$36600(FbSplashAd ad) throws Exception {
        // Requires material to be non-null, or this throws NullPointerException. It requests the
        // icon URL and then the image URL, and both results come back together in
        // SplashBitmapCallback.
        ad.imageLoader.loadBitmaps(ad.material.getIconUrl(), ad.material.getImageUrl(), new SplashBitmapCallback(ad));
    }

    private void initViews() {
        JniLib1729765002.cV(this, 1495);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 1489);
    }

    @Override
    public void createNetworkAd(AdSize expectSize) throws Exception {
        JniLib1729765002.cV(this, expectSize, 1488);
    }

    @Override
    public void onSplashTickSkip() {
        JniLib1729765002.cV(this, 1493);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1492);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1491);
    }

    @Override
    public void initSdk(String appId, String placementId, InitCallback callback) {
        JniLib1729765002.cV(this, appId, placementId, callback, 1490);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1494);
    }
}
