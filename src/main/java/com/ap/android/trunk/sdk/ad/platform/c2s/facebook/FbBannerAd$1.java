/*
 * Invocation handler for a dynamic proxy used by FbBannerAd; each proxied call, with its Method
 * and arguments, goes to JniLib1729765002.cL, and that result is returned to the proxy's caller.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class FbBannerAd$1 implements InvocationHandler {
    @SuppressWarnings("unused")
    FbBannerAd bannerAd;

    FbBannerAd$1(FbBannerAd bannerAd) {
        JniLib1729765002.cV(this, bannerAd, 1402);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        Object returned = result = JniLib1729765002.cL(this, proxy, method, args, 1401);
        Object copy = result;
        return returned;
    }
}
