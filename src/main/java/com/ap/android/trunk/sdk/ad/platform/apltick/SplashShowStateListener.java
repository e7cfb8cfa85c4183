/*
 * Listens to an ExposureView's show state for one ApltickSplashAd: shown, hidden and exposure
 * changes, with the last one passing the view's current status.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.view.View;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

final class SplashShowStateListener implements ExposureView.ViewShowStateListener {
    ApltickSplashAd ad;

    SplashShowStateListener(ApltickSplashAd ad) {
        JniLib1729765002.cV(this, ad, 1303);
    }

    @Override
    public final void onShown() {
        JniLib1729765002.cV(this, 1300);
    }

    @Override
    public final void onHidden() {
        JniLib1729765002.cV(this, 1302);
    }

    @Override
    public final void onExposureChanged(boolean currentStatus) {
        JniLib1729765002.cV(this, currentStatus, 1301);
    }

    /**
     * onViewVisible is a no-op, so the visible view passed to it is never used here.
     */
    @Override
    public final void onViewVisible(View view) {}

}
