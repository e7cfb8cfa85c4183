/*
 * Acts as a reflective InvocationHandler bound to a KwaiSplashAd2; both the constructor and invoke
 * pass their arguments with a fixed integer to JniLib1729765002, and invoke returns that call's
 * result unchanged.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class KwaiSplashAd2$1 implements InvocationHandler {
    KwaiSplashAd2 kwaiSplashAd2;

    KwaiSplashAd2$1(KwaiSplashAd2 kwaiSplashAd2) {
        JniLib1729765002.cV(this, kwaiSplashAd2, 1651);
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        Object result = JniLib1729765002.cL(this, obj, method, objArr, 1650);
        return result;
    }
}
