/*
 * Callbacks for a splash ad from load to dismissal. Rendering, view assembly, landing pages and
 * backgrounding each have their own call, and every failure carries an APAdError.
 */
package com.ap.android.trunk.sdk.ad.listener;

import com.ap.android.trunk.sdk.ad.splash.APAdSplash;
import com.ap.android.trunk.sdk.core.others.APAdError;

public interface APAdSplashListener {
    void onAPAdSplashLoadSuccess(APAdSplash ad);

    void onAPAdSplashLoadFail(APAdSplash ad, APAdError err);

    void onAPAdSplashRenderSuccess(APAdSplash ad);

    void onAPAdSplashPresentSuccess(APAdSplash ad);

    void onAPAdSplashPresentFail(APAdSplash ad, APAdError err);

    void onAPAdSplashClick(APAdSplash ad);

    void onAPAdSplashDismiss(APAdSplash ad);

    void onAPAdSplashDidPresentLanding(APAdSplash ad);

    void onAPAdSplashDidDismissLanding(APAdSplash ad);

    void onAPAdSplashApplicationWillEnterBackground(APAdSplash ad);

    void onAPAdSplashDidAssembleViewFail(APAdSplash ad, APAdError err);

    /**
     * The only callback without the ad, so a listener shared by several splashes can't tell which
     * one the time left belongs to.
     */
    void onAPAdSplashPresentTimeLeft(long time);
}
