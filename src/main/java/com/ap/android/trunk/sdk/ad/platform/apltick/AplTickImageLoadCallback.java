/*
 * An ImageLoader.MapCallback that carries a holder, the icon and screenshot URLs, and the caller's
 * AplTickImagesCallback. The constructor and onLoaded both pass to JniLib1729765002, and onLoaded
 * hands over the whole bitmap map it receives.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.graphics.Bitmap;

import com.ap.android.trunk.sdk.core.utils.ImageLoader;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

final class AplTickImageLoadCallback implements ImageLoader.MapCallback {

    String iconUrl;

    String screenshotUrl;

    AplTickImageHolder.AplTickImagesCallback callback;

    AplTickImageHolder holder;


    AplTickImageLoadCallback(AplTickImageHolder holder, final String iconUrl, final String screenshotUrl,
                             final AplTickImageHolder.AplTickImagesCallback callback) {
        JniLib1729765002.cV(this, holder, iconUrl, screenshotUrl, callback, 1260);
    }

    @Override
    public final void onLoaded(Map<String, Bitmap> bitmaps) {
        JniLib1729765002.cV(this, bitmaps, 1259);
    }
}
