/*
 * Receives the app-open load result for one SplashAD. Both final overrides replace the parent's
 * super calls and pass the receiver with the LoadAdError or the loaded AppOpenAd to a static call.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

final class SplashLoadListener extends SplashAD.SplashLoadCallback {

    /**
     * Set once in the constructor, after the implicit super constructor has run.
     */
    final SplashAD splashAd;

    SplashLoadListener(SplashAD ad) {
        this.splashAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        JniLib1729765002.cV(this, loadAdError, 977);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        JniLib1729765002.cV(this, ad, 978);
    }
}
