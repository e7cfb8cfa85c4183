/*
 * Acts as a reflective InvocationHandler holding an InitCallback; its constructor and invoke pass
 * their arguments with a fixed integer to JniLib1729765002, and invoke returns that result to the
 * proxy's caller.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.vg;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class VgUtils$1 implements InvocationHandler {
    InitCallback initCallback;

    VgUtils$1(InitCallback initCallback) {
        JniLib1729765002.cV(this, initCallback, 1681);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        result = JniLib1729765002.cL(this, proxy, method, args, 1680);
        return result;
    }

}
