/*
 * Builds the click-info record for an interstitial exposure from a view's size and position, then
 * reports the exposure through the listener's owning FbInterstitialAd2. Both fields are read only
 * when the runnable runs, so the view should be laid out by then; otherwise its width and height
 * are zero.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

final class ExposureRunnable implements Runnable {
    View view;
    InterstitialListener listener;

    ExposureRunnable(InterstitialListener interstitialListener, View view) {
        // Receives the listener and view through JniLib1729765002.cV, so run depends on that call
        // having filled both fields.
        JniLib1729765002.cV(this, interstitialListener, view, 1465);
    }

    @Override
    public final void run() {
        ClickInfo clickInfo = new ClickInfo();
        clickInfo.viewWidth = view.getWidth();
        clickInfo.viewHeight = view.getHeight();
        // The view's Y and X positions are cast to int, which drops the fraction (120.7 becomes
        // 120), and are stored in touchDuration and touchCount.
        clickInfo.touchDuration = (int) view.getY();
        clickInfo.touchCount = (int) view.getX();
        listener.owner.callbackAdExposure(clickInfo);
    }
}
