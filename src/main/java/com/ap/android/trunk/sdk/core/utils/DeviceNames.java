/*
 * Holds two private static lookups, each returning a String taken from JniLib1729765002, plus a
 * public constructor that also calls it.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

public final class DeviceNames {
    public DeviceNames() {
        JniLib1729765002.cV(this, 2958);
    }

    private static String getKeyName() {
        return (String) JniLib1729765002.cL(2959);
    }

    private static String getValueName() {
        return (String) JniLib1729765002.cL(2960);
    }
}
