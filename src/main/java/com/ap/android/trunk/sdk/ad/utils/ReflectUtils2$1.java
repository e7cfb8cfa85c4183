/*
 * InvocationHandler holding a Class and another InvocationHandler, for use behind a
 * java.lang.reflect.Proxy; each proxied call arrives at invoke, whose result is computed in
 * JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class ReflectUtils2$1 implements InvocationHandler {
    ReflectUtils2$1(Class clazz, InvocationHandler handler)
    {
        JniLib1729765002.cV(this, clazz, handler, 2420);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 2419);
    }

    Class clazz;

    InvocationHandler handler;
}
