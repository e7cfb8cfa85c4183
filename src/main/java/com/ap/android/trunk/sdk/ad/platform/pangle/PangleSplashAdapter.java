/*
 * Splash adapter that shows a Pangle TTFeedAd through the SDK's AdSplashWrapBase and uses the feed
 * ad's first image as a cover bitmap. initSdk, createNetworkAd, loadNetworkAd, showNetworkAd,
 * getAdView, allowSplashTickToAutomaticRegistration and handleFeedAd are handed to
 * JniLib1729765002. The Java side keeps the ad state. Its static bridges let package code set that
 * state, read the click flag, drive the countdown timer and fire the base class callbacks.
 * access$37500 is the only bridge with its own logic: it picks the cover image and starts loading
 * it through ImageLoader, with a PangleSplashAdapter$3 callback.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import android.graphics.Bitmap;
import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.core.utils.ImageLoader;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

@DocumentedMarker
public class PangleSplashAdapter extends AdSplashWrapBase {

    /**
     * Starts false. access$36500 sets it to true and access$36200 reads it. No code in this class
     * sets it back to false.
     */
    private boolean ready;
    private TTAdNative adNative;
    private AdSlot adSlot;

    /**
     * Written through access$34400, which returns the stored ad, and read back through
     * access$35400.
     */
    private TTFeedAd feedAd;
    /**
     * Set only through access$34300, which stores the bitmap and returns it.
     */
    private Bitmap coverBitmap;

    static Bitmap access$34300(PangleSplashAdapter adapter, Bitmap bitmap) {
        adapter.coverBitmap = bitmap;
        return bitmap;
    }

    static TTFeedAd access$34400(PangleSplashAdapter adapter, TTFeedAd ad) {
        adapter.feedAd = ad;
        return ad;
    }

    static void access$34500(PangleSplashAdapter adapter) {
        adapter.onSplashTickSkip();
    }

    /**
     * The tick value is a long here, while SplashListener.onTick receives an int.
     */
    static void access$34600(PangleSplashAdapter adapter, long tick) {
        adapter.callbackAdTick(tick);
    }

    static void access$34700(PangleSplashAdapter adapter, ClickInfo viewInfo) {
        adapter.callbackAdClose(viewInfo);
    }

    /**
     * access$34800, access$35100, access$35300, access$35500 and access$35700 differ only in name.
     * Each reports a failure with null and true around the message.
     */
    static void access$34800(PangleSplashAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    /**
     * Logs at info level through logI, where the reward adapter's bridge logs at error level.
     */
    static void access$34900(PangleSplashAdapter adapter, String message, Object[] args) {
        adapter.logI(message, args);
    }

    static ClickInfo access$35000(PangleSplashAdapter adapter) {
        return adapter.getViewInfo();
    }

    static void access$35100(PangleSplashAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$35300(PangleSplashAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static TTFeedAd access$35400(PangleSplashAdapter adapter) {
        return adapter.feedAd;
    }

    static void access$35500(PangleSplashAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$35600(PangleSplashAdapter adapter) {
        adapter.callbackThirdAdFillAndStartLoad(null);
    }

    static void access$35700(PangleSplashAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$35800(PangleSplashAdapter adapter) {
        adapter.callbackAdLoadSuccess(null);
    }

    /**
     * Sets the base class's isClicked flag. access$36300, access$36600 and access$36900 each read
     * it back.
     */
    static boolean access$35900(PangleSplashAdapter adapter) {
        adapter.isClicked = true;
        return true;
    }

    /**
     * The same pauseTimer call is also reached through access$37100 and access$37400.
     */
    static void access$36000(PangleSplashAdapter adapter) {
        adapter.pauseTimer();
    }

    static void access$36100(PangleSplashAdapter adapter) {
        adapter.callbackAdClicked(null);
    }

    static boolean access$36200(PangleSplashAdapter adapter) {
        return adapter.ready;
    }

    static boolean access$36300(PangleSplashAdapter adapter) {
        return adapter.isClicked;
    }

    /**
     * access$36800 and access$37000 do the same. PangleSplashAdapter$1.onAdClick also calls
     * onSplashTickComplete directly.
     */
    static void access$36400(PangleSplashAdapter adapter) {
        adapter.onSplashTickComplete();
    }

    static boolean access$36500(PangleSplashAdapter adapter) {
        adapter.ready = true;
        return true;
    }

    static boolean access$36600(PangleSplashAdapter adapter) {
        return adapter.isClicked;
    }

    /**
     * Exposure is reported with true as a second argument, unlike the reward adapter's call, which
     * passes only null.
     */
    static void access$36700(PangleSplashAdapter adapter) {
        adapter.callbackAdExposure(null, true);
    }

    static void access$36800(PangleSplashAdapter adapter) {
        adapter.onSplashTickComplete();
    }

    static boolean access$36900(PangleSplashAdapter adapter) {
        return adapter.isClicked;
    }

    static void access$37000(PangleSplashAdapter adapter) {
        adapter.onSplashTickComplete();
    }

    static void access$37100(PangleSplashAdapter adapter) {
        adapter.pauseTimer();
    }

    /**
     * Reports the base class's pause state, which a caller can check before calling resumeTimer
     * through access$37300.
     */
    static boolean access$37200(PangleSplashAdapter adapter) {
        return adapter.isPause();
    }

    static void access$37300(PangleSplashAdapter adapter) {
        adapter.resumeTimer();
    }

    static void access$37400(PangleSplashAdapter adapter) {
        adapter.pauseTimer();
    }

    // Loads the first image of the feed ad as the splash cover, or reports a load failure
    static void access$37500(PangleSplashAdapter adapter, TTFeedAd ad) {
        // getImageList may return null. Both null and an empty list skip the loading branch and
        // reach the failure report below.
        List imageList = ad.getImageList();
        if (imageList != null && imageList.size() != 0) {
            // Only the first image is used. Any further images in the list are ignored.
            String imageUrl = ((TTImage) imageList.get(0)).getImageUrl();
            adapter.getContext();
            // The method returns right after starting the load. The result, a bitmap or a failure,
            // is reported to the PangleSplashAdapter$3 instance.
            ImageLoader.loadImage(imageUrl, new PangleSplashAdapter$3(adapter));
            return;
        }
        // Reached only when there is no image. The request fails with null and true, as in the
        // failure bridges above.
        adapter.callbackAdRequestOrLoadFailed(null,
                StringHelper.bytesToString(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public boolean allowSplashTickToAutomaticRegistration() {
        // The boolean result comes from cZ, not from any field of this class.
        return JniLib1729765002.cZ(this, 2038);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appId, appKey, callback, 2041);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2039);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2042);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2043);
    }

    @Override
    public View getAdView() throws Exception {
        // Whatever cL returns is cast to View. A result that is not a View would throw
        // ClassCastException here.
        return (View) JniLib1729765002.cL(this, 2040);
    }

    private void handleFeedAd(TTFeedAd ad) {
        // The feed ad is passed on to cV without being stored in feedAd by Java code here.
        JniLib1729765002.cV(this, ad, 2044);
    }

}
