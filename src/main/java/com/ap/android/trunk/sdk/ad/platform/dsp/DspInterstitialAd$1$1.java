/*
 * Runs once the interstitial's view is ready: it builds a ClickInfo from the view's size and
 * position, registers the view with the native ad's tracker, reports the render, fires the
 * exposure callback and finally marks the native ad as exposed.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

final class DspInterstitialAd$1$1 implements Runnable {
    View view;
    DspInterstitialAd$1 owner;

    @Override
    public final void run() {
        // view, owner, owner.outer and its nativeAd are all dereferenced without null checks, so
        // every one of them must be set before run is called.
        ClickInfo clickInfo = new ClickInfo();
        clickInfo.viewWidth = this.view.getWidth();
        clickInfo.viewHeight = this.view.getHeight();
        clickInfo.touchDuration = (int) this.view.getY();
        clickInfo.touchCount = (int) this.view.getX();
        this.owner.outer.nativeAd.getViewTracker().track(this.view, clickInfo);
        this.owner.outer.reportAdRender(clickInfo);
        this.owner.outer.callbackAdExposure(clickInfo);
        this.owner.outer.nativeAd.markExposed();
    }

    DspInterstitialAd$1$1(DspInterstitialAd$1 owner, View view) {
        JniLib1729765002.cV(this, owner, view, 1758);
    }
}
