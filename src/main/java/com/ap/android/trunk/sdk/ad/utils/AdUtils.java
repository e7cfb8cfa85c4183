/*
 * Holds four string constants, three of them public, and private static helpers that save and read
 * a string for a Context under a given name. The constructor and both helpers pass their arguments
 * to JniLib1729765002 with a fixed number, and readValue returns the result of cL cast to String.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class AdUtils {

    public static final String PREF_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String KEY_TYPE = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String KEY_VALUE = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public AdUtils() {
        JniLib1729765002.cV(this, 2380);
    }

    private static void saveValue(Context context, String prefName, String value) {
        JniLib1729765002.cV(context, prefName, value, 2381);
    }

    private static String readValue(Context context, String sPref, String base) {
        return (String) JniLib1729765002.cL(context, sPref, base, 2382);
    }

}
