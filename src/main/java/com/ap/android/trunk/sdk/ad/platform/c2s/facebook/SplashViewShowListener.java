/*
 * Visibility listener for FbSplashAd's exposure view. Shown, hidden and exposure-change events are
 * passed to JniLib1729765002, which can pause, resume or report exposure on the owning splash.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.view.View;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

final class SplashViewShowListener implements ExposureView.ViewShowStateListener {
    FbSplashAd owner;

    SplashViewShowListener(FbSplashAd fbSplashAd) {
        JniLib1729765002.cV(this, fbSplashAd, 1487);
    }

    @Override
    public final void onShown() {
        JniLib1729765002.cV(this, 1484);
    }

    @Override
    public final void onHidden() {
        JniLib1729765002.cV(this, 1486);
    }

    /**
     * Has an empty body, so a view becoming visible triggers nothing here.
     */
    @Override
    public final void onViewVisible(View view) {
    }

    @Override
    public final void onExposureChanged(boolean z) {
        // The exposure state is passed along unchanged.
        JniLib1729765002.cV(this, z, 1485);
    }
}
