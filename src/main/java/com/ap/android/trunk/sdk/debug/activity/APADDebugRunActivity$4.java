/*
 * Receives events for the 728x90 APAdBannerView that access$35000 creates and adds to adContainer;
 * click, load failure, load success and present success each go to JniLib1729765002.cV with their
 * own fixed integer.
 */
package com.ap.android.trunk.sdk.debug.activity;

import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.ap.android.trunk.sdk.ad.listener.APAdBannerViewListener;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$4 implements APAdBannerViewListener {
    APADDebugRunActivity activity;

    APADDebugRunActivity$4(APADDebugRunActivity activity) {
        JniLib1729765002.cV(this, activity, 3628);
    }

    @Override
    public final void onAPAdBannerViewClick(APAdBannerView banner) {
        JniLib1729765002.cV(this, banner, 3624);
    }

    @Override
    public final void onAPAdBannerViewLoadFail(APAdBannerView banner, APAdError error) {
        // Load failure is the only callback here that also forwards an APAdError.
        JniLib1729765002.cV(this, banner, error, 3625);
    }

    @Override
    public final void onAPAdBannerViewLoadSuccess(APAdBannerView banner) {
        JniLib1729765002.cV(this, banner, 3626);
    }

    @Override
    public final void onAPAdBannerViewPresentSuccess(APAdBannerView banner) {
        JniLib1729765002.cV(this, banner, 3627);
    }
}
