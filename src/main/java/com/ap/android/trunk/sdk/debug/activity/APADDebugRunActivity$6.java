/*
 * Receives events for the APAdNative that access$35000 creates and loads; the ad is only laid out
 * and bound later, in presentAd or access$35100. Each of the seven callbacks passes itself, the ad
 * and, for load failure, the APAdError to JniLib1729765002.cV with its own fixed integer.
 */
package com.ap.android.trunk.sdk.debug.activity;

import com.ap.android.trunk.sdk.ad.listener.APAdNativeListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$6 implements APAdNativeListener {
    APADDebugRunActivity activity;

    APADDebugRunActivity$6(APADDebugRunActivity activity) {
        JniLib1729765002.cV(this, activity, 3646);
    }

    @Override
    public final void onAPAdNativePresentSuccess(APAdNative ad) {
        JniLib1729765002.cV(this, ad, 3639);
    }

    @Override
    public final void onApAdNativeApplicationWillEnterBackground(APAdNative ad) {
        JniLib1729765002.cV(this, ad, 3640);
    }

    @Override
    public final void onApAdNativeDidClick(APAdNative ad) {
        JniLib1729765002.cV(this, ad, 3641);
    }

    @Override
    public final void onApAdNativeDidDismissLanding(APAdNative ad) {
        JniLib1729765002.cV(this, ad, 3642);
    }

    @Override
    public final void onApAdNativeDidLoadFail(APAdNative ad, APAdError errorCode) {
        // Despite its name, errorCode is the APAdError object itself, not a number.
        JniLib1729765002.cV(this, ad, errorCode, 3643);
    }

    @Override
    public final void onApAdNativeDidLoadSuccess(APAdNative ad) {
        JniLib1729765002.cV(this, ad, 3644);
    }

    @Override
    public final void onApAdNativeDidPresentLanding(APAdNative ad) {
        JniLib1729765002.cV(this, ad, 3645);
    }
}
