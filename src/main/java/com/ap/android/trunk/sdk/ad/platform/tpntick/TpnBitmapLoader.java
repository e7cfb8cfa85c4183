/*
 * Holds two bitmaps and loads them through JniLib1729765002 calls. loadImage takes a url, a second
 * url and a LoadCallback, whose no-argument onLoaded signals completion without handing over any
 * bitmap. The result is therefore read from the package-private fields or through the private
 * accessors.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

/**
 * Loads two bitmaps, kept in {@link #mainBitmap} and {@link #backBitmap}.
 */
public final class TpnBitmapLoader {
    /**
     * Carries no data, so a listener must read mainBitmap and backBitmap itself once onLoaded
     * fires.
     */
    public interface LoadCallback {

        void onLoaded();
    }

    /**
     * Package-private, so code in the same package can read or replace these without the
     * accessors.
     */
    Bitmap mainBitmap;
    Bitmap backBitmap;

    /**
     * Static accessors take the loader explicitly, so they read from an instance given as an
     * argument; being private, they are only callable inside TpnBitmapLoader and its nested types.
     */
    private static Bitmap mainBitmapOf(TpnBitmapLoader loader) {
        return loader.mainBitmap;
    }

    /**
     * Returns the bitmap just stored, the same value an assignment expression would give.
     */
    private static Bitmap setMainBitmap(TpnBitmapLoader loader, Bitmap bitmap) {
        loader.mainBitmap = bitmap;
        return bitmap;
    }

    private static Bitmap backBitmapOf(TpnBitmapLoader loader) {
        return loader.backBitmap;
    }

    private static Bitmap setBackBitmap(TpnBitmapLoader loader, Bitmap bitmap) {
        loader.backBitmap = bitmap;
        return bitmap;
    }

    /**
     * Instance form of mainBitmapOf, returning the same field.
     */
    private Bitmap getMainBitmap() {
        return mainBitmap;
    }

    private Bitmap getBackBitmap() {
        return backBitmap;
    }

	public TpnBitmapLoader() {
		JniLib1729765002.cV(this, 2113);
	}

	private void loadImages() {
		JniLib1729765002.cV(this, 2114);
	}

	/**
	 * The final parameters could be captured by an anonymous or local class; the three values
	 * match the constructor arguments of TpnBitmapLoader$1.
	 */
	private void loadImage(String url, final String backUrl, final LoadCallback callback) {
		JniLib1729765002.cV(this, url, backUrl, callback, 2115);
	}
}
