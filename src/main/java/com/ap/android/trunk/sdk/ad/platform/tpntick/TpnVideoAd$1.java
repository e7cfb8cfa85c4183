/*
 * InvocationHandler bound to a TpnVideoAd. Both construction and each proxied call are forwarded
 * to JniLib1729765002 routines, with the proxy, Method and arguments.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TpnVideoAd$1 implements InvocationHandler {
    TpnVideoAd videoAd;

    TpnVideoAd$1(TpnVideoAd videoAd2) {
        JniLib1729765002.cV(this, videoAd2, 2145);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 2144);
    }
}
