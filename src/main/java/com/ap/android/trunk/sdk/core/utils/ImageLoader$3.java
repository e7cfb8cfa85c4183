/*
 * Per-image BitmapCallback for ImageLoader's list-based loading. It carries the target list, the
 * current index, the URL array, the Context and the final Callback, so that a loaded or failed
 * image can lead to the next step. Each method passes its work to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class ImageLoader$3 implements ImageLoader.BitmapCallback {
    List list;
    int index;
    ImageLoader.Callback callback;
    String[] urls;
    Context context;

    @Override
    public final void onFailure() {
        JniLib1729765002.cV(this, 2948);
    }

    ImageLoader$3(List list, int i, String[] strArr, Context context, ImageLoader.Callback callback) {
        JniLib1729765002.cV(this, list, i, strArr, context, callback, 2950);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        JniLib1729765002.cV(this, bitmap, 2949);
    }

    private void clearState() {
        JniLib1729765002.cV(this, 2951);
    }
}
