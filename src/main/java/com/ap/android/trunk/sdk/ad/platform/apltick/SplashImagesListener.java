/*
 * Implements the AplTickImageHolder image callback for ApltickSplashAd. It is the listener that
 * ApltickSplashAd.loadImages passes in, and it receives the icon first and the screenshot second.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

final class SplashImagesListener implements AplTickImageHolder.AplTickImagesCallback {
    ApltickSplashAd ad;

    SplashImagesListener(ApltickSplashAd ad) {
        JniLib1729765002.cV(this, ad, 1299);
    }

    @Override
    public final void onBitmapsLoaded(Bitmap icon, Bitmap screenshot) {
        JniLib1729765002.cV(this, icon, screenshot, 1298);
    }

}
