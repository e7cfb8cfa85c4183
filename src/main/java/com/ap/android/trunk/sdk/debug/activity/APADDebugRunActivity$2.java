/*
 * Receives reward video events for the APAdRewardVideo that access$35000 creates for this
 * activity. Each of the seven callbacks passes itself, the ad and, for load and present failures,
 * the APAdError to JniLib1729765002.cV with a different fixed integer per event, so what each
 * event does to the activity's buttons and log is decided there.
 */
package com.ap.android.trunk.sdk.debug.activity;

import com.ap.android.trunk.sdk.ad.listener.APAdRewardVideoListener;
import com.ap.android.trunk.sdk.ad.video.APAdRewardVideo;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$2 implements APAdRewardVideoListener {
    APADDebugRunActivity activity;

    /**
     * The constructor also goes through cV with its own integer instead of assigning the activity
     * field here.
     */
    APADDebugRunActivity$2(APADDebugRunActivity activity) {
        JniLib1729765002.cV(this, activity, 3610);
    }

    @Override
    public final void onAPAdRewardVideoClick(APAdRewardVideo ad) {
        JniLib1729765002.cV(this, ad, 3603);
    }

    @Override
    public final void onAPAdRewardVideoDidPlayComplete(APAdRewardVideo ad) {
        JniLib1729765002.cV(this, ad, 3604);
    }

    @Override
    public final void onAPAdRewardVideoDismiss(APAdRewardVideo ad) {
        JniLib1729765002.cV(this, ad, 3605);
    }

    @Override
    public final void onAPAdRewardVideoLoadFail(APAdRewardVideo ad, APAdError error) {
        JniLib1729765002.cV(this, ad, error, 3606);
    }

    @Override
    public final void onAPAdRewardVideoLoadSuccess(APAdRewardVideo ad) {
        JniLib1729765002.cV(this, ad, 3607);
    }

    @Override
    public final void onAPAdRewardVideoPresentFail(APAdRewardVideo ad, APAdError error) {
        JniLib1729765002.cV(this, ad, error, 3608);
    }

    @Override
    public final void onAPAdRewardVideoPresentSuccess(APAdRewardVideo ad) {
        JniLib1729765002.cV(this, ad, 3609);
    }
}
