/*
 * Receives ad lifecycle events. All but onAdShow carry the APADIntegrationHandler the event
 * concerns, and onAdFailed and onAdError also carry a message. WrapADBase keeps one of these as
 * its listener of type T.
 */
package com.ap.android.trunk.sdk.ad.base;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;

public interface AdEventListener {

    void onAdShow();

    void onAdFill(APADIntegrationHandler handler);

    void onAdFailed(APADIntegrationHandler handler, String message);

    void onAdClick(APADIntegrationHandler handler);

    void onAdError(APADIntegrationHandler handler, String message);

    void onAdClose(APADIntegrationHandler handler);

    void onAdExpose(APADIntegrationHandler handler);

    void onAdSkip(APADIntegrationHandler handler);

    void onAdVideoComplete(APADIntegrationHandler handler);

    void onAdDownload(APADIntegrationHandler handler);

    void onAdInstall(APADIntegrationHandler handler);

}
