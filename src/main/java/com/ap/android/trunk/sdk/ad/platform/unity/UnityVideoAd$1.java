/*
 * InvocationHandler bound to a UnityVideoAd. Its constructor and each proxied call are forwarded
 * to JniLib1729765002 routines along with the proxy, Method and arguments.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class UnityVideoAd$1 implements InvocationHandler {
    UnityVideoAd videoAd;

    UnityVideoAd$1(UnityVideoAd videoAd2) {
        JniLib1729765002.cV(this, videoAd2, 2197);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 2196);
    }
}
