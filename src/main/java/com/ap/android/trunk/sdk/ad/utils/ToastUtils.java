/*
 * Shows a text message through a Context; showMessage and the constructor both run through
 * JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

/**
 * 封装吐司提示工具器
 */
public final class ToastUtils {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public ToastUtils() {
        JniLib1729765002.cV(this, 2451);
    }

    public static void showMessage(Context context, String text) {
        JniLib1729765002.cV(context, text, 2452);
    }
}
