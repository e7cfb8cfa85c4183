/*
 * Holds an icon and a screenshot Bitmap for one ad. loadImages takes both URLs and an
 * AplTickImagesCallback, and the constructor, loadImages and recycle each make one
 * JniLib1729765002 call. The private static accessors take the holder as an explicit argument.
 * Each static setter returns the bitmap it stored, so it can be used inside an expression.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.graphics.Bitmap;

import com.fort.andJni.JniLib1729765002;

public final class AplTickImageHolder {

    Bitmap icon;

    Bitmap screenshot;

    private static Bitmap getIcon(AplTickImageHolder holder) {
        return holder.icon;
    }

    private static Bitmap setIcon(AplTickImageHolder holder, Bitmap anIcon) {
        holder.icon = anIcon;
        return anIcon;

    }

    private static Bitmap getScreenshot(AplTickImageHolder holder) {
        return holder.screenshot;
    }

    private static Bitmap setScreenshot(AplTickImageHolder holder, Bitmap aScreenshot) {
        holder.screenshot = aScreenshot;
        return aScreenshot;
    }

    private Bitmap getIcon() {
        return icon;
    }

    private Bitmap getScreenshot() {
        return screenshot;
    }

    public AplTickImageHolder() {
        JniLib1729765002.cV(this, 1263);
    }

    public final void recycle() {
        JniLib1729765002.cV(this, 1261);
    }

    public final void loadImages(String iconUrl, String imageUrl, AplTickImagesCallback callback) {
        JniLib1729765002.cV(this, iconUrl, imageUrl, callback, 1262);
    }

    /**
     * Receives both bitmaps in a single call, with the icon first and the screenshot second.
     */
    public interface AplTickImagesCallback {

        void onBitmapsLoaded(Bitmap icon, Bitmap screenshot);
    }

}
