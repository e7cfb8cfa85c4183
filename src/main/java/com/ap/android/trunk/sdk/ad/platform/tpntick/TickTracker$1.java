/*
 * An InvocationHandler bound to a TickTracker and its TickListener. The constructor and every
 * method call made on a proxy that uses this handler are passed to routines in JniLib1729765002,
 * together with the proxy, the Method and the argument array.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class TickTracker$1 implements InvocationHandler {
    /**
     * These fields are package-visible, and neither is assigned in Java code here; the constructor
     * hands both arguments to native routine 2134.
     */
    TickTracker.TickListener listener;
    TickTracker tickTracker;

    TickTracker$1(TickTracker tickTracker2, TickTracker.TickListener tickListener) {
        JniLib1729765002.cV(this, tickTracker2, tickListener, 2134);
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return JniLib1729765002.cL(this, proxy, method, args, 2133);
    }
}
