/*
 * Image callback for the splash cover, created by access$37500 when the feed ad has at least one
 * image. Both the loaded bitmap and a failure go to JniLib1729765002.cV along with this instance.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import android.graphics.Bitmap;

import com.ap.android.trunk.sdk.core.utils.ImageLoader;
import com.fort.andJni.JniLib1729765002;

final class PangleSplashAdapter$3 implements ImageLoader.BitmapCallback {
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        JniLib1729765002.cV(this, bitmap, 2030);
    }

    @Override
    public final void onFailure() {
        JniLib1729765002.cV(this, 2029);
    }

    PangleSplashAdapter adapter;

    PangleSplashAdapter$3(PangleSplashAdapter adapter) {
        JniLib1729765002.cV(this, adapter, 2031);
    }
}
