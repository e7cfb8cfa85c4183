/*
 * Adapter from ImageLoader's map-based callback to BitmapLoader.BitmapCallback. It carries a
 * loader, the icon and image URLs and the target callback, and both its constructor and onLoaded
 * pass everything to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.graphics.Bitmap;

import com.ap.android.trunk.sdk.core.utils.ImageLoader;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

final class BitmapLoader$1 implements ImageLoader.MapCallback {
    BitmapLoader loader; String iconUrl; String imageUrl; BitmapLoader.BitmapCallback callback;
    BitmapLoader$1(BitmapLoader l, String icon, String image, BitmapLoader.BitmapCallback cb) {
        JniLib1729765002.cV(this, l, icon, image, cb, 1428);
    }
    @Override
    public final void onLoaded(Map<String, Bitmap> bitmapMap) {
        JniLib1729765002.cV(this, bitmapMap, 1427);
    }
}
