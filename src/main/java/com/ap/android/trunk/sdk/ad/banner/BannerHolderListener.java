/*
 * Callback object that links an AdBannerWrapBase to its APAdBanner. Each of the eleven
 * BannerAdHolder callbacks (show, fill, failed, click, error, close, expose, skip, video complete,
 * download, install) passes this object and its arguments to JniLib1729765002 with its own
 * constant from 429 to 439. The constructor does the same with banner and base under 440.
 */
package com.ap.android.trunk.sdk.ad.banner;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.base.banner.BannerAdHolder;
import com.fort.andJni.JniLib1729765002;

final class BannerHolderListener implements BannerAdHolder {

    /**
     * Both references are package-visible; the constructor passes its arguments on to
     * JniLib1729765002 rather than assigning them in Java.
     */
    APAdBanner banner;

    AdBannerWrapBase base;

    BannerHolderListener(APAdBanner banner, AdBannerWrapBase base) {
        JniLib1729765002.cV(this, banner, base, 440);
    }

    @Override
    public void onAdShow() {
        // onAdShow is the only callback that carries no handler argument.
        JniLib1729765002.cV(this, 429);
    }

    @Override
    public void onAdFill(APADIntegrationHandler integrationHandler) {
        JniLib1729765002.cV(this, integrationHandler, 430);
    }

    @Override
    public void onAdFailed(APADIntegrationHandler handler, String message) {
        JniLib1729765002.cV(this, handler, message, 431);
    }

    @Override
    public void onAdClick(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 432);
    }

    @Override
    public void onAdError(APADIntegrationHandler handler, String message) {
        JniLib1729765002.cV(this, handler, message, 433);
    }

    @Override
    public void onAdClose(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 434);
    }

    @Override
    public void onAdExpose(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 435);
    }

    @Override
    public void onAdSkip(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 436);
    }

    @Override
    public void onAdVideoComplete(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 437);
    }

    @Override
    public void onAdDownload(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 438);
    }

    @Override
    public void onAdInstall(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 439);
    }
}
