/*
 * An InvocationHandler tied to a RaInterstitialAd, usable behind a Proxy. Its constructor and
 * invoke each forward all their arguments, plus a fixed int, in one JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.ad.platform.ra;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class RaInterstitialAd$1 implements InvocationHandler {
	RaInterstitialAd val$a;

	RaInterstitialAd$1(RaInterstitialAd adVar) {
		JniLib1729765002.cV(this, adVar, 2073);
	}

	@Override
	public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		return JniLib1729765002.cL(this, proxy, method, args, 2072);
	}
}
