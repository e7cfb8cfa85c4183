/*
 * Reflective listener for FbNativeSplashAd. Every method the SDK calls on the proxy goes through
 * invoke, which passes the proxy, the method and the arguments to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class NativeSplashInvocationHandler implements InvocationHandler {
    FbNativeSplashAd owner;

    NativeSplashInvocationHandler(FbNativeSplashAd fbNativeSplashAd) {
        JniLib1729765002.cV(this, fbNativeSplashAd, 1506);
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        // Whatever JniLib1729765002.cL returns becomes the proxied method's result, so it has to
        // suit that method's return type.
        return JniLib1729765002.cL(this, obj, method, objArr, 1505);
    }
}
