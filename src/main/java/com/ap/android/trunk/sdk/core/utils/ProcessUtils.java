/*
 * Finds the name of the running process by matching its pid in ActivityManager's list of running
 * processes. From that name it tells whether the code runs outside the main process, whose name
 * equals the package name. Construction and two other helpers are delegated to native code with
 * fixed ids.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class ProcessUtils {

    public static String currentProcessName;

    public static String getCurrentProcessName(Context context) {
        try {
            String processName = "";
            int processId = android.os.Process.myPid();
            String service = StringHelper.bytesToString(new byte[]{}, new byte[]{});
            ActivityManager activityManager = (ActivityManager) context.getSystemService(service);
            // The first entry whose pid matches supplies the name. No match leaves "", and any
            // Throwable, such as a null list, returns null.
            for (ActivityManager.RunningAppProcessInfo procInfo : activityManager.getRunningAppProcesses()) {
                if (procInfo.pid == processId) {
                    processName = procInfo.processName;
                    break;
                }
            }
            return processName;
        } catch (Throwable e) {
            return null;
        }
    }

    // Runs in another process than the app's main one.
    public static boolean isSubProcess(Context context) {
        String processName = getCurrentProcessName(context);
        // Both "" and null count as not being a sub-process, so an unknown name is treated as the
        // main process.
        return processName != null && processName.length() > 0 && !processName.equals(context.getPackageName());
    }

    public ProcessUtils() {
        JniLib1729765002.cV(this, 3027);
    }

    public static boolean checkProcess(Context context) {
        return JniLib1729765002.cZ(context, 3028);
    }

    private static String resolveProcessName(Context context) {
        return (String) JniLib1729765002.cL(context, 3029);
    }

}
