/*
 * Exposure listener for the splash view that holds a PangleSplashAdapter. The shown and hidden
 * events, and exposure changes together with their visibility flag, are passed to
 * JniLib1729765002.cV. onViewVisible does nothing, so the view it receives is ignored.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import android.view.View;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

final class PangleSplashAdapter$5 implements ExposureView.ViewShowStateListener {
    @Override
    public final void onShown() {
        JniLib1729765002.cV(this, 2034);
    }

    @Override
    public final void onViewVisible(View view) {
    }

    @Override
    public final void onExposureChanged(boolean isVisible) {
        JniLib1729765002.cV(this, isVisible, 2035);
    }

    @Override
    public final void onHidden() {
        JniLib1729765002.cV(this, 2036);
    }

    PangleSplashAdapter adapter;

    PangleSplashAdapter$5(PangleSplashAdapter adapter) {
        JniLib1729765002.cV(this, adapter, 2037);
    }
}
