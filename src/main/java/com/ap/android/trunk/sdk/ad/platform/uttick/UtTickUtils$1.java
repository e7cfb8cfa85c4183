/*
 * InvocationHandler that turns calls on a proxied init listener into InitCallback events. One
 * method name triggers onInitSuccess. Another logs args[1] and passes it to onInitFailed. Each
 * call returns a default value that matches the method's return type.
 */
package com.ap.android.trunk.sdk.ad.platform.uttick;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class UtTickUtils$1 implements InvocationHandler {
    InitCallback val$callback;

    UtTickUtils$1(InitCallback arg1) {
        JniLib1729765002.cV(this, arg1, 2228);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Method names are compared with String.equals against strings from StringHelper. A name
        // that matches neither branch leaves the callback untouched and still returns a default
        // value.
        if (method.getName().equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
            val$callback.onInitSuccess();
        } else if (method.getName().equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
            // Expects the failure call to carry at least two arguments with a String at index 1.
            // Fewer throws ArrayIndexOutOfBoundsException, and a non-String throws
            // ClassCastException at the cast below.
            LogUtils.e(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + args[1]);
            val$callback.onInitFailed((String) args[1]);
        }
        // 处理接口未定义方法返回值，防止空指针异常
        return defaultReturnValue(method);
    }

    /**
     * Returns "" for String, 0 for int and false for boolean. All other return types, including
     * void, get null.
     */
    private static Object defaultReturnValue(final Method method) {
        final Class<?> returnType = method.getReturnType();

        if (String.class == returnType) {
            return "";
        } else if (int.class == method.getReturnType()) {
            return 0;
        } else if (boolean.class == method.getReturnType()) {
            return false;
        }
        return null;
    }
}
