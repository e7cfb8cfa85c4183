/*
 * Bitmap callback made for a banner's load listener: it keeps the owning FbBanner$1 and forwards
 * the loaded icon and image bitmaps to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

final class FbBanner$1$1 implements BitmapLoader.BitmapCallback {
    FbBanner$1 listener;
    FbBanner$1$1(FbBanner$1 fbBanner$1) {
        JniLib1729765002.cV(this, fbBanner$1, 1449);
    }
    @Override
    public final void onBitmapsLoaded(Bitmap iconBitmap, Bitmap imageBitmap) {
        JniLib1729765002.cV(this, iconBitmap, imageBitmap, 1448);
    }
}
