/*
 * Invocation handler behind the native ad's listener proxy: it holds the helper and the
 * LoadCallback to notify, and every proxied call, with its Method and arguments, goes to
 * JniLib1729765002.cL, whose result is returned to the caller.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class FbNativeAdHelper$1 implements InvocationHandler {
    FbNativeAdHelper.LoadCallback loadCallback;
    FbNativeAdHelper helper;
    FbNativeAdHelper$1(FbNativeAdHelper nativeAdHelper, FbNativeAdHelper.LoadCallback cb) {
        JniLib1729765002.cV(this, nativeAdHelper, cb, 1417);
    }
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        Object returned = result = JniLib1729765002.cL(this, proxy, method, args, 1416);
        Object copy = result;
        return returned;
    }
}
