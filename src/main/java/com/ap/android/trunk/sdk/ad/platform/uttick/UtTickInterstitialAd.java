/*
 * Interstitial adapter on AdInterstitialWrapBase. Creation, SDK setup, loading, showing and the
 * isVideo check are handed to JniLib1729765002 calls. Readiness is the Java field ready, which
 * access$34600 sets. The static access$ bridges let other package classes fire the lifecycle
 * callbacks: fill, load failure, exposure failure, video start, exposure, click, video complete
 * and close.
 */
package com.ap.android.trunk.sdk.ad.platform.uttick;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.fort.andJni.JniLib1729765002;

public class UtTickInterstitialAd extends AdInterstitialWrapBase {
    /**
     * Read by realIsReady. access$34600 sets it to true, and no Java method in this class clears
     * it.
     */
    private boolean ready;
    private String adId;

    // Static bridges to the base-class callbacks.
    static void access$34300(UtTickInterstitialAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34400(UtTickInterstitialAd ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34500(UtTickInterstitialAd ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    /**
     * Sets the flag and then returns true whatever its previous value, so a caller can use the
     * bridge inside an expression.
     */
    static boolean access$34600(UtTickInterstitialAd ad) {
        ad.ready = true;
        return true;
    }

    static void access$34700(UtTickInterstitialAd ad) {
        ad.callbackAdVideoStart(null);
    }

    static void access$34800(UtTickInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$34900(UtTickInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$35000(UtTickInterstitialAd ad) {
        // Uses the no-argument callbackAdVideoComplete, whereas the video adapter passes null.
        ad.callbackAdVideoComplete();
    }

    static void access$35100(UtTickInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    @Override
    public void createNetworkAd(final AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2223);
    }

    @Override
    public void initSdk(String appSecret, String spotId, InitCallback callback) {
        JniLib1729765002.cV(this, appSecret, spotId, callback, 2224);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2226);
    }

    /**
     * Answers from the flag alone without asking the network, so it stays true once access$34600
     * has run.
     */
    @Override
    public boolean realIsReady() {
        return this.ready;
    }

    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 2225);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2227);
    }
}
