/*
 * InvocationHandler holding a PangleRewardVideoAdapter$1. invoke passes the proxy, the called
 * Method and its arguments to JniLib1729765002.cL and returns its result unchanged, so every
 * method of the proxied interface is answered there.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class PangleRewardVideoAdapter$1$1 implements InvocationHandler {
    @Override
    public final Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        Object result;
        Object value = result = JniLib1729765002.cL(this, o, method, objects, 2045);
        Object copy = (Object) result;
        return value;
    }

    PangleRewardVideoAdapter$1 outer;

    PangleRewardVideoAdapter$1$1(PangleRewardVideoAdapter$1 outer) {
        JniLib1729765002.cV(this, outer, 2046);
    }
}
