/*
 * Static helpers that each take a Context, for a stored string value, a long timestamp and a key
 * check. Only getStoredValue has a Java body: it reads SP_KEY through SharedPrefsStore's static
 * getString.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class PrefsHelper {
    private static final String SP_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String SP_FILE_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    // The bodies below are implemented in native code, selected by index.
    public PrefsHelper() {
        JniLib1729765002.cV(this, 3059);
    }

    public static void setSharedValue(Context context, String value) {
        JniLib1729765002.cV(context, value, 3061);
    }

    public static void setTimestamp(Context context, long timestamp) {
        JniLib1729765002.cV(context, timestamp, 3060);
    }

    public static long getTimestamp(Context context) {
        return JniLib1729765002.cJ(context, 3062);
    }


    public static boolean hasValue(Context context, String key) {
        return JniLib1729765002.cZ(context, key, 3063);
    }

    /**
     * Goes through the static SharedPrefsStore.getString rather than the singleton and passes an
     * empty default, so callers should treat an empty result as no stored value.
     */
    public static String getStoredValue(Context context) {
        return SharedPrefsStore.getString(context, SP_KEY, "");
    }

}
