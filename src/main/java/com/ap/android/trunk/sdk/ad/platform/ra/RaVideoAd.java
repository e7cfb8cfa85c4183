/*
 * Rewarded video adapter built on AdVideoWrapBase. Lifecycle overrides other than realIsReady
 * (create, init, load, show) each reduce to one JniLib1729765002 call. The static access$ methods
 * give package code the base callbacks for click, close, exposure, exposure failure, load failure,
 * fill, video start and video complete, and read or write access to the private ready and rewarded
 * flags. realIsReady reports ready.
 */
package com.ap.android.trunk.sdk.ad.platform.ra;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class RaVideoAd extends AdVideoWrapBase {
    static void access$34300(RaVideoAd ad) {
        ad.callbackAdClicked(null);
    }

    /**
     * Passes s straight on as the exposure failure message.
     */
    static void access$34400(RaVideoAd ad, String s) {
        ad.callbackAdExposureFailed(s);
    }

    static void access$34500(RaVideoAd ad, String s, Object[] os) {
        ad.logD(s, os);
    }

    /**
     * Unlike the interstitial adapter, this setter takes the value, so it can both set and clear
     * ready; it returns what it stored.
     */
    static boolean access$34600(RaVideoAd ad, boolean value) {
        ad.ready = value;
        return value;
    }

    static void access$34700(RaVideoAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$34800(RaVideoAd ad, String s) {
        ad.callbackAdRequestOrLoadFailed(null, s, true);
    }

    static void access$34900(RaVideoAd ad) {
        ad.callbackAdVideoComplete(null);
    }

    static void access$35000(RaVideoAd ad) {
        ad.callbackAdExposure(null);
    }

    static void access$35100(RaVideoAd ad) {
        ad.callbackAdVideoStart(null);
    }

    /**
     * Reads rewarded; access$35300 is the only shown writer and it only clears it.
     */
    static boolean access$35200(RaVideoAd ad) {
        return ad.rewarded;
    }

    /**
     * Resets rewarded to false and returns false.
     */
    static boolean access$35300(RaVideoAd ad) {
        ad.rewarded = false;
        return false;
    }

    static boolean access$35400(RaVideoAd ad) {
        return ad.ready;
    }

    static void access$35500(RaVideoAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public boolean realIsReady() {
    	return ready;
    }

    /**
     * The explicit false equals the default for a boolean field.
     */
    private boolean ready = false;
    
    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
    	JniLib1729765002.cV(this, adSize, 2083);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
    	JniLib1729765002.cV(this, appId, appKey, initCallback, 2084);
    }

    @Override
    public void loadNetworkAd() throws Exception {
    	JniLib1729765002.cV(this, 2085);
    }

    private boolean rewarded;

    @Override
    public void showNetworkAd() throws Exception {
    	JniLib1729765002.cV(this, 2086);
    }

}
