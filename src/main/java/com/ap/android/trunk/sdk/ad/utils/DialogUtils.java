/*
 * Static helper that shows a message dialog in an Activity with separate listeners for its confirm
 * and cancel buttons. DialogUtils$1 and DialogUtils$2 each pair a Dialog with one OnClickListener.
 * The dialog building itself runs in JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.app.Activity;
import android.view.View;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

/**
 * 对话框对象生成工具器
 *
 */
public final class DialogUtils {

    private static final String tag = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public DialogUtils() {
        JniLib1729765002.cV(this, 2404);
    }

    /**
     * 显示对话框。
     *
     * @param activity       :对话框所在的Activity
     * @param msg            :需要提示的文字信息
     * @param postiveAction  :对话框确认按钮监听器
     * @param negativeAction :对话框取消按钮监听器
     */
    public static void showDialog(Activity activity, String msg,
                                  View.OnClickListener postiveAction, View.OnClickListener negativeAction) {
        // Static call, so only the four arguments are handed on, with no receiver object.
        JniLib1729765002.cV(activity, msg, postiveAction, negativeAction, 2405);
    }

}
