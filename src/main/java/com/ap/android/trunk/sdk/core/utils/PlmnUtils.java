/*
 * getPLMN passes the Context to JniLib1729765002 and casts the returned object to String.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

import com.fort.andJni.JniLib1729765002;

public class PlmnUtils {
    public PlmnUtils() {
        JniLib1729765002.cV(this, 2865);
    }

    public static String getPLMN(Context context) {
        return (String) JniLib1729765002.cL(context, 2866);
    }
}
