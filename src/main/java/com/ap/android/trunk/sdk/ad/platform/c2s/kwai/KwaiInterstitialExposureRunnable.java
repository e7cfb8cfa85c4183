/*
 * Reports an interstitial exposure when run: it builds a ClickInfo from the view's size and
 * position and passes it to the ad reached through the callback.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

final class KwaiInterstitialExposureRunnable implements Runnable {
    KwaiInterstitialCallback callback;
    View view;

    KwaiInterstitialExposureRunnable(KwaiInterstitialCallback callback, View view) {
        JniLib1729765002.cV(this, callback, view, 1610);
    }

    @Override
    public final void run() {
        // Both view and callback must be non-null here, or run throws NullPointerException.
        ClickInfo info = new ClickInfo();
        info.viewWidth = view.getWidth();
        info.viewHeight = view.getHeight();
        info.touchDuration = (int) view.getY();
        info.touchCount = (int) view.getX();
        callback.interstitialAd.callbackAdExposure(info);
    }
}
