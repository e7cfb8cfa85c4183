/*
 * Turns a finished HTTP download into a bitmap for an ImageLoader.BitmapCallback. success decodes
 * the received bytes and hands a decoded bitmap to the stored callback. Bytes that cannot be
 * decoded, or any error raised while decoding, go to notifyFailure instead. The remaining
 * HttpCallback hooks and both notify helpers pass their work to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ap.android.trunk.sdk.others.http.HttpCallback;
import com.fort.andJni.JniLib1729765002;

final class ImageLoader$1 implements HttpCallback {
    ImageLoader.BitmapCallback val$callback;

    @Override
    public final void cancel() {
        JniLib1729765002.cV(this, 2939);
    }

    ImageLoader$1(ImageLoader.BitmapCallback callback) {
        JniLib1729765002.cV(this, callback, 2941);
    }

    @Override
    public final void before() {
        JniLib1729765002.cV(this, 2938);
    }

    private void notifyFailure() {
        JniLib1729765002.cV(this, 2942);
    }

    @Override
    public final void fail(int i, String str) {
        JniLib1729765002.cV(this, i, str, 2940);
    }

    @Override
    public final void success(byte[] bArr) {
        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. It and every
        // other Throwable from decoding or from the listener end in notifyFailure instead of
        // escaping the HTTP callback. A null array also lands here, through the
        // NullPointerException on bArr.length.
        try {
            Bitmap bitmap = decodeBitmap(bArr);
            // BitmapFactory returns null, not an exception, when the bytes are not a decodable
            // image.
            if (bitmap != null) {
                // With no listener, a decoded bitmap is simply dropped.
                if (this.val$callback != null) {
                    this.val$callback.onBitmapLoaded(bitmap);
                }
            } else {
                notifyFailure();
            }
        } catch (OutOfMemoryError unused) {
            notifyFailure();
        } catch (Throwable unused2) {
            notifyFailure();
        }
    }

    private static Bitmap decodeBitmap(byte[] bArr) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so a 1000x1000 image takes
        // about 2 MB rather than 4 MB.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
    }

    private void notifySuccess(Bitmap bitmap) {
        JniLib1729765002.cV(this, bitmap, 2943);
    }

    @Override
    public final void after() {
        JniLib1729765002.cV(this, 2937);
    }
}
