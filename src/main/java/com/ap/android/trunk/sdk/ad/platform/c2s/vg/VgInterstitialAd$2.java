/*
 * Acts as a second reflective InvocationHandler bound to a VgInterstitialAd; both the constructor
 * and invoke pass their arguments with their own integer to JniLib1729765002, and invoke returns
 * that result unchanged.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.vg;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class VgInterstitialAd$2 implements InvocationHandler {
    VgInterstitialAd vgInterstitialAd;

    VgInterstitialAd$2(VgInterstitialAd vgInterstitialAd) {
        JniLib1729765002.cV(this, vgInterstitialAd, 1674);
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        // The result goes back to the proxy's caller, so for a primitive-returning method it must
        // be a matching boxed value.
        Object result = JniLib1729765002.cL(this, obj, method, objArr, 1673);
        return result;
    }
}
