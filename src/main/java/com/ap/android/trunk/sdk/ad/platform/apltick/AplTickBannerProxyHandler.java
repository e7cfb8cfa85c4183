/*
 * A dynamic-proxy InvocationHandler tied to one AplTickBannerAd. Its constructor, and every
 * intercepted call with its proxy, method and arguments, go straight to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class AplTickBannerProxyHandler implements InvocationHandler {

    AplTickBannerAd ad;

    AplTickBannerProxyHandler(final AplTickBannerAd ad) {
        JniLib1729765002.cV(this, ad, 1245);
    }

    @Override
    public final Object invoke(Object o, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, o, method, args, 1244);
    }
}
