/*
 * Second InvocationHandler for UtTickVideoAd, with numbers distinct from UtTickVideoAd$1. Proxied
 * calls are passed with their arguments to JniLib1729765002, and its result is returned.
 */
package com.ap.android.trunk.sdk.ad.platform.uttick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Proxy handler whose work is done in native code.
final class UtTickVideoAd$2 implements InvocationHandler {
    UtTickVideoAd val$ad;

    UtTickVideoAd$2(UtTickVideoAd arg1) {
        JniLib1729765002.cV(this, arg1, 2242);
    }

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 2241);
    }
}
