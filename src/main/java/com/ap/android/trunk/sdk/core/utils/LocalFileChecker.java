/*
 * Checks once, when the class loads, whether a file exists at FILE_PATH, and caches the answer in
 * fileExists next to two other static flags. enabled starts false.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.File;

public final class LocalFileChecker {

    private static final String FILE_PATH = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static boolean enabled = false;
    private static boolean cachedFlag;
    private static boolean fileExists;

    static {
        try {
            fileExists = new File(FILE_PATH).exists();
        } catch (Throwable e) {
            fileExists = false;
        }
    }

    // The bodies below are implemented in native code, selected by index.
    public LocalFileChecker() {
        JniLib1729765002.cV(this, 3094);
    }

    public static final boolean isEnabled() {
        return JniLib1729765002.cZ(3095);
    }

    private static void resetState() {
        JniLib1729765002.cV(3096);
    }
}
