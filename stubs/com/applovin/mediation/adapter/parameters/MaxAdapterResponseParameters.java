// Stand-in for the AppLovin MAX ad response parameters (an ad service's API): what the host hands
// to an adapter's load and show, the network's placement id and the custom parameters.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/**
 * In the SDK this is an interface, not a class.
 */
public class MaxAdapterResponseParameters {
    private final String thirdPartyAdPlacementId;
    private final Bundle customParameters;

    public MaxAdapterResponseParameters(String thirdPartyAdPlacementId, Bundle customParameters) {
        this.thirdPartyAdPlacementId = thirdPartyAdPlacementId;
        this.customParameters = customParameters;
    }

    public String getThirdPartyAdPlacementId() {
        return thirdPartyAdPlacementId;
    }

    public Bundle getCustomParameters() {
        return customParameters;
    }
}
