/*
 * Used as on(clazz).call(name, args).result. call scans the public methods for a static one with
 * that name whose parameters fit the arguments and invokes the first match through RefUtils. When
 * none matches, result keeps its earlier value, or null on a new instance.
 */
package com.ap.android.trunk.sdk.core.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 按名称与参数调用一个类的静态方法，结果在 result 中
 */
public final class ReflectUtils {
    private final Class clazz;
    public Object result;

    private ReflectUtils(Class clazz) {
        this.clazz = clazz;
    }

    public static ReflectUtils on(Class clazz) {
        return new ReflectUtils(clazz);
    }

    // Calls the first static method with that name whose parameters take the arguments.
    public ReflectUtils call(String name, Object[] args) {
        // getMethods has no fixed order, so among overloads that all accept the arguments, which
        // one runs is not defined.
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers()) && accepts(method.getParameterTypes(), args)) {
                // clazz is passed as the receiver, which invoke ignores for a static method; a
                // failed call leaves null in result.
                result = RefUtils.invokeMethod(clazz, method, args);
                break;
            }
        }
        return this;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument fits any parameter, and primitive parameters aren't checked here;
            // invoke unboxes them, and a mismatch there ends as a null result.
            if (args[i] != null && !types[i].isPrimitive() && !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
