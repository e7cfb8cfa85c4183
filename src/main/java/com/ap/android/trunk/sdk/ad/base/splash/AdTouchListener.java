package com.ap.android.trunk.sdk.ad.base.splash;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.utils.AdViewBinder;
import com.fort.andJni.JniLib1729765002;

/**
 * Passes each touch recorded by AdViewBinder, as a ClickInfo, to the splash wrapper it holds.
 */
final class AdTouchListener implements AdViewBinder.AdActionListener {
    AdSplashWrapBase base;


    @Override
    public final void onAdTouched(ClickInfo info) {
        JniLib1729765002.cV(this, info, 631);
    }

    AdTouchListener(AdSplashWrapBase base) {
        JniLib1729765002.cV(this, base, 632);
    }
}
