/*
 * Acts as a reflective InvocationHandler bound to a VgVideoAd; its constructor and invoke pass
 * their arguments with a fixed integer to JniLib1729765002, and invoke returns that result.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.vg;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class VgVideoAd$1 implements InvocationHandler {
    VgVideoAd vgVideoAd;

    VgVideoAd$1(VgVideoAd vgVideoAd) {
        JniLib1729765002.cV(this, vgVideoAd, 1689);
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Object result = JniLib1729765002.cL(this, obj, method, objArr, 1688);
        return result;
    }
}
