/*
 * Static helpers for the network SDK. init passes the context, app secret, spot id and callback to
 * JniLib1729765002. The private helpers report SDK readiness and debug mode, and read a title,
 * description, icon URL, click URL, image URL and duration from a JSONObject, each through its own
 * call number.
 */
package com.ap.android.trunk.sdk.ad.platform.uttick;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import org.json.JSONObject;

public final class UtTickUtils {
    /**
     * Built once when the class loads, from StringHelper.bytesToString.
     */
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public UtTickUtils() {
        JniLib1729765002.cV(this, 2229);
    }

    public static void init(Context context, String appSecret, String spotId, InitCallback callback) {
        // Static, so it runs without creating an instance, and the constructor's JniLib1729765002
        // call is not made.
        JniLib1729765002.cV(context, appSecret, spotId, callback, 2231);
    }

    private static boolean isSdkReady() {
        return JniLib1729765002.cZ(2232);
    }

    private static boolean isDebugMode() {
        return JniLib1729765002.cZ(2234);
    }

    private final static String parseTitle(final JSONObject json) {
        return (String) JniLib1729765002.cL(json, 2230);
    }

    private final static String parseDescription(final JSONObject json) {
        return (String) JniLib1729765002.cL(json, 2233);
    }

    private final static String parseIconUrl(final JSONObject json) {
        return (String) JniLib1729765002.cL(json, 2237);
    }

    private final static String parseClickUrl(final JSONObject json) {
        return (String) JniLib1729765002.cL(json, 2238);
    }

    private final static String parseImageUrl(final JSONObject json) {
        return (String) JniLib1729765002.cL(json, 2235);
    }

    private final static int parseDuration(final JSONObject json) {
        // Uses the int-returning call variant, so unlike the String parsers above no cast is
        // needed.
        return JniLib1729765002.cI(json, 2236);
    }
}
