/*
 * Singleton whose constructor resolves a class from a name built by StringHelper and then looks up
 * a Method on it, storing the result in the static lookupMethod. loadClass, findMethod and
 * decodeName pass their argument to JniLib1729765002.cL and cast what comes back.
 */
package com.ap.android.trunk.sdk.others.util;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;

public class MethodLookup {
    private static MethodLookup instance;

    /**
     * Set by the constructor, so through getInstance it is filled once.
     */
    private static Method lookupMethod;

    private static final String EMPTY_NAME = "";

    // 私有构造函数，防止外部实例化
    private MethodLookup() {
        // The order is name, then class, then method; any failure surfaces during the first
        // getInstance call.
        lookupMethod = findMethod(loadClass(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
    }

    // 获取单例实例的方法
    public static MethodLookup getInstance() {
        if (null == instance) {
            synchronized (MethodLookup.class) {
                if (null == instance) {
                    instance = new MethodLookup();
                }
            }
        }
        return instance;
    }

    public static String decodeName(String encodedData) {
        return (String) JniLib1729765002.cL(encodedData, 4836);
    }

    private static Class loadClass(String className) {
        return (Class) JniLib1729765002.cL(className, 4838);
    }

    private static Method findMethod(Class<?> clazz) {
        return (Method) JniLib1729765002.cL(clazz, 4837);
    }
}
