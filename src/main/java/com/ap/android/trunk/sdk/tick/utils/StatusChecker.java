/*
 * Wraps one private boolean check whose result comes from JniLib1729765002.cZ with code 5624.
 */
package com.ap.android.trunk.sdk.tick.utils;

import com.fort.andJni.JniLib1729765002;

public final class StatusChecker {
    public StatusChecker() {
        JniLib1729765002.cV(this, 5623);
    }

    private static boolean checkStatus() {
        return JniLib1729765002.cZ(5624);
    }
}
