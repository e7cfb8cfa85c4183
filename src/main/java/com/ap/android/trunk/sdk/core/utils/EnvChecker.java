/*
 * Offers device environment checks through static methods, each tied to a fixed id. Only isRooted
 * is public among the checks; the others are private. EMPTY_VALUE is a public constant whose value
 * is null.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

// All members are implemented in native code.
public final class EnvChecker {
    /**
     * Because this is null, calling equals on it throws, so any comparison with it needs a
     * null-safe check.
     */
    public static final String EMPTY_VALUE = null;

    public EnvChecker() {
        JniLib1729765002.cV(this, 3245);
    }

    public static boolean isRooted() {
        return JniLib1729765002.cZ(3246);
    }

    private static boolean hasSuFile() {
        return JniLib1729765002.cZ(3247);
    }

    private static String getBuildTags() {
        return (String) JniLib1729765002.cL(3248);
    }

    private static boolean isDebuggerAttached() {
        return JniLib1729765002.cZ(3249);
    }

    private static String getSystemProp() {
        return (String) JniLib1729765002.cL(3250);
    }

    private static boolean isHooked() {
        return JniLib1729765002.cZ(3251);
    }

    private static String getSerialNo() {
        return (String) JniLib1729765002.cL(3252);
    }

    private static String getBootId() {
        return (String) JniLib1729765002.cL(3253);
    }
}
