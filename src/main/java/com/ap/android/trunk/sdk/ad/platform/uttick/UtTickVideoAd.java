/*
 * Rewarded-video adapter on AdVideoWrapBase, with the same layout as the interstitial adapter.
 * Creation, SDK setup, loading and showing are handed to JniLib1729765002 calls. Readiness is the
 * Java field ready, set by access$34600. The static access$ bridges let package classes fire fill,
 * load failure, exposure failure, video start, exposure, click, video complete and close
 * callbacks. There is no isVideo override here.
 */
package com.ap.android.trunk.sdk.ad.platform.uttick;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.fort.andJni.JniLib1729765002;

public class UtTickVideoAd extends AdVideoWrapBase {
    /**
     * Read by realIsReady. access$34600 sets it to true, and no Java method in this class resets
     * it.
     */
    private boolean ready;
    private String adId;

    // Static bridges to the base-class callbacks.
    static void access$34300(UtTickVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34400(UtTickVideoAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34500(UtTickVideoAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    /**
     * Sets the flag before returning true, whatever the flag held before.
     */
    static boolean access$34600(UtTickVideoAd ad) {
        ad.ready = true;
        return true;
    }

    static void access$34700(UtTickVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$34800(UtTickVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$34900(UtTickVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$35000(UtTickVideoAd ad) {
        // Passes null to callbackAdVideoComplete, while the interstitial adapter calls the
        // no-argument form.
        ad.callbackAdVideoComplete(null);
    }

    static void access$35100(UtTickVideoAd ad) {
        ad.callbackAdClose(null);
    }

    @Override
    public void createNetworkAd(final AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2243);
    }

    @Override
    public void initSdk(String appSecret, String spotId, InitCallback callback) {
        JniLib1729765002.cV(this, appSecret, spotId, callback, 2244);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2245);
    }

    @Override
    public boolean realIsReady() {
        // Reads only the Java flag and makes no network query, so it reports true from the first
        // access$34600 call onward.
        return this.ready;
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2246);
    }
}
