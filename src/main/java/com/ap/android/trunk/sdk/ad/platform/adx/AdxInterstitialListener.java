/*
 * Receives interstitial callbacks for an AdxVideoAd and forwards each one to JniLib1729765002.cV,
 * passing the receiver, its arguments and a fixed integer code; no callback has any Java-side
 * logic.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

class AdxInterstitialListener implements InterstitialCallback {
    /**
     * ExposureRunnable reads this field to reach the ad, its native object, and its render and
     * exposure reports.
     */
    AdxVideoAd adxVideoAd;

    AdxInterstitialListener(AdxVideoAd adxVideoAd) {
        // The constructor body never assigns adxVideoAd in Java; it only hands the ad and this to
        // cV.
        JniLib1729765002.cV(this, adxVideoAd, 1177);
    }

    @Override
    public final void bindCloseView(View view) {
        JniLib1729765002.cV(this, view, 1172);
    }

    @Override
    public final void bindClickViews(ViewGroup root, List<View> clickViews) {
        JniLib1729765002.cV(this, root, clickViews, 1173);
    }

    @Override
    public final void onAdReady(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 1174);
    }

    @Override
    public final void onAdFailed(String reason) {
        JniLib1729765002.cV(this, reason, 1175);
    }

    @Override
    public final void onAdShown(final ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 1176);
    }

}
