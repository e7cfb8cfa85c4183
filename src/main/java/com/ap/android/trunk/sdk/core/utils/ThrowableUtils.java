/*
 * Converts a Throwable's stack trace to a String by handing it to JniLib1729765002 under id 3344.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

public final class ThrowableUtils {
    public ThrowableUtils() { JniLib1729765002.cV(this, 3343); }

    public static String stackTraceToString(Throwable th) {
        return (String) JniLib1729765002.cL(th, 3344);
    }
}
