/*
 * Every level writes under the BXSDK tag, and String.valueOf turns a null message into "null"
 * before it reaches Log.
 */
package com.alsatro.sdk.util;

import android.util.Log;

/**
 * SDK 日志输出，统一使用 BXSDK 标签
 */
public final class Logger2 {

    public static final String TAG = "BXSDK";

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String prefix, String msg) {
        // A null prefix or message appears as "null" in the joined text.
        info(prefix + msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
