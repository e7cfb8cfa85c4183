// Stand-in for the AppLovin MAX init parameters (an ad service's API): what the host hands to an
// adapter's init, the network's server parameters and the ad unit that asked for it.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

/**
 * In the SDK this is an interface, not a class.
 */
public class MaxAdapterInitializationParameters {
    private final Bundle serverParameters;
    private final String adUnitId;

    public MaxAdapterInitializationParameters(Bundle serverParameters, String adUnitId) {
        this.serverParameters = serverParameters;
        this.adUnitId = adUnitId;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
