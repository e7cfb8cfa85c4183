/*
 * Tracks the splash view's visibility for one KwaiSplashAd through
 * ExposureView.ViewShowStateListener. Shown, hidden and exposure-change events are handed to
 * JniLib1729765002, while onViewVisible does nothing.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.view.View;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

final class KwaiSplashViewShowListener implements ExposureView.ViewShowStateListener {
    @Override
    public final void onShown() {
        JniLib1729765002.cV(this, 1629);
    }

    KwaiSplashAd splashAd;

    KwaiSplashViewShowListener(KwaiSplashAd splashAd) {
        JniLib1729765002.cV(this, splashAd, 1632);
    }

    @Override
    public final void onViewVisible(View v) {}

    @Override
    public final void onExposureChanged(boolean visible) {
        JniLib1729765002.cV(this, visible, 1630);
    }

    @Override
    public final void onHidden() {
        JniLib1729765002.cV(this, 1631);
    }
}
