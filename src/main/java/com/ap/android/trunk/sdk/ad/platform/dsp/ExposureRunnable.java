/*
 * Builds a ClickInfo from a shown view's size and position, passes it to the ad's view tracker,
 * render report and exposure callback, then marks the native ad exposed. view, listener and
 * listener.videoAd.nativeAd must all be non-null before run executes, or the first dereference
 * throws.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

final class ExposureRunnable implements Runnable {
    View view;
    DspInterstitialListener listener;

    @Override
    public final void run() {
        ClickInfo clickInfo = new ClickInfo();
        clickInfo.viewWidth = view.getWidth();
        clickInfo.viewHeight = view.getHeight();
        clickInfo.touchCount = (int)view.getX();
        clickInfo.touchDuration = (int)view.getY();
        listener.videoAd.nativeAd.getViewTracker().track(view, clickInfo);
        listener.videoAd.reportAdRender(clickInfo);
        listener.videoAd.callbackAdExposure(clickInfo);
        listener.videoAd.nativeAd.markExposed();
    }
    ExposureRunnable(DspInterstitialListener dspInterstitialListener, View view)
    { JniLib1729765002.cV(this, dspInterstitialListener, view, 1870); }
}
