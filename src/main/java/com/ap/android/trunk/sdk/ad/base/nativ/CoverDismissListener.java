/*
 * Implements the cover monitor's dismiss callback for a native ad wrapper; both the constructor
 * and onDismissed delegate to JniLib1729765002.cV with a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.base.nativ;

import com.ap.android.trunk.sdk.others.cover.CoverLayerMonitor;
import com.fort.andJni.JniLib1729765002;

final class CoverDismissListener implements CoverLayerMonitor.DismissListener {
    AdNativeWrapBase base;


    @Override
    public final void onDismissed() {
        JniLib1729765002.cV(this, 601);
    }

    CoverDismissListener(AdNativeWrapBase base) {
        JniLib1729765002.cV(this, base, 602);
    }
}
