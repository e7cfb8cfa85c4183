/*
 * Interstitial adapter over AdInterstitialWrapBase. Create, init, isVideo, load, destroy and show
 * are each a single JniLib1729765002 call. The static access$ methods let package code fire click,
 * load-failure, close, exposure and fill callbacks and set the shown flag. realIsReady reports
 * that flag.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class TpnInterstitialAd extends AdInterstitialWrapBase {
    /**
     * Static final, so both names are decoded once, when the class is initialised, and shared by
     * all instances.
     */
    private static final String encodedNameA = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String encodedNameB = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Has no Java-side writer; only the native calls can give it a value.
     */
    private Object adInstance;
    private boolean shown;

    static void access$34300(TpnInterstitialAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$34400(TpnInterstitialAd ad, String s) {
        ad.callbackAdRequestOrLoadFailed(null, s, true);
    }

    static void access$34500(TpnInterstitialAd ad) {
        ad.callbackAdClose(null);
    }

    static void access$34600(TpnInterstitialAd ad) {
        ad.callbackAdExposure(null);
    }

    /**
     * Sets shown and returns true; no shown code clears it, so once set, realIsReady stays true
     * for the life of the object.
     */
    static boolean access$34700(TpnInterstitialAd ad) {
        ad.shown = true;
        return true;
    }

    static void access$34800(TpnInterstitialAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    @Override
    public boolean realIsReady() {
    	// Reports the shown flag, which is false until access$34700 runs.
    	return shown;
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
    	JniLib1729765002.cV(this, adSize, 2105);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
    	JniLib1729765002.cV(this, appId, appKey, initCallback, 2106);
    }

    @Override
    public boolean isVideo() {
    	// Result comes straight from JniLib1729765002.cZ.
    	return JniLib1729765002.cZ(this, 2107);
    }

    @Override
    public void loadNetworkAd() throws Exception {
    	JniLib1729765002.cV(this, 2108);
    }

    @Override
    public void onDestroy() throws Exception {
    	JniLib1729765002.cV(this, 2109);
    }

    @Override
    public void showNetworkAd() throws Exception {
    	JniLib1729765002.cV(this, 2110);
    }
}
