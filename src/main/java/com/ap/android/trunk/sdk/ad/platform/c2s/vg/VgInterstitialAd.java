/*
 * Adapts an interstitial ad to AdInterstitialWrapBase. initSdk, loadNetworkAd, realIsReady,
 * showNetworkAd and isVideo each forward this object and any arguments, with their own integer, to
 * JniLib1729765002, while createNetworkAd does nothing.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.vg;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.fort.andJni.JniLib1729765002;

public class VgInterstitialAd extends AdInterstitialWrapBase {

    /**
     * Empty, so the AdSize passed in has no effect on this adapter.
     */
    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {

    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1677);
    }

    @Override
    public boolean realIsReady() {
        // Readiness comes straight from the boolean call on each query; nothing is cached in Java.
        return JniLib1729765002.cZ(this, 1678);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1679);
    }

    @Override
    public void initSdk(String platformId, String mediaId, final InitCallback callback) {
        JniLib1729765002.cV(this, platformId, mediaId, callback, 1675);
    }

    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 1676);
    }

}
