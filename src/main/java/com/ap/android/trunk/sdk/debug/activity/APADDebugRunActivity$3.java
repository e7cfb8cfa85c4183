/*
 * Receives every splash event for the APAdSplash that access$35000 creates and immediately loads
 * and presents into splashContainer. Each of the twelve callbacks forwards itself and its
 * arguments to JniLib1729765002.cV with its own fixed integer; the three failure callbacks add the
 * APAdError, and the time-left callback carries no ad at all.
 */
package com.ap.android.trunk.sdk.debug.activity;

import com.ap.android.trunk.sdk.ad.listener.APAdSplashListener;
import com.ap.android.trunk.sdk.ad.splash.APAdSplash;
import com.ap.android.trunk.sdk.core.others.APAdError;
import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$3 implements APAdSplashListener {
    APADDebugRunActivity activity;

    APADDebugRunActivity$3(APADDebugRunActivity activity) {
        JniLib1729765002.cV(this, activity, 3623);
    }

    @Override
    public final void onAPAdSplashApplicationWillEnterBackground(APAdSplash ad) {
        JniLib1729765002.cV(this, ad, 3611);
    }

    @Override
    public final void onAPAdSplashClick(APAdSplash ad) {
        JniLib1729765002.cV(this, ad, 3612);
    }

    @Override
    public final void onAPAdSplashDidAssembleViewFail(APAdSplash ad, APAdError error) {
        JniLib1729765002.cV(this, ad, error, 3613);
    }

    @Override
    public final void onAPAdSplashDidDismissLanding(APAdSplash ad) {
        JniLib1729765002.cV(this, ad, 3614);
    }

    @Override
    public final void onAPAdSplashDidPresentLanding(APAdSplash ad) {
        JniLib1729765002.cV(this, ad, 3615);
    }

    @Override
    public final void onAPAdSplashDismiss(APAdSplash ad) {
        JniLib1729765002.cV(this, ad, 3616);
    }

    @Override
    public final void onAPAdSplashLoadFail(APAdSplash ad, APAdError error) {
        JniLib1729765002.cV(this, ad, error, 3617);
    }

    @Override
    public final void onAPAdSplashLoadSuccess(APAdSplash ad) {
        // Because the splash is loaded and presented in a single call, load success can be
        // followed by presentation events without any show button press.
        JniLib1729765002.cV(this, ad, 3618);
    }

    @Override
    public final void onAPAdSplashPresentFail(APAdSplash ad, APAdError error) {
        JniLib1729765002.cV(this, ad, error, 3619);
    }

    @Override
    public final void onAPAdSplashPresentSuccess(APAdSplash ad) {
        JniLib1729765002.cV(this, ad, 3620);
    }

    @Override
    public final void onAPAdSplashPresentTimeLeft(long timeLeft) {
        // Only the remaining time reaches cV here, as a long, with no reference to the splash.
        JniLib1729765002.cV(this, timeLeft, 3621);
    }

    @Override
    public final void onAPAdSplashRenderSuccess(APAdSplash ad) {
        JniLib1729765002.cV(this, ad, 3622);
    }
}
