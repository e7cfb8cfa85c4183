/*
 * An InvocationHandler holding an AplTickNativeProxy and an AplTickNativeCallback. Its
 * constructor, and every intercepted call with its proxy, method and arguments, go to
 * JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class AplTickNativeProxyHandler implements InvocationHandler {
    AplTickNativeProxy proxy;
    AplTickNativeProxy.AplTickNativeCallback callback;

    AplTickNativeProxyHandler(final AplTickNativeProxy proxy, final AplTickNativeProxy.AplTickNativeCallback callback) {
        JniLib1729765002.cV(this, proxy, callback, 1232);
    }

    @Override
    public final Object invoke(Object o, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, o, method, args, 1231);
    }
}
