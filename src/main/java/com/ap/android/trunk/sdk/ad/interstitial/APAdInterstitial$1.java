/*
 * Listener through which an APAdInterstitial receives events from an interstitial wrapper: fill,
 * show, exposure, click, close, skip, video completion, download, install, failure and error.
 * Every callback body, and the constructor, passes the receiver, any arguments and a distinct
 * integer to JniLib1729765002.cV, so nothing is handled in Java. The three fields match the
 * constructor's three inputs: the owning interstitial, an ad unit string and the wrapper.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.ad.base.interstitial.InterstitialAdListener;
import com.fort.andJni.JniLib1729765002;

final class APAdInterstitial$1 implements InterstitialAdListener {
    AdInterstitialWrapBase wrapBase;
    String adUnitId;
    APAdInterstitial interstitial;

    @Override
    public final void onAdShow() {
        // onAdShow and onAdShown are separate callbacks with separate integers (686 and 694), so
        // one cannot stand in for the other.
        JniLib1729765002.cV(this, 686);
    }

    @Override
    public final void onAdFailed(APADIntegrationHandler adKey, String msg) {
        // onAdFailed and onAdError both carry the handler and a message, but they are forwarded
        // under different integers, so they stay distinct events.
        JniLib1729765002.cV(this, adKey, msg, 688);
    }

    @Override
    public final void onAdError(APADIntegrationHandler adKey, String msg) {
        JniLib1729765002.cV(this, adKey, msg, 691);
    }

    @Override
    public final void onAdClosed() {
        // onAdClosed takes no handler, while onAdClose below takes one; each is forwarded under
        // its own integer.
        JniLib1729765002.cV(this, 692);
    }

    @Override
    public final void onAdShown() {
        JniLib1729765002.cV(this, 694);
    }

    /**
     * Callbacks that receive an APADIntegrationHandler pass it on. onAdShow, onAdClosed, onAdShown
     * and onAdClicked pass none.
     */
    @Override
    public final void onAdFill(APADIntegrationHandler adKey) {
        JniLib1729765002.cV(this, adKey, 687);
    }

    @Override
    public final void onAdClick(APADIntegrationHandler adKey) {
        JniLib1729765002.cV(this, adKey, 690);
    }

    @Override
    public final void onAdClose(APADIntegrationHandler adKey) {
        JniLib1729765002.cV(this, adKey, 693);
    }

    @Override
    public final void onAdExpose(APADIntegrationHandler adKey) {
        JniLib1729765002.cV(this, adKey, 695);
    }

    @Override
    public final void onAdSkip(APADIntegrationHandler adKey) {
        JniLib1729765002.cV(this, adKey, 696);
    }

    @Override
    public final void onAdVideoComplete(APADIntegrationHandler adKey) {
        JniLib1729765002.cV(this, adKey, 697);
    }

    @Override
    public final void onAdDownload(APADIntegrationHandler adKey) {
        JniLib1729765002.cV(this, adKey, 698);
    }

    @Override
    public final void onAdInstall(APADIntegrationHandler adKey) {
        JniLib1729765002.cV(this, adKey, 699);
    }

    @Override
    public final void onAdClicked() {
        JniLib1729765002.cV(this, 689);
    }

    /**
     * Passes the interstitial, the ad unit string and the wrapper with the receiver to the native
     * call; the fields are not assigned in Java here.
     */
    APAdInterstitial$1(APAdInterstitial interstitial, String s, AdInterstitialWrapBase base) {
        JniLib1729765002.cV(this, interstitial, s, base, 700);
    }


}
