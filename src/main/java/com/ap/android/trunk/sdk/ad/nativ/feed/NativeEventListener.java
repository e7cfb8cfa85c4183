/*
 * Listener for loaded, show and click events; show and click identify the ad by label and
 * placement id, and the Price forms add a double named healthScore.
 */
package com.ap.android.trunk.sdk.ad.nativ.feed;

public interface NativeEventListener {
    void onAdLoaded(APINativeBase ad);

    void onAdShow(String label, String placementId);

    void onAdShowPrice(String label, String placementId, double healthScore);

    void onAdClick(String label, String placementId);

    void onAdClickPrice(String label, String placementId, double healthScore);
}
