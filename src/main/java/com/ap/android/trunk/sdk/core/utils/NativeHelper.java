/*
 * Gathers private static string helpers and a public executeWith(String, String). Each of these,
 * like the constructor, is a single JniLib1729765002 call carrying its arguments and an id. The
 * only state is a log tag.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class NativeHelper {
    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public NativeHelper() {
        JniLib1729765002.cV(this, 2931);
    }

    private static String decodeLong(long j) {
        return (String) JniLib1729765002.cL(j, 2933);
    }

    private static String decodeString(long j) {
        return (String) JniLib1729765002.cL(j, 2935);
    }

    private static String getDefaultString() {
        return (String) JniLib1729765002.cL(2932);
    }

    public static void executeWith(String str, String str2) {
        JniLib1729765002.cV(str, str2, 2934);
    }
}
