/*
 * An InvocationHandler tied to a TpnInterstitialAd, usable behind a Proxy. Both the constructor
 * and invoke forward all of their arguments, plus a fixed int, in one JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TpnInterstitialAd$1 implements InvocationHandler {
	TpnInterstitialAd val$a;

	TpnInterstitialAd$1(TpnInterstitialAd adVar) {
		JniLib1729765002.cV(this, adVar, 2104);
	}

	@Override
	public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		return JniLib1729765002.cL(this, proxy, method, args, 2103);
	}
}
