/*
 * Passes a Context to a native routine and returns that routine's result cast to a String.
 */
package com.ap.android.trunk.sdk.core.extra;

import android.content.Context;

import com.fort.andJni.JniLib1729765002;

public class AndroidIDUtils {
    public AndroidIDUtils() {
        JniLib1729765002.cV(this, 2696);
    }

    public static String getAndroidID(Context context) {
        // The cast throws ClassCastException if the native call returns something other than a
        // String; a null result is returned as null.
        return (String) JniLib1729765002.cL(context, 2697);
    }
}
