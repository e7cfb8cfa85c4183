/*
 * Collects the icon and image bitmaps that FbSplashAd requests through access$36600 and passes
 * them to JniLib1729765002 with this callback.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

final class SplashBitmapCallback implements BitmapLoader.BitmapCallback {
    FbSplashAd owner;

    SplashBitmapCallback(FbSplashAd fbSplashAd) {
        JniLib1729765002.cV(this, fbSplashAd, 1483);
    }

    @Override
    public final void onBitmapsLoaded(Bitmap bitmap, Bitmap bitmap2) {
        // Both bitmaps arrive in one call, so the splash handles them together.
        JniLib1729765002.cV(this, bitmap, bitmap2, 1482);
    }
}
