/*
 * Scales a bitmap so it covers the requested size, then crops the overflow through cropBitmap so
 * the result has exactly that size. An ARGB_8888 input is first copied to RGB_565 and the source
 * is recycled, so the caller's bitmap is unusable afterwards in that case.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class BitmapUtils {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Scales the bitmap so that it covers the target size, then crops it to that size.
     */
    public static Bitmap scaleAndCrop(Bitmap bitmap, int desWidth, int desHeight) throws Exception {
        Bitmap tmpBmp = bitmap;
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            // RGB_565 drops alpha and stores 2 bytes per pixel instead of 4; the copy is mutable.
            tmpBmp = bitmap.copy(Bitmap.Config.RGB_565, true);
            // Recycled before scaling, so a later failure cannot fall back to the original bitmap.
            bitmap.recycle();
        }

        int tmpWidth = tmpBmp.getWidth();
        int tmpHeight = tmpBmp.getHeight();

        Matrix tmpMatrix = new Matrix();
        // Taking the larger ratio makes both scaled sides at least the target; e.g. 200x100 into
        // 100x100 gives max(0.5, 1.0) = 1.0, keeping 200x100.
        float scale = Math.max((float) desWidth / tmpWidth, (float) desHeight / tmpHeight);
        tmpMatrix.postScale(scale, scale);
        int x = 0;
        int y = 0;

        try {
            Bitmap scaleBmp = Bitmap.createBitmap(tmpBmp, 0, 0, tmpWidth, tmpHeight, tmpMatrix, true);
            int bWidth = scaleBmp.getWidth();
            int bHeight = scaleBmp.getHeight();


            // Centres horizontally; in the 200x100 example, x = (200 - 100) / 2 = 50.
            if (bWidth > desWidth)
                x = (bWidth - desWidth) / 2;

            // when the height is cropped, the crop starts at the left edge
            if (bHeight > desHeight) {
                y = (bHeight - desHeight) / 2;
                x = 0;
            }

            return cropBitmap(scaleBmp, x, y, desWidth, desHeight);
        } catch (OutOfMemoryError oom) {
            // Only failures from scaling and cropping reach here; the RGB_565 copy sits outside
            // this try, so an OutOfMemoryError there propagates unchanged.
            LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), oom);
            throw new RuntimeException(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
    }

    public BitmapUtils() {
        JniLib1729765002.cV(this, 2384);
    }

    private static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int desWidth, int desHeight) throws Exception {
        return (Bitmap) JniLib1729765002.cL(bitmap, x, y, desWidth, desHeight, 2385);
    }

}
