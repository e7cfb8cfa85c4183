/*
 * Defines the callbacks a native ad sends to its integrator, adding failure with an error string,
 * exposure, click, close and download start to AdEventListener. Each callback receives the ad's
 * APADIntegrationHandler.
 */
package com.ap.android.trunk.sdk.ad.base.nativ;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.AdEventListener;

/**
 * 描述：原生广告事件监听
 */
public interface NativeAdEventListener extends AdEventListener {

    void onAdFailed2(APADIntegrationHandler handler, String error);

    void onAdExposed(APADIntegrationHandler adIntegrationHandler);

    void onAdClicked(APADIntegrationHandler adIntegrationHandler);

    void onAdClosed(APADIntegrationHandler adIntegrationHandler);

    /**
     * 开始下载时回调
     *
     * @param adIntegrationHandler
     */
    void onAdDownloadStart(APADIntegrationHandler adIntegrationHandler);
}
