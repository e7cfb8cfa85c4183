/*
 * Receives the icon and cover bitmaps once AdImages finishes loading for an interstitial, and
 * passes them with this listener to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

final class KwaiInterstitialImagesListener implements AdImages.ImagesLoadedListener {

    KwaiInterstitialAdListener listener;

    KwaiInterstitialImagesListener(KwaiInterstitialAdListener listener) {
        JniLib1729765002.cV(this, listener, 1605);
    }

    @Override
    public final void onLoaded(Bitmap iconBitmap, Bitmap coverBitmap) {
        JniLib1729765002.cV(this, iconBitmap, coverBitmap, 1604);
    }
}
