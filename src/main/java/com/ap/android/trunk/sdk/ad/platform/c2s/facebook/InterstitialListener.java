/*
 * InterstitialCallback implementation that ties a rendered interstitial back to its
 * FbInterstitialAd2. Close-view binding, click-view binding, readiness and failure are each passed
 * to JniLib1729765002 with this listener. ExposureRunnable reaches the owning ad through the owner
 * field.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class InterstitialListener implements InterstitialCallback {
    /**
     * Read directly by ExposureRunnable, so it must be set before any exposure runnable runs.
     */
    FbInterstitialAd2 owner;

    InterstitialListener(FbInterstitialAd2 fbInterstitialAd) {
        JniLib1729765002.cV(this, fbInterstitialAd, 1470);
    }

    @Override
    public final void bindCloseView(View view) {
        JniLib1729765002.cV(this, view, 1466);
    }

    @Override
    public final void bindClickViews(ViewGroup viewGroup, List<View> list) {
        JniLib1729765002.cV(this, viewGroup, list, 1467);
    }

    @Override
    public final void onAdReady(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 1468);
    }

    /**
     * Has an empty body, so a shown event produces no callback from this listener.
     */
    @Override
    public final void onAdShown(ClickInfo clickInfo) {
    }

    @Override
    public final void onAdFailed(String str) {
        JniLib1729765002.cV(this, str, 1469);
    }
}
