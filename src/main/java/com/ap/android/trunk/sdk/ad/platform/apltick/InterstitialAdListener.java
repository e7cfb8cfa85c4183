/*
 * Bridges InterstitialCallback events to the one AplTickNativeInterstitialAd held in ad. These
 * events are binding the close view and the clickable views, ready, failed and shown.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class InterstitialAdListener implements InterstitialCallback {
    AplTickNativeInterstitialAd ad;

    InterstitialAdListener(AplTickNativeInterstitialAd ad) {
        JniLib1729765002.cV(this, ad, 1286);
    }

    @Override
    public final void bindCloseView(View view) {
        JniLib1729765002.cV(this, view, 1282);
    }

    @Override
    public final void bindClickViews(ViewGroup root, List<View> clickableViews)  {
        JniLib1729765002.cV(this, root, clickableViews, 1283);
    }

    @Override
    public final void onAdReady(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 1284);
    }

    @Override
    public final void onAdFailed(String error) {
        JniLib1729765002.cV(this, error, 1285);
    }
    
    /**
     * Does nothing. In this package the interstitial's exposure is reported by ExposureRunnable,
     * which calls callbackAdExposure on this listener's ad.
     */
    @Override
    public final void onAdShown(ClickInfo clickInfo) {}

}
