/*
 * Static cookie helper whose clearCookies takes no arguments and returns nothing.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

public final class CookieUtils {

    public CookieUtils() {
        JniLib1729765002.cV(this, 3150);
    }

    public static final void clearCookies() {
        JniLib1729765002.cV(3151);
    }

}
