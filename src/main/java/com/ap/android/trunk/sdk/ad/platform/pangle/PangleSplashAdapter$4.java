/*
 * InvocationHandler holding a PangleSplashAdapter. invoke passes the proxy, the Method and its
 * arguments to JniLib1729765002.cL and returns its result unchanged, so all proxied calls are
 * answered there.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PangleSplashAdapter$4 implements InvocationHandler {
    @Override
    public final Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        Object result;
        Object value = result = JniLib1729765002.cL(this, o, method, objects, 2032);
        Object copy = (Object) result;
        return value;
    }

    PangleSplashAdapter adapter;

    PangleSplashAdapter$4(PangleSplashAdapter adapter) {
        JniLib1729765002.cV(this, adapter, 2033);
    }
}
