/*
 * Wraps a Google app-open ad as the splash format. Loading, showing and the view lookup delegate
 * to static JniLib1729765002 calls. SplashLoadListener, a subclass of SplashLoadCallback, receives
 * the load result. SplashShowCallback relays full-screen events back to this object. appOpenAd
 * starts null and no Java line here assigns it.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class SplashAD extends AdSplashWrapBase {
    private AppOpenAd appOpenAd = null;

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 982);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 983);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 984);
    }

    @Override
    public View getAdView() throws Exception {
        // Cast from Object, so a non-View result throws ClassCastException, while null is returned
        // as is.
        return (View) JniLib1729765002.cL(this, 981);
    }

    /**
     * Both overrides only call super, so this class adds no behaviour; SplashLoadListener extends
     * it and replaces both.
     */
    static class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {
            super.onAdLoaded(ad);
        }
    }

    // Forwards the shown ad's full-screen events to the wrapper callbacks.
    static final class SplashShowCallback extends ContentCallback {

        final SplashAD splashAd;

        SplashShowCallback(SplashAD ad) {
            this.splashAd = ad;
        }

        @Override
        public final void onClicked() {
            // Unlike the interstitial and rewarded callbacks, this one reports exposure when
            // content is shown, not on impression.
            splashAd.callbackAdClicked(null);
        }

        @Override
        public final void onDismissedFullScreenContent() {
            splashAd.callbackAdClose(null);
        }

        @Override
        public final void onShowedFullScreenContent() {
            splashAd.callbackAdExposure(null);
        }

        @Override
        public final void onFailedToShowFullScreenContent(AdError adError) {
            JniLib1729765002.cV(this, adError, 979);
        }

        @Override
        public final void onImpression() {
            // The impression goes to the static call rather than callbackAdExposure, since
            // onShowedFullScreenContent already reported exposure.
            JniLib1729765002.cV(this, 980);
        }
    }
}
