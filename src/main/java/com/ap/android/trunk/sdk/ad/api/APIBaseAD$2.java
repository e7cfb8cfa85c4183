/*
 * Receives the outcome of an ImageLoader bitmap load for an APIBaseAD owner, together with a
 * boolean captured at construction; the constructor, onFailure and onBitmapLoaded are each one
 * JniLib1729765002.cV call with a fixed integer, and the loaded handler also passes the bitmap.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.graphics.Bitmap;

import com.ap.android.trunk.sdk.core.utils.ImageLoader;
import com.fort.andJni.JniLib1729765002;

final class APIBaseAD$2 implements ImageLoader.BitmapCallback {
    boolean flag;
    APIBaseAD owner;

    APIBaseAD$2(APIBaseAD owner, boolean flag) {
        JniLib1729765002.cV(this, owner, flag, 357);
    }

    @Override
    public final void onFailure() {
        JniLib1729765002.cV(this, 355);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        JniLib1729765002.cV(this, bitmap, 356);
    }
}
