/*
 * Receives touch events on the bound ad view for APIVideoADActivity. onAdTouched hands the touched
 * ad's ClickInfo, together with this instance and its own number, to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.activity;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.utils.AdViewBinder;
import com.fort.andJni.JniLib1729765002;

final class APIVideoADActivity$5 implements AdViewBinder.AdActionListener {
    APIVideoADActivity activity;

    APIVideoADActivity$5(APIVideoADActivity activity) {
        JniLib1729765002.cV(this, activity, 207);
    }

    @Override
    public final void onAdTouched(ClickInfo adResponse) {
        JniLib1729765002.cV(this, adResponse, 206);
    }
}
