/*
 * Implements the AplTickImageHolder image callback for the interstitial path. The bitmaps arrive
 * icon first, screenshot second, and the InterstitialNativeListener field links the callback back
 * to that ad's listener.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

final class InterstitialImagesListener implements AplTickImageHolder.AplTickImagesCallback {
    InterstitialNativeListener nativeListener;

    InterstitialImagesListener(InterstitialNativeListener l) {
        JniLib1729765002.cV(this, l, 1276);
    }

    @Override
    public final void onBitmapsLoaded(Bitmap icon, Bitmap screenshot) {
        JniLib1729765002.cV(this, icon, screenshot, 1275);
    }

}
