/*
 * InvocationHandler tied to a TpnSplashAd. Both its constructor and each proxied call are handed
 * to JniLib1729765002 routines, along with the proxy, the Method and its arguments.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TpnSplashAd$1 implements InvocationHandler {
    TpnSplashAd splashAd;

    TpnSplashAd$1(TpnSplashAd splashAd2) {
        JniLib1729765002.cV(this, splashAd2, 2160);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 2159);
    }
}
