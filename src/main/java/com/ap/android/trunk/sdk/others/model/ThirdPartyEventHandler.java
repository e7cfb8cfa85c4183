/*
 * Pairs an app package name with a listener that receives tracking events together with the ad's
 * AdRect.
 */
package com.ap.android.trunk.sdk.others.model;

import com.ap.android.trunk.sdk.ad.AdRetryHelper.AdRect;
import com.ap.android.trunk.sdk.ad.api.APIADTracking;

/** A third party that follows the download of one app package through the ad. */
public final class ThirdPartyEventHandler {
    public final String packageName;
    public final Listener listener;

    public ThirdPartyEventHandler(String packageName, Listener listener) {
        this.packageName = packageName;
        this.listener = listener;
    }

    /**
     * Called with the tracking event and the rectangle it refers to.
     */
    public interface Listener {
        void onEvent(APIADTracking.API_TRACK_EVENT event, AdRect adRect);
    }
}
