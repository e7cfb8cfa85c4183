/*
 * Receives every event from a splash ad wrapper on behalf of an APAdSplash: show, fill, failure,
 * error, click, expose, skip, close, countdown tick, completion, video completion, download and
 * install. Each callback hands itself, its arguments and its own fixed constant to
 * JniLib1729765002.cV, and the class keeps no other state. The constructor passes the splash and a
 * wrapper the same way, and they are held in val$b and val$a.
 */
package com.ap.android.trunk.sdk.ad.splash;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.ad.base.splash.SplashAdEventListener;
import com.fort.andJni.JniLib1729765002;

final class APAdSplash$3 implements SplashAdEventListener {
    /**
     * No method in this class reads these two fields directly.
     */
    AdSplashWrapBase val$a;
    APAdSplash val$b;

    APAdSplash$3(APAdSplash splash, AdSplashWrapBase base) {
        JniLib1729765002.cV(this, splash, base, 2294);
    }

    @Override
    public final void onAdShow() {
        JniLib1729765002.cV(this, 2279);
    }

    @Override
    public final void onSplashTick(long millisUntilFinished) {
        // The remaining countdown is passed on as the raw long in milliseconds, with no rounding.
        JniLib1729765002.cV(this, millisUntilFinished, 2280);
    }

    @Override
    public final void onAdFill(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2281);
    }

    @Override
    public final void onAdFailed(APADIntegrationHandler handler, String message) {
        JniLib1729765002.cV(this, handler, message, 2282);
    }

    @Override
    public final void onSplashSkip() {
        JniLib1729765002.cV(this, 2283);
    }

    @Override
    public final void onAdClick(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2284);
    }

    @Override
    public final void onAdError(APADIntegrationHandler handler, String message) {
        JniLib1729765002.cV(this, handler, message, 2285);
    }

    @Override
    public final void onSplashComplete() {
        JniLib1729765002.cV(this, 2286);
    }

    @Override
    public final void onAdClose(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2287);
    }

    @Override
    public final void onAdExpose(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2288);
    }

    @Override
    public final void onAdSkip(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2289);
    }

    @Override
    public final void onAdVideoComplete(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2290);
    }

    @Override
    public final void onAdDownload(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2291);
    }

    @Override
    public final void onAdInstall(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2292);
    }

    @Override
    public final void onSplashShow(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2293);
    }
}
