/*
 * InvocationHandler bound to one UtTickBannerAd. Each method invoked on the proxy it backs is
 * passed, with the proxy and arguments, to JniLib1729765002, and that result is returned.
 */
package com.ap.android.trunk.sdk.ad.platform.uttick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Proxy handler whose work is done in native code.
final class UtTickBannerAd$1 implements InvocationHandler {
    UtTickBannerAd val$ad;

    UtTickBannerAd$1(UtTickBannerAd arg1) {
        JniLib1729765002.cV(this, arg1, 2213);
    }

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 2212);
    }
}
