/*
 * Loads images by URL into a Map or a List, one index at a time. loadBitmapsToMap starts
 * loadMapRecursive at index 0 with a new HashMap, and loadBitmapsToList starts loadListRecursive
 * at index 0 with a new ArrayList. The two static access methods let other classes in the package
 * re-enter those private loaders at a later index, passing the same map or list and callback
 * along. Single downloads go through loadImage and report to a BitmapCallback.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImageLoader {
    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Outcome of one image load: either onFailure or onBitmapLoaded with the decoded bitmap.
     */
    public interface BitmapCallback {
        void onFailure();

        void onBitmapLoaded(Bitmap bitmap);
    }

    public interface Callback {
        void onComplete();
    }

    public interface MapCallback {
        void onLoaded(Map<String, Bitmap> map);
    }

    // Entry points for the per-image callbacks, which continue the chain with the next index.
    static void access$34300(Context context, String[] strArr, int i, List list, Callback callback) {
        loadListRecursive(context, strArr, i, list, callback);
    }

    static void access$34400(Context context, String[] strArr, int i, Map map, MapCallback mapCallback) {
        loadMapRecursive(context, strArr, i, map, mapCallback);
    }

    public ImageLoader() {
        JniLib1729765002.cV(this, 2952);
    }

    public static void loadImage(String str, BitmapCallback bitmapCallback) {
        JniLib1729765002.cV(str, bitmapCallback, 2953);
    }

    /**
     * Unlike loadBitmapsToList, this performs no null or empty check; the array goes straight to
     * loadMapRecursive.
     */
    public static void loadBitmapsToMap(Context context, MapCallback mapCallback, String... strArr) {
        loadMapRecursive(context, strArr, 0, new HashMap(), mapCallback);
    }

    private static void loadBitmapsToList(Context context, Callback callback, String... strArr) {
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        // With a null or empty array nothing is started, so the callback is never invoked and the
        // new list is discarded.
        if (strArr != null && strArr.length != 0) {
            loadListRecursive(context, strArr, 0, arrayList, callback);
        }
    }

    private static void loadMapRecursive(Context context, String[] strArr, int i, Map<String, Bitmap> map, MapCallback mapCallback) {
        JniLib1729765002.cV(context, strArr, i, map, mapCallback, 2955);
    }

    private static void loadListRecursive(Context context, String[] strArr, int i, List<Bitmap> list, Callback callback) {
        JniLib1729765002.cV(context, strArr, i, list, callback, 2954);
    }
}
