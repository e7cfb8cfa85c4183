/*
 * Receives events for the APAdInterstitial that access$35000 loads and that presentAd or
 * access$35100 later shows with presentWithActivity. Each of the nine callbacks hands itself, the
 * ad and, for load and present failures, the APAdError to JniLib1729765002.cV with its own fixed
 * integer.
 */
package com.ap.android.trunk.sdk.debug.activity;

import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.ad.listener.APAdInterstitialListener;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$5 implements APAdInterstitialListener {
    APADDebugRunActivity activity;

    APADDebugRunActivity$5(APADDebugRunActivity activity) {
        JniLib1729765002.cV(this, activity, 3638);
    }

    @Override
    public final void onAPAdInterstitialDismiss(APAdInterstitial ad) {
        // This callback is spelled onAPAd while the rest use onApAd, matching the listener
        // interface; because of @Override, renaming any of them stops compilation.
        JniLib1729765002.cV(this, ad, 3629);
    }

    @Override
    public final void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial ad) {
        JniLib1729765002.cV(this, ad, 3630);
    }

    @Override
    public final void onApAdInterstitialClick(APAdInterstitial ad) {
        JniLib1729765002.cV(this, ad, 3631);
    }

    @Override
    public final void onApAdInterstitialDidDismissLanding(APAdInterstitial ad) {
        JniLib1729765002.cV(this, ad, 3632);
    }

    @Override
    public final void onApAdInterstitialDidPresentLanding(APAdInterstitial ad) {
        JniLib1729765002.cV(this, ad, 3633);
    }

    @Override
    public final void onApAdInterstitialLoadFail(APAdInterstitial ad, APAdError error) {
        JniLib1729765002.cV(this, ad, error, 3634);
    }

    @Override
    public final void onApAdInterstitialLoadSuccess(APAdInterstitial ad) {
        JniLib1729765002.cV(this, ad, 3635);
    }

    @Override
    public final void onApAdInterstitialPresentFail(APAdInterstitial ad, APAdError error) {
        JniLib1729765002.cV(this, ad, error, 3636);
    }

    @Override
    public final void onApAdInterstitialPresentSuccess(APAdInterstitial ad) {
        JniLib1729765002.cV(this, ad, 3637);
    }
}
