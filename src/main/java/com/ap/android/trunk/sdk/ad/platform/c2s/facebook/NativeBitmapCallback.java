/*
 * Receives the icon and image bitmaps loaded for the interstitial's native material and passes
 * both to JniLib1729765002, along with the NativeLoadCallback that created it.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

final class NativeBitmapCallback implements BitmapLoader.BitmapCallback {
    /**
     * Link back to the load callback, through which the interstitial is reached.
     */
    NativeLoadCallback owner;

    NativeBitmapCallback(NativeLoadCallback nativeLoadCallback) {
        JniLib1729765002.cV(this, nativeLoadCallback, 1460);
    }

    @Override
    public final void onBitmapsLoaded(Bitmap bitmap, Bitmap bitmap2) {
        JniLib1729765002.cV(this, bitmap, bitmap2, 1459);
    }
}
