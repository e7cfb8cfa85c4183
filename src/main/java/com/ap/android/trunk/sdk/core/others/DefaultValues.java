/*
 * Holds public static constants that give a null String and a zero int, long, double and float for
 * other code to read.
 */
package com.ap.android.trunk.sdk.core.others;

import com.fort.andJni.JniLib1729765002;

public final class DefaultValues {

    public static final String nullString = null;
    /**
     * The four primitive fields are compile-time constants, so Java copies their values into the
     * classes that use them; changing one needs those callers to be recompiled.
     */
    public static final int zeroInt = 0;
    public static final long zeroLong = 0L;
    public static final double zeroDouble = 0.0d;
    public static final float zeroFloat = 0.0f;

    public DefaultValues() {
        JniLib1729765002.cV(this, 2703);
    }
}
