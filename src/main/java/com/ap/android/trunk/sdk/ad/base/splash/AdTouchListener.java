package com.ap.android.trunk.sdk.ad.base.splash;

import com.ap.android.trunk.sdk.ad.api.ViewInfo;
import com.ap.android.trunk.sdk.ad.utils.TouchMonitor;
import com.fort.andJni.JniLib1729765002;

/**
 * Passes each touch recorded by TouchMonitor, as a ViewInfo, to the splash wrapper it holds.
 */
final class AdTouchListener implements TouchMonitor.TouchListener {
    AdSplashWrapBase base;


    @Override
    public final void onAdTouched(ViewInfo info) {
        JniLib1729765002.cV(this, info, 631);
    }

    AdTouchListener(AdSplashWrapBase base) {
        JniLib1729765002.cV(this, base, 632);
    }
}
