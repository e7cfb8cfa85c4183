/*
 * Listener contract for video ad events that adds registering and unregistering of integration
 * handlers to the base ad event listener.
 */
package com.ap.android.trunk.sdk.ad.base.video;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.AdEventListener;

public interface AdVideoIntegrationListener extends AdEventListener {

    void addIntegrationHandler(APADIntegrationHandler handler);

    void removeIntegrationHandler(APADIntegrationHandler handler);
}
