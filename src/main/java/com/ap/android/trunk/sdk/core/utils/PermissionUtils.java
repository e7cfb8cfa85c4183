/*
 * Checks Android runtime permissions for the calling process. getDeniedPermissions tests each
 * requested permission against the current pid and uid and returns those not granted.
 * shouldShowPermissionRationale wraps the Activity call and returns false on error. The remaining
 * checks and requests are delegated to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import static com.ap.android.trunk.sdk.others.crypto.StringHelper.bytesToString;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    private static final String TAG = bytesToString(new byte[]{}, new byte[]{});

    // Returns the permissions that are not granted; on failure all requested ones.
    public static String[] getDeniedPermissions(Context context, String... permissions) {
        try {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                // PackageManager.PERMISSION_GRANTED is 0. Any other result, such as
                // PERMISSION_DENIED (-1), counts the permission as denied.
                if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != 0) {
                    denied.add(permission);
                }
            }
            // Returns an empty array when every permission is granted or none were passed.
            return denied.toArray(new String[denied.size()]);
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
            // Returns the caller's own array, so a failure is treated as every requested
            // permission being denied.
            return permissions;
        }
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String str) {
        try {
            return activity.shouldShowRequestPermissionRationale(str);
        } catch (Exception e) {
            LogUtils.w(TAG, "", e);
            // An exception is reported as "no rationale needed" rather than being propagated.
            return false;
        }
    }

    // Body is provided by the native library.
    public PermissionUtils() {
        JniLib1729765002.cV(this, 3001);
    }

    public static boolean hasPermission(Context context, String str) {
        return JniLib1729765002.cZ(context, str, 3002);
    }

    private static boolean hasPermission(Activity activity, int i) {
        return JniLib1729765002.cZ(activity, i, 3124);
    }

    private static boolean shouldShowRationale(Activity activity, int i) {
        return JniLib1729765002.cZ(activity, i, 3127);
    }

    public static boolean checkPermission(Context context, String str) {
        return JniLib1729765002.cZ(context, str, 3125);
    }

    private static void grantPermission(Context context, String str) {
        JniLib1729765002.cV(context, str, 3128);
    }

    public static void requestPermission(Context context, String str) {
        JniLib1729765002.cV(context, str, 3126);
    }
}
