/*
 * Adapts a DspVideoAd to the InterstitialCallback interface. Close-view and click-view binding,
 * readiness, failure and shown events each pass their arguments with this listener to
 * JniLib1729765002.cV, told apart only by an integer constant.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class DspInterstitialListener implements InterstitialCallback {
    /**
     * ExposureRunnable follows this back-reference to reach the ad's native object and its report
     * methods; no Java code in this class assigns it.
     */
    DspVideoAd videoAd;

    DspInterstitialListener(DspVideoAd dspVideoAd)
    { JniLib1729765002.cV(this, dspVideoAd, 1876); }

    @Override
    public final void bindCloseView(View view){
        JniLib1729765002.cV(this, view, 1871); }

    @Override
    public final void bindClickViews(ViewGroup viewGroup, List<View> views){
        JniLib1729765002. cV(this, viewGroup, views, 1872); }

    @Override
    public final void onAdReady(ClickInfo clickInfo){
        JniLib1729765002.cV(this, clickInfo, 1873); }

    @Override
    public final void onAdFailed(String errorMsg){
        JniLib1729765002.cV(this, errorMsg, 1874); }

    @Override
    public final void onAdShown(ClickInfo clickInfo){
        JniLib1729765002.cV(this, clickInfo, 1875); }
}
