/*
 * Per-image BitmapCallback for ImageLoader's map-based loading. It carries the target map, the URL
 * array, the current index, the Context and the final MapCallback, so that a loaded or failed
 * image can lead to the next step. Each method passes its work to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

import java.util.Map;

final class ImageLoader$2 implements ImageLoader.BitmapCallback {
    Context context;
    int index;
    ImageLoader.MapCallback mapCallback;
    Map map;
    String[] urls;

    @Override
    public final void onFailure() {
        JniLib1729765002.cV(this, 2944);
    }

    ImageLoader$2(Map map, String[] strArr, int i, Context context, ImageLoader.MapCallback mapCallback) {
        JniLib1729765002.cV(this, map, strArr, i, context, mapCallback, 2946);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        JniLib1729765002.cV(this, bitmap, 2945);
    }

    private void clearState() {
        JniLib1729765002.cV(this, 2947);
    }
}
