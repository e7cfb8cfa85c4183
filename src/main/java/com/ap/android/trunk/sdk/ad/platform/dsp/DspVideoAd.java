/*
 * Wraps a DSP video ad in the AdVideoWrapBase lifecycle: the create, init, load and show overrides
 * each pass the call to JniLib1729765002.cV, while readiness is read from a local flag. It owns
 * one DspInterstitialListener built during field initialization. The package's listeners call back
 * into it to report progress and exposure.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.ap.android.trunk.sdk.ad.platform.dsp.fit.DspAPNative;
import com.fort.andJni.JniLib1729765002;

public class DspVideoAd extends AdVideoWrapBase {
    /**
     * Sole source of realIsReady's answer; it starts false and no Java method in this class
     * changes it.
     */
    private boolean ready;
    private String adUnitId;
    DspAPNative nativeAd;
    private String pendingDeepLink;
    /**
     * Built during field initialization, before any constructor body runs, with this not yet fully
     * constructed ad as its target.
     */
    private final InterstitialCallback interstitialListener = new DspInterstitialListener(this);

    // Lets the listeners of this package report playback progress through the inherited method.
    void reportVideoProgress(double position) {
        reportAdVideoProgress(null, position);
    }

    @Override
    public boolean realIsReady()
    { return ready; }
    @Override
    public void createNetworkAd(final AdSize adSize) throws Exception
    { JniLib1729765002.cV(this, adSize, 1903); }

    @Override
    public void initSdk(final String adSourceId, final String appId, final InitCallback initCallback)
    { JniLib1729765002.cV(this, adSourceId, appId, initCallback, 1904); }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1905);}
    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1906);}
}
