/*
 * Watches the visibility of one ad view for a DspSplashAd. The constructor receives the owning ad,
 * the view and a raw List named trackingUrls. The shown, visible, exposure-change and hidden
 * callbacks each go to JniLib1729765002.cV with their own constant.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import android.view.View;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class DspSplashAd$3 implements ExposureView.ViewShowStateListener {
    DspSplashAd this$0;
    View val$view;
    List val$trackingUrls;

    DspSplashAd$3(DspSplashAd splashAd, View view, List list) {
        JniLib1729765002.cV(this, splashAd, view, list, 1860);
    }

    @Override
    public final void onShown() {
        JniLib1729765002.cV(this, 1856);
    }

    @Override
    public final void onViewVisible(View view) {
        JniLib1729765002.cV(this, view, 1857);
    }

    @Override
    public final void onExposureChanged(boolean exposed) {
        JniLib1729765002.cV(this, exposed, 1858);
    }

    @Override
    public final void onHidden() {
        JniLib1729765002.cV(this, 1859);
    }
}
