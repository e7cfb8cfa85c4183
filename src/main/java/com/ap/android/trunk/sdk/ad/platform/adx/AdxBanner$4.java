/*
 * Callback for WebViewBridgeLoader that hands the ClickInfo it receives to JniLib1729765002.cV,
 * together with this and an integer constant, for an AdxBanner.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.api.WebViewBridgeLoader;
import com.fort.andJni.JniLib1729765002;

final class AdxBanner$4 implements WebViewBridgeLoader.ResponseCallback {
    AdxBanner adxBanner;

    AdxBanner$4(AdxBanner aAdxBanner) {
        JniLib1729765002.cV(this, aAdxBanner, 1053);
    }

    @Override
    public final void onResponse(ClickInfo aDstViewInfo) {
        JniLib1729765002.cV(this, aDstViewInfo, 1052);
    }
}
