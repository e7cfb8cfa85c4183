package com.ap.android.trunk.sdk.ad.platform.ra;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class RaVideoAd$1 implements InvocationHandler {
	RaVideoAd val$a;

	RaVideoAd$1(RaVideoAd adVar) {
		JniLib1729765002.cV(this, adVar, 2082);
	}

	@Override
	public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		return JniLib1729765002.cL(this, proxy, method, args, 2081);
	}
}
