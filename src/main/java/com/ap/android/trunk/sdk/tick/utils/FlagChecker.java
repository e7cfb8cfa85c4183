/*
 * Exposes a public isEnabled query and a private checkFlag, both returning the boolean from
 * JniLib1729765002.cZ with their own codes.
 */
package com.ap.android.trunk.sdk.tick.utils;

import com.fort.andJni.JniLib1729765002;

public final class FlagChecker {
    public FlagChecker() {
        JniLib1729765002.cV(this, 5625);
    }

    public static boolean isEnabled() {
        return JniLib1729765002.cZ(5626);
    }

    private static boolean checkFlag() {
        return JniLib1729765002.cZ(5627);
    }
}
