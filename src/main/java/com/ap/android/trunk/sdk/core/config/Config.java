/*
 * Holds SDK-wide settings in public static fields, which the static block fills once when the
 * class loads, using StringHelper.bytesToString for the strings and literals for the pool size and
 * device flag. The constructor and splicing both pass their work to JniLib1729765002 with a fixed
 * integer argument.
 */
package com.ap.android.trunk.sdk.core.config;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class Config {
    public static String DEFAULT_CONFIG;
    public static int OKHTTP_THREAD_POOL_SIZE;
    public static String SDK_VERSION;
    public static String RELEASE_ID;
    public static String SDK_CHANNEL;
    public static boolean BLOCK_SPECIFIC_DEVICE;
    public static String SDK_MAIN_PKG;

    static {
        DEFAULT_CONFIG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        OKHTTP_THREAD_POOL_SIZE = 2;
        SDK_VERSION = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        RELEASE_ID =StringHelper.bytesToString(new byte[]{}, new byte[]{});
        SDK_CHANNEL = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        BLOCK_SPECIFIC_DEVICE = true;
        SDK_MAIN_PKG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    }

    public Config() {
        JniLib1729765002.cV(this, 2694);
    }

    // 由本地库实现
    public static String splicing(String url) {
        // The native result is cast to String, so a non-String result would throw
        // ClassCastException here.
        return (String) JniLib1729765002.cL(url, 2695);
    }

}
