/*
 * Implements InterstitialCallback for one KwaiInterstitialAd. Ready, failure, click-view binding
 * and close-view binding are each passed with this object to JniLib1729765002.
 * KwaiInterstitialExposureRunnable reads the interstitialAd field to report exposure.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class KwaiInterstitialCallback implements InterstitialCallback {
    KwaiInterstitialAd interstitialAd;

    KwaiInterstitialCallback(KwaiInterstitialAd interstitialAd) {
        JniLib1729765002.cV(this, interstitialAd, 1615);
    }

    @Override
    public final void onAdReady(ClickInfo info) {
        JniLib1729765002.cV(this, info, 1613);
    }

    @Override
    public final void onAdShown(ClickInfo info) {}

    @Override
    public final void onAdFailed(String message) {
        JniLib1729765002.cV(this, message, 1614);
    }

    @Override
    public final void bindClickViews(ViewGroup viewGroup,
                                     List<View> adClickViews) {
        JniLib1729765002.cV(this, viewGroup, adClickViews, 1612);
    }

    @Override
    public final void bindCloseView(View closeView) {
        JniLib1729765002.cV(this, closeView, 1611);
    }
}
