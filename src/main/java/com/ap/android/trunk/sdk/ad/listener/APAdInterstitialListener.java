/*
 * Callbacks for an interstitial's life: the load result, the presentation result, a click,
 * dismissal, the app going to the background, and the landing page being shown or closed. Each
 * callback gets the ad; the failing load and present calls also carry an APAdError.
 */
package com.ap.android.trunk.sdk.ad.listener;

import com.ap.android.trunk.sdk.ad.interstitial.APAdInterstitial;
import com.ap.android.trunk.sdk.core.others.APAdError;

public interface APAdInterstitialListener {
    void onApAdInterstitialLoadSuccess(APAdInterstitial ad);

    void onApAdInterstitialLoadFail(APAdInterstitial ad, APAdError err);

    void onApAdInterstitialPresentSuccess(APAdInterstitial ad);

    void onApAdInterstitialPresentFail(APAdInterstitial ad, APAdError err);

    void onApAdInterstitialClick(APAdInterstitial ad);

    void onAPAdInterstitialDismiss(APAdInterstitial ad);

    void onApAdInterstitialApplicationWillEnterBackground(APAdInterstitial ad);

    void onApAdInterstitialDidDismissLanding(APAdInterstitial ad);

    void onApAdInterstitialDidPresentLanding(APAdInterstitial ad);
}
