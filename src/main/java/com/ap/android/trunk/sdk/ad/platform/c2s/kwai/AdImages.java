/*
 * Holds an ad's icon and main image as Bitmaps. Load takes the two URLs and a listener, and it and
 * release both work through JniLib1729765002. ImagesLoadedListener receives both bitmaps in a
 * single call. The static read and store helpers give direct access to the two fields, and each
 * store returns the Bitmap it has just set.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

public final class AdImages {

  Bitmap icon;
  Bitmap image;

  private static Bitmap readIcon(AdImages images) {
    return images.icon;
  }

  private static Bitmap storeIcon(AdImages images, Bitmap icon) {
    images.icon = icon;
    return icon;
  }

  private static Bitmap readImage(AdImages images) {
    return images.image;
  }

  private static Bitmap storeImage(AdImages images, Bitmap image) {
    images.image = image;
    return image;
  }

  private Bitmap getIcon() {
    return icon;
  }

  private Bitmap getImage() {
    return image;
  }

  public AdImages() {
    JniLib1729765002.cV(this, 1577);
  }

  public final void release() {
    JniLib1729765002.cV(this, 1575);
  }

  public final void load(String iconUrl, String imageUrl, AdImages.ImagesLoadedListener listener) {
    JniLib1729765002.cV(this, iconUrl, imageUrl, listener, 1576);
  }

  public interface ImagesLoadedListener {

    void onLoaded(Bitmap icon, Bitmap image);
  }
}
