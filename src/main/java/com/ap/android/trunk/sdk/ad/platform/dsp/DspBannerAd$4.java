/*
 * Response hook for WebViewBridgeLoader: onResponse forwards the arriving ClickInfo, together with
 * this object and an integer, to JniLib1729765002.cV, as the constructor does with its banner.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.api.WebViewBridgeLoader;
import com.fort.andJni.JniLib1729765002;

final class DspBannerAd$4 implements WebViewBridgeLoader.ResponseCallback {
    DspBannerAd dspBannerAd;

    DspBannerAd$4(DspBannerAd dspBanner) {
        JniLib1729765002.cV(this, dspBanner, 1752);
    }

    @Override
    public final void onResponse(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 1751);
    }
}
