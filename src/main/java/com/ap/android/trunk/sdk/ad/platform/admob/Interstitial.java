/*
 * Wraps a Google interstitial ad for the wrapper base. Loading and showing delegate to static
 * JniLib1729765002 calls. LoadCallback receives the library's load result.
 * InterstitialShowCallback relays show-time events back to this object. The ready flag, read by
 * realIsReady, starts false and no line here assigns it.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Interstitial extends AdInterstitialWrapBase {
    private InterstitialAd interstitialAd;
    private boolean ready;

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 940);
    }

    @Override
    public void createNetworkAd(AdSize wrap) throws Exception {
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 942);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 943);
    }

    @Override
    public boolean realIsReady() {
        // Returns the flag as it stands without consulting interstitialAd; it is false until
        // something assigns it.
        return ready;
    }

    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 941);
    }

    /**
     * Non-static, so it is tied to its Interstitial. A failure passes the LoadAdError to the
     * static call; a success passes the loaded InterstitialAd. Each uses its own integer.
     */
    class LoadCallback extends InterstitialAdLoadCallback {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            JniLib1729765002.cV(this, error, 938);
        }

        @Override
        public void onAdLoaded(InterstitialAd iad) {
            JniLib1729765002.cV(this, iad, 939);
        }
    }

    // Forwards the shown ad's full-screen events to the wrapper callbacks.
    static final class InterstitialShowCallback extends ContentCallback {

        /**
         * Set once in the constructor so the direct forwards below can reach the wrapper's
         * callback methods.
         */
        final Interstitial interstitial;

        InterstitialShowCallback(Interstitial interstitial) {
            this.interstitial = interstitial;
        }

        @Override
        public final void onClicked() {
            // Click maps to callbackAdClicked, impression to callbackAdExposure and dismissal to
            // callbackAdClose, each with a null argument.
            interstitial.callbackAdClicked(null);
        }

        @Override
        public final void onImpression() {
            interstitial.callbackAdExposure(null);
        }

        @Override
        public final void onDismissedFullScreenContent() {
            interstitial.callbackAdClose(null);
        }

        @Override
        public final void onFailedToShowFullScreenContent(AdError adError) {
            // Show failure and the shown event are not forwarded to the wrapper in Java; they go
            // to the static call, with the AdError in the failure case.
            JniLib1729765002.cV(this, adError, 936);
        }

        @Override
        public final void onShowedFullScreenContent() {
            JniLib1729765002.cV(this, 937);
        }
    }
}
