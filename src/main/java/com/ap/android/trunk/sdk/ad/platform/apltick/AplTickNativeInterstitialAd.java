/*
 * Interstitial adapter whose init, creation, loading, showing, video check and destroy run in
 * native calls. The static hooks let listener classes in the package report fill, failure, load,
 * clicks, close and exposure failure to the base class. Readiness is a plain flag: markReady sets
 * it, and realIsReady reports it.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class AplTickNativeInterstitialAd extends AdInterstitialWrapBase {

    /**
     * Starts false; in Java only markReady sets it, to true.
     */
    private boolean ready;
    private AplTickNativeProxy listener;
    private final AplTickImageHolder helper = new AplTickImageHolder();

    // Static hooks that give the package's listener classes access to this ad.
    static void notifyFillAndStartLoad(AplTickNativeInterstitialAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyRequestFailed(AplTickNativeInterstitialAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static AplTickNativeProxy getListener(AplTickNativeInterstitialAd ad) {
        return ad.listener;
    }

    static void notifyClosed(AplTickNativeInterstitialAd ad, ClickInfo clickInfo) {
        // Close is the only hook that passes a ClickInfo through; the other callbacks pass null.
        ad.callbackAdClose(clickInfo);
    }

    static void notifyLoadFailed(AplTickNativeInterstitialAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static void notifyExposureFailed(AplTickNativeInterstitialAd ad, String error) {
        ad.callbackAdExposureFailed(error);
    }

    /**
     * Always returns true, so a caller can set the flag and report success in one expression.
     */
    static boolean markReady(AplTickNativeInterstitialAd ad) {
        ad.ready = true;
        return true;
    }

    static void notifyLoadSuccess(AplTickNativeInterstitialAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static AplTickImageHolder getHelper(AplTickNativeInterstitialAd ad) {
        return ad.helper;
    }

    static void notifyClicked(AplTickNativeInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static String getTag(AplTickNativeInterstitialAd ad) {
        // Reads the TAG field inherited from the base class, for callers in the package.
        return ad.TAG;
    }

    @Override
    public void initSdk(String placementId, String settingsStr, InitCallback callback) {
        JniLib1729765002.cV(this, placementId, settingsStr, callback, 1288);
    }

    @Override
    public void createNetworkAd(AdSize type) throws Exception {
        JniLib1729765002.cV(this, type, 1287);
    }

    @Override
    public boolean isVideo() {
        // The boolean comes from the native call.
        return JniLib1729765002.cZ(this, 1289);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1290);
    }

    @Override
    public boolean realIsReady() {
        // Reports only the flag, with no check of expiry or of whether the ad was already shown.
        return ready;
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1292);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1291);
    }

}
