/*
 * An InvocationHandler, so an instance can stand behind a java.lang.reflect.Proxy and receive
 * every call made on it. Both the constructor and invoke consist of one JniLib1729765002 call that
 * gets this, every argument and a fixed int.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle.helper;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class SdkHelper$1 implements InvocationHandler {
	InitCallback val$a;
	SdkHelper val$b;

	SdkHelper$1(SdkHelper helper2, InitCallback callback) {
		// The outer SdkHelper and the InitCallback are passed on together with this, in the same
		// order as the parameters.
		JniLib1729765002.cV(this, helper2, callback, 2059);
	}

	@Override
	public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		return JniLib1729765002.cL(this, proxy, method, args, 2058);
	}
}
