/*
 * Receives the interstitial callbacks (ready, failed, shown, and the binding of click and close
 * views) and passes each one to a native call with its arguments and a number.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

/**
 * DspInterstitialAd's listener for the shown ad, a class of its own so that DspInterstitialAd$1$1
 * can reach the ad through outer.
 */
final class DspInterstitialAd$1 implements InterstitialCallback {
    DspInterstitialAd outer;

    DspInterstitialAd$1(DspInterstitialAd outer) {
        JniLib1729765002.cV(this, outer, 1764);
    }

    @Override
    public final void onAdReady(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 1761);
    }

    @Override
    public final void onAdFailed(String message) {
        JniLib1729765002.cV(this, message, 1762);
    }

    @Override
    public final void bindClickViews(ViewGroup realAdContainer, List<View> clickViews) {
        // The container and the list of click views are passed together in one call.
        JniLib1729765002.cV(this, realAdContainer, clickViews, 1760);
    }

    @Override
    public final void bindCloseView(View closeView) {
        // The close view is passed on its own, apart from the click views.
        JniLib1729765002.cV(this, closeView, 1759);
    }

    @Override
    public final void onAdShown(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 1763);
    }
}
