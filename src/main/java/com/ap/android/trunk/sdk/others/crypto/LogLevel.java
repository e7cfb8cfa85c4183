/*
 * Holds the SDK's internal log threshold, which starts at android.util.Log.DEBUG; getLevel and
 * setLevel both run in JniLib1729765002 calls.
 */
package com.ap.android.trunk.sdk.others.crypto;

import android.util.Log;

import com.fort.andJni.JniLib1729765002;

/**
 * SDK 内部日志等级管理
 */
public final class LogLevel {
    public LogLevel() {
        JniLib1729765002.cV(this, 4247);
    }

    private static int level = Log.DEBUG;

    public static int getLevel() {
        return JniLib1729765002.cI(4248);
    }

    public static void setLevel(final int level) {
        JniLib1729765002.cV(level, 4249);
    }
}
