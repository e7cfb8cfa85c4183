/*
 * Serves as a java.lang.reflect.InvocationHandler that keeps a DynamicConfig and a
 * CallbackProxy.Callback. Its constructor and every proxied method call go to JniLib1729765002
 * under fixed ids, and the value returned to the proxy is whatever that call returns.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class CallbackHandler implements InvocationHandler {
    DynamicConfig dynamicConfig;
    CallbackProxy.Callback callback;

    CallbackHandler(DynamicConfig dynamicConfig, CallbackProxy.Callback callback) {
        JniLib1729765002.cV(this, dynamicConfig, callback, 3257);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object returnValue = JniLib1729765002.cL(this, proxy, method, args, 3256);
        return returnValue;
    }
}
