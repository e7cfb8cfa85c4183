/*
 * Adapts a DSP native ad to the AdSplashWrapBase splash contract: SDK init, creating and loading
 * the network ad, reporting its large image URL and view, showing it, and reacting when the splash
 * countdown completes or is skipped. The two value-returning methods use cL and cast the result,
 * so a value of the wrong type throws ClassCastException at the cast. The fields hold state these
 * calls share: the controller, click patterns, native ad, download URL, slot id and readiness
 * flags.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.view.View;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.splash.SplashController;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.ad.platform.dsp.fit.DspAPNative;
import com.fort.andJni.JniLib1729765002;

// Method bodies are executed by the native library through JniLib1729765002.
public class DspSplashAd extends AdSplashWrapBase {
    private SplashController       splashListener;
    private APIBaseAD.MaterialClickPatterns clickPatterns;
    private DspAPNative            nativeAd;
    private String                 downloadUrl;
    private String                 slotId;
    /**
     * Starts false explicitly, while timerStarted relies on the field default of false.
     */
    private boolean                adReady = false;
    private APIBaseAD              baseAd;
    private boolean timerStarted;

    private void prepareAd() throws Exception {
        JniLib1729765002.cV(this, 1869);
    }

    @Override
    public void initSdk(String vendor, String unionId, InitCallback op) {
        JniLib1729765002.cV(this, vendor, unionId, op, 1864);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 1861);
    }


    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1865);
    }


    @Override
    public String getSplashLargeImageUrl() {
        // A null result passes the String cast, so callers can receive null.
        return (String) JniLib1729765002.cL(this, 1863);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 1862);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1868);
    }

    @Override
    public void onSplashTickComplete() {
        JniLib1729765002.cV(this, 1866);
    }

    @Override
    public void onSplashTickSkip() {
        JniLib1729765002.cV(this, 1867);
    }
}
