/*
 * Records an exposure for an interstitial's view. run measures the view into a fresh ClickInfo and
 * has the native view tracker track it. It then reports the render, fires the exposure callback
 * and finally marks the native ad as exposed.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

final class ExposureRunnable implements Runnable {

    AdxInterstitialListener listener;

    View view;

    ExposureRunnable(AdxInterstitialListener listener, View view) {
        JniLib1729765002.cV(this, listener, view, 1171);
    }

    @Override
    public final void run() {
        ClickInfo clickInfo = new ClickInfo();
        clickInfo.viewWidth = view.getWidth();
        clickInfo.viewHeight = view.getHeight();
        // touchDuration and touchCount hold the view's Y and X positions truncated to int, not
        // touch data.
        clickInfo.touchDuration = (int) view.getY();
        clickInfo.touchCount = (int) view.getX();
        // This needs listener, its adxVideoAd and that ad's adxNative to be non-null, or run
        // throws NullPointerException.
        listener.adxVideoAd.adxNative.getViewTracker().track(view, clickInfo);
        listener.adxVideoAd.reportAdRender(clickInfo);
        listener.adxVideoAd.callbackAdExposure(clickInfo);
        listener.adxVideoAd.adxNative.markExposed();
    }

}
