/*
 * Sets up exception capture from a context, a token and an enabled flag, with most steps carried
 * out in JniLib1729765002 calls. The one routine written out in Java writes a stack dump of every
 * live thread to a PrintWriter. The access$ methods let other classes in the package reach the
 * private members.
 */
package com.ap.android.trunk.sdk.excaught;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.PrintWriter;
import java.util.Map;

/**
 * 捕获异常
 */
public class APExceptionCaught {
    private static final String TAG = "com.ap.android.trunk.sdk.excaught.APExceptionCaught";

    // Package-level access to private members
    static void access$000() {
        stuffAfterRemoteConfigLoaded();
    }

    static boolean access$100() {
        return isRecordAllThreads;
    }

    static void access$200(PrintWriter writer) {
        addAllThreadInformationToCrash(writer);
    }

    static void access$300(String tag, int errRetryTime) {
        doRecord(tag, errRetryTime);
    }

    public APExceptionCaught() {
        JniLib1729765002.cV(this, 4242);
    }

    public static void init(Context context, String token, boolean enabled) {
        JniLib1729765002.cV(context, token, enabled, 4244);
    }

    private static void doRecord(String tag, int errRetryTime) {
        JniLib1729765002.cV(tag, errRetryTime, 4243);
    }

    private static void addAllThreadInformationToCrash(
            final PrintWriter writer) {
        // Thread.getAllStackTraces returns a snapshot of the live threads and their frames, so
        // threads started after this call are left out, and entries are visited in the map's
        // iteration order.
        final Map<Thread, StackTraceElement[]> allStackTraces = Thread
                .getAllStackTraces();
        for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces
                .entrySet()) {
            final StackTraceElement[] stackTrace = entry.getValue();
            final Thread thread = entry.getKey();
            // Entries with a null thread or null trace are skipped. For example, one thread with 3
            // frames gives 5 lines: a blank separator, a heading made of the
            // StringHelper.bytesToString result followed by the thread name, then one line per
            // frame.
            if (stackTrace != null && thread != null) {
                writer.println();
                writer.println(StringHelper.bytesToString(new byte[]{}, new byte[]{})
                        + thread.getName());
                final int length = stackTrace.length;
                for (int i = 0; i < length; ++i) {
                    writer.println(stackTrace[i].toString());
                }
            }
        }
    }

    private static boolean hasInited = false;
    private static boolean isRecordAllThreads;

    private static void stuffAfterRemoteConfigLoaded() {
        JniLib1729765002.cV(4245);
    }

}
