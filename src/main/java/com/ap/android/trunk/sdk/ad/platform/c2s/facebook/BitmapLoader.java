/*
 * Holds an icon bitmap and an image bitmap for one ad, with loading by URL and a recycle step. The
 * constructor, loadBitmaps and recycle all hand their work to JniLib1729765002.cV. The static read
 * and write helpers let other classes in the package get and set the two bitmap fields.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

public final class BitmapLoader {

    /**
     * Receives both bitmaps in a single call, so a listener never sees only one of the pair.
     */
    public interface BitmapCallback {
        void onBitmapsLoaded(Bitmap iconBitmap, Bitmap imageBitmap);
    }

    Bitmap iconBitmap;
    Bitmap imageBitmap;

    private static Bitmap readIconBitmap(BitmapLoader loader) {
        return loader.iconBitmap;
    }

    /**
     * Returns its argument so a caller can store and use the bitmap in one expression;
     * writeImageBitmap does the same for the image field.
     */
    private static Bitmap writeIconBitmap(BitmapLoader loader, Bitmap iconBitmap) {
        loader.iconBitmap = iconBitmap;
        return iconBitmap;
    }

    private static Bitmap readImageBitmap(BitmapLoader loader) {
        return loader.imageBitmap;
    }

    private static Bitmap writeImageBitmap(BitmapLoader loader, Bitmap imageBitmap) {
        loader.imageBitmap = imageBitmap;
        return imageBitmap;
    }

    private Bitmap getIconBitmap() {
        return iconBitmap;
    }

    private Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public BitmapLoader() {
        JniLib1729765002.cV(this, 1431);
    }

    public final void loadBitmaps(String iconUrl, String imageUrl, final BitmapCallback callback) {
        JniLib1729765002.cV(this, iconUrl, imageUrl, callback, 1430);
    }

    public final void recycle() {
        JniLib1729765002.cV(this, 1429);
    }
}
