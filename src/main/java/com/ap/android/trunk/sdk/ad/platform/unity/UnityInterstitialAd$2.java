/*
 * A second InvocationHandler for the same UnityInterstitialAd, alongside UnityInterstitialAd$1.
 * Its constructor and proxied calls go to JniLib1729765002 routines 2184 and 2183.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class UnityInterstitialAd$2 implements InvocationHandler {
    UnityInterstitialAd interstitialAd;

    UnityInterstitialAd$2(UnityInterstitialAd interstitialAd2) {
        JniLib1729765002.cV(this, interstitialAd2, 2184);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 2183);
    }
}
