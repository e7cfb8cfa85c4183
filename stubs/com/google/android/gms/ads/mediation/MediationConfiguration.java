// Stand-in for Google Mobile Ads' adapter configuration (an ad service's API, not rebuilt here):
// the server parameters the host hands to an adapter's init.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

/**
 * The SDK's also gives the ad format.
 */
public class MediationConfiguration {
    private final Bundle serverParameters;

    public MediationConfiguration(Bundle serverParameters) {
        this.serverParameters = serverParameters;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
