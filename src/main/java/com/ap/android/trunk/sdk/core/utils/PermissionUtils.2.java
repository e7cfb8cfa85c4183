package com.ap.android.trunk.sdk.core.utils;

import android.app.Activity;
import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class PermissionUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public PermissionUtils() {
        JniLib1729765002.cV(this, 3123);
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
