/*
 * Receives the icon and cover bitmaps from an AdImages load for a banner and passes both, with
 * this listener, to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

final class KwaiBannerImagesListener implements AdImages.ImagesLoadedListener {
    KwaiBannerAdListener listener;

    KwaiBannerImagesListener(KwaiBannerAdListener listener) {
        JniLib1729765002.cV(this, listener, 1594);
    }

    @Override
    public final void onLoaded(Bitmap iconBitmap, Bitmap coverBitmap) {
        JniLib1729765002.cV(this, iconBitmap, coverBitmap, 1593);
    }
}
