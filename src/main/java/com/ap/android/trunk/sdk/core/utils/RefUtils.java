/*
 * Reflection lookups and calls that never throw. Each one catches any Throwable, logs a warning
 * and returns null, so callers must check for null. A null from invokeMethod looks the same as a
 * method that returned null.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 反射工具：找不到或调用失败时返回 null
 */
public final class RefUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public static Class getClass(String className) {
        try {
            // Class.forName also runs the class's static initializers when it loads the class.
            return Class.forName(className);
        } catch (Throwable e) {
            LogUtils.w(TAG, e.toString());
            return null;
        }
    }

    public static Method getMethod(Class clazz, String name, Class<?>... parameterTypes) {
        try {
            // getMethod finds public methods only, inherited ones included.
            return clazz.getMethod(name, parameterTypes);
        } catch (Throwable e) {
            LogUtils.w(TAG, e.toString());
            return null;
        }
    }

    // A public method, else a declared one made accessible.
    public static Method getMethodWithBestTry(Class clazz, String name, Class<?>... parameterTypes) {
        Method method = getMethod(clazz, name, parameterTypes);
        if (method != null) {
            return method;
        }
        try {
            // getDeclaredMethod also finds non-public methods, but only those declared in clazz
            // itself, not in its superclasses.
            method = clazz.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            LogUtils.w(TAG, e.toString());
            return null;
        }
    }

    public static Object invokeMethod(Object receiver, Method method, Object... args) {
        try {
            // An exception thrown by the called method is also swallowed; for a static method the
            // receiver is ignored.
            return method.invoke(receiver, args);
        } catch (Throwable e) {
            LogUtils.w(TAG, e.toString());
            return null;
        }
    }

    public static Object newInterfaceInstance(Class clazz, InvocationHandler handler) {
        try {
            // The proxy implements just clazz, with clazz's own class loader; a class that isn't
            // an interface makes newProxyInstance throw, which gives null.
            return Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, handler);
        } catch (Throwable e) {
            LogUtils.w(TAG, e.toString());
            return null;
        }
    }
}
