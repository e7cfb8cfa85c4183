/*
 * Used by KwaiSplashAd.loadImages: receives the loaded icon and cover bitmaps and hands them, with
 * this listener, to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

final class KwaiSplashImagesListener implements AdImages.ImagesLoadedListener {
    KwaiSplashAd splashAd;

    KwaiSplashImagesListener(KwaiSplashAd splashAd) {
        JniLib1729765002.cV(this, splashAd, 1628);
    }

    @Override
    public final void onLoaded(Bitmap iconBitmap, Bitmap coverBitmap) {
        JniLib1729765002.cV(this, iconBitmap, coverBitmap, 1627);
    }
}
