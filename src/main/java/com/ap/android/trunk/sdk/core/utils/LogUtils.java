/*
 * Static logging facade in which the two-argument level methods, the format variant and the
 * stack-trace and local-save helpers forward straight to Logger, while the Throwable overloads,
 * the debug flag queries and logSwitch call JniLib1729765002 instead.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

public class LogUtils {
    public static void i(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public LogUtils() {
        JniLib1729765002.cV(this, 2841);
    }

    public static void d(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public static String getStackTraceString(Throwable e) {
        return Logger.getStackTraceString(e);
    }

    public static void saveLogToLocal(String tag, String msg) {
        Logger.saveLogToLocal(tag, msg);
    }

    /**
     * Unlike the two-argument w, this overload does not pass through Logger.warn in Java.
     */
    public static void w(String tag, String msg, Throwable e) {
        JniLib1729765002.cV(tag, msg, e, 2846);
    }

    public static void sLog(String tag, String msg) {
        Logger.sLog(tag, msg);
    }

    public static void v(String tag, String msg) {
        Logger.verbose(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    /**
     * Like the Throwable overload of w, this bypasses Logger.error and goes to JniLib1729765002.
     */
    public static void e(String tag, String msg, Throwable e) {
        JniLib1729765002.cV(tag, msg, e, 2842);
    }

    public static boolean isDebug() {
        return JniLib1729765002.cZ(2843);
    }

    public static boolean isForceDebug() {
        return JniLib1729765002.cZ(2844);
    }

    public static void logSwitch(boolean logSwitch) {
        JniLib1729765002.cV(logSwitch, 2845);
    }

    /**
     * Java resolves a call with only a tag and a message to the two-argument d, so this varargs
     * form is used only when format arguments are supplied.
     */
    public static void d(String tag, String formatter, Object... argArray) {
        Logger.debugFormat(tag, formatter, argArray);
    }

}
