/*
 * Handles every call on a dynamic proxy backed by this handler, and holds the ApltickSplashStub
 * whose static hooks it can fire. The value it returns becomes the proxy call's result, so a null
 * return for a primitive-returning method makes the proxy throw NullPointerException.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class StubInvocationHandler implements InvocationHandler {
    ApltickSplashStub ad;

    StubInvocationHandler(ApltickSplashStub ad) {
        JniLib1729765002.cV(this, ad, 1327);
    }

    @Override
    public final Object invoke(Object arg0, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, arg0, method, args, 1326);
    }
}
