/*
 * Listens to the ExposureView that APINativeCommon.registerViews adds to an ad container; onShown,
 * onHidden and onViewVisible pass this listener, plus the visible view for onViewVisible, to
 * JniLib1729765002.cV with separate integers.
 */
package com.ap.android.trunk.sdk.ad.nativ.feed;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

final class APINativeCommon$2 implements ExposureView.ViewShowStateListener {
    // Captured values; assigned by the native constructor by field name.
    ViewGroup val$a;
    APINativeCommon val$b;

    APINativeCommon$2(APINativeCommon common, final ViewGroup container) {
        // registerViews passes the container that holds the ExposureView, so these events concern
        // that container.
        JniLib1729765002.cV(this, common, container, 898);
    }

    @Override
    public final void onShown() {
        JniLib1729765002.cV(this, 895);
    }

    @Override
    public final void onHidden() {
        JniLib1729765002.cV(this, 897);
    }

    @Override
    public final void onViewVisible(View currentShowView) {
        JniLib1729765002.cV(this, currentShowView, 896);
    }

    @Override
    public final void onExposureChanged(boolean exposure) {
    }
}
