/*
 * Reads and saves a device identifier; cachedDeviceId is a package-visible static that any class
 * in this package can read or overwrite without locking.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

import com.fort.andJni.JniLib1729765002;

public final class DeviceIdUtils {
    static String cachedDeviceId;

    public DeviceIdUtils() {
        JniLib1729765002.cV(this, 3130);
    }

    static String readDeviceId(Context context) {
        return (String) JniLib1729765002.cL(context, 3131);
    }

    private static void saveDeviceId(String str) {
        JniLib1729765002.cV(str, 3132);
    }

}
