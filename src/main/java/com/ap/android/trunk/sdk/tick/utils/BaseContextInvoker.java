/*
 * Calls one Context method that takes a single Intent on the innermost base context instead of on
 * whatever wrapper is passed in. The Method is looked up once at class load; invoke unwinds every
 * ContextWrapper layer and then invokes it. Any failure, including a lookup that found nothing and
 * left contextMethod null, is caught and logged rather than thrown.
 */
package com.ap.android.trunk.sdk.tick.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;

public final class BaseContextInvoker {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private static Method contextMethod;

    static {
        try {
            // getDeclaredMethod sees only methods declared on Context itself with exactly one
            // Intent parameter; on NoSuchMethodException contextMethod stays null.
            contextMethod = Context.class.getDeclaredMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{Intent.class});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private static Context unwrapContext(Context context) {
        // A wrapper around a wrapper is unwound layer by layer until a context that is not a
        // ContextWrapper remains; a null base context ends the loop and null is returned.
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static void invoke(Context context, Intent intent) {
        try {
            Context realContext = unwrapContext(context);
            // 通过反射在最内层的 base context 上调用
            contextMethod.invoke(realContext, intent);
        } catch (Throwable e) {
            LogUtils.sLog(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + e.toString());
        }
    }

    public BaseContextInvoker() {
        JniLib1729765002.cV(this, 5616);
    }
}
