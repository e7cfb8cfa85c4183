/*
 * Interstitial adapter built on AdInterstitialWrapBase. Each lifecycle override other than
 * realIsReady (create, init, load, show, isVideo) is a single JniLib1729765002 call. The static
 * access$ methods let package code fire the base class's callbacks and read or set the private
 * ready and showing flags. The readiness the base class sees is the ready flag, set through
 * access$34900.
 */
package com.ap.android.trunk.sdk.ad.platform.ra;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class RaInterstitialAd extends AdInterstitialWrapBase {
    static void access$34300(RaInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$34400(RaInterstitialAd ad, String s) {
        // The null first argument and true last argument are fixed, so every failure reported
        // through here carries only the message s.
        ad.callbackAdRequestOrLoadFailed(null, s, true);
    }

    static void access$34500(RaInterstitialAd ad, String s, Object[] os) {
        ad.logD(s, os);
    }

    static void access$34600(RaInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$34700(RaInterstitialAd ad, String s) {
        ad.callbackAdExposureFailed(s);
    }

    /**
     * Read-only view of showing; it changes only through access$35000.
     */
    static boolean access$34800(RaInterstitialAd ad) {
        return ad.showing;
    }

    /**
     * Sets ready and returns the new value, as an assignment expression would; no shown method
     * sets ready back to false.
     */
    static boolean access$34900(RaInterstitialAd ad) {
        ad.ready = true;
        return true;
    }

    /**
     * Clears showing and returns false, the assigned value.
     */
    static boolean access$35000(RaInterstitialAd ad) {
        ad.showing = false;
        return false;
    }

    static void access$35100(RaInterstitialAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$35200(RaInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    @Override
    public boolean realIsReady() {
    	return ready;
    }

    private boolean ready;

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
    	// Receives this and adSize; the size is not stored by any shown Java code.
    	JniLib1729765002.cV(this, adSize, 2074);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
    	JniLib1729765002.cV(this, appId, appKey, initCallback, 2075);
    }

    @Override
    public boolean isVideo() {
    	// Result comes straight from JniLib1729765002.cZ with no Java-side check.
    	return JniLib1729765002.cZ(this, 2076);
    }

    @Override
    public void loadNetworkAd() throws Exception {
    	JniLib1729765002.cV(this, 2077);
    }

    private boolean showing;

    @Override
    public void showNetworkAd() throws Exception {
    	JniLib1729765002.cV(this, 2078);
    }
}
