/*
 * The DSP kind of the common own-demand feed ad. Constructor arguments pass unchanged to
 * APINativeCommon, and the only change is that getApiType reports DSP.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp.fit;

import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.api.APIADLoader;
import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeCommon;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;

public class DspAPNative extends APINativeCommon {

    public DspAPNative(APAdType type, String placementId, String requestId, String customData,
                       APNativeFitListener apNativeFitListener) {
        super(type, placementId, requestId, customData, apNativeFitListener);
    }

    @Override
    public final APIADLoader.APIType getApiType() {
        return APIADLoader.APIType.DSP;
    }
}
