/*
 * Takes the String-keyed Bitmap map that an ImageLoader request produces and passes it to
 * JniLib1729765002.cV. The constructor passes the AdImages, both URLs and the listener over the
 * same way.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.graphics.Bitmap;

import com.ap.android.trunk.sdk.core.utils.ImageLoader;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

final class ImageLoadCallbackImpl implements ImageLoader.MapCallback {

  AdImages images;
  AdImages.ImagesLoadedListener listener;
  String iconUrl;
  String imageUrl;

  ImageLoadCallbackImpl(AdImages images, String iconUrl, String imageUrl, AdImages.ImagesLoadedListener listener) {
    JniLib1729765002.cV(this, images, iconUrl, imageUrl, listener, 1574);
  }

  @Override
  public final void onLoaded(Map<String, Bitmap> map) {
    JniLib1729765002.cV(this, map, 1573);
  }
}
