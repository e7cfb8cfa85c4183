/*
 * Reflection helpers that load classes, find methods and constructors, read static fields, invoke
 * members and build dynamic proxies. The shown lookup and call helpers turn a failure into a
 * logged warning and a null result instead of an exception. A caller finds a Method or Constructor
 * first and then passes it to invokeMethod or createInstance. newProxy takes a class and an
 * InvocationHandler, the same pair ReflectUtils2$1 holds. loadClass, getStaticValue, getStaticInt,
 * getStringArg and newProxy run through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectUtils2 {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Builds a prefix, then for each non-null argument its class name, a separator, its toString
     * and a newline, then a suffix; a null array gets a fixed placeholder between prefix and
     * suffix instead.
     */
    private static String describeArgs(Object[] objects) {StringBuilder builder = new StringBuilder();
        builder.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        if (objects == null) {
            builder.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        } else {
            for (Object object : objects) {
                // getClass never returns null for a non-null object, so only null elements are
                // skipped, and they leave no line.
                if (object != null && object.getClass() != null) {
                    builder.append(object.getClass().getName());
                    builder.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    builder.append(object);
                    builder.append("\n");
                }
            }

            // Drops the trailing newline left by the last printed element. If no element was
            // printed, it removes the last character of whatever the prefix appended instead, and
            // it throws StringIndexOutOfBoundsException if the builder is empty.
            builder.deleteCharAt(builder.length() - 1);
        }

        builder.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        return builder.toString();
    }

    /**
     * getMethod finds public methods only, inherited ones included; a missing method is logged and
     * yields null, so check for null before invokeMethod. A null clazz throws
     * NullPointerException, which is not caught.
     */
    private static Method findMethod(Class clazz, String name, Class<?>... parameterTypes) {
        Method result;
        try {
            result = clazz.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        }

        return result;
    }

    /**
     * getDeclaredMethod sees every access level but only methods declared on this class itself,
     * not on superclasses; a missing one yields null.
     */
    private static Method findDeclaredMethod(Class clazz, String name, Class<?>... parameterTypes) {
        Method result;
        try {
            result = clazz.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        }

        return result;
    }

    /**
     * receiver may be null for a static method. Access failures, exceptions thrown by the target
     * and any other Exception, including a null method or wrong argument types, give null, so null
     * here can mean failure, a null return or a void method.
     */
    private static Object invokeMethod(Object receiver, Method method, Object... args) {
        Object result;
        try {
            result = method.invoke(receiver, args);
        } catch (IllegalAccessException e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        } catch (InvocationTargetException e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        }

        return result;
    }

    /**
     * getConstructor finds public constructors only; a missing one is logged and yields null.
     */
    private static Constructor findConstructor(Class clazz, Class<?>... parameterTypes) {
        Constructor result;
        try {
            result = clazz.getConstructor(parameterTypes);
        } catch (NoSuchMethodException e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        }

        return result;
    }

    /**
     * Only the three checked reflection exceptions are caught; IllegalArgumentException from wrong
     * arguments, or NullPointerException from a null constructor, reaches the caller.
     */
    private static Object createInstance(Constructor constructor, Object... args) {
        Object result;
        try {
            result = constructor.newInstance(args);
        } catch (InstantiationException e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        } catch (IllegalAccessException e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        } catch (InvocationTargetException e) {
            LogUtils.w(TAG, e.toString());
            result = null;
        }

        return result;
    }

    public ReflectUtils2() {
        JniLib1729765002.cV(this, 2421);
    }

    private static Class loadClass(String className) {
        return (Class) JniLib1729765002.cL(className, 2422);
    }

    private static Object getStaticValue(Class clazz, final String name) {
        return JniLib1729765002.cL(clazz, name, 2423);
    }

    private static Object newProxy(Class clazz, final InvocationHandler handler) {
        return JniLib1729765002.cL(clazz, handler, 2424);
    }

    private static String getStringArg(Object[] args, int index, String defaultValue) {
        return (String) JniLib1729765002.cL(args, index, defaultValue, 2425);
    }

    private static int getStaticInt(Class clazz, String name) {
        return JniLib1729765002.cI(clazz, name, 2426);
    }
}
