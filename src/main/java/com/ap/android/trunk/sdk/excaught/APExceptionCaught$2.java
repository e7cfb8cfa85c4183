/*
 * Serves as a thread's uncaught-exception handler and is built around another
 * UncaughtExceptionHandler. It declares a count and a handler field, but every method, the
 * constructor included, hands its work to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.excaught;

import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.atomic.AtomicInteger;

final class APExceptionCaught$2 implements Thread.UncaughtExceptionHandler {
    AtomicInteger count;
    Thread.UncaughtExceptionHandler handler;
    APExceptionCaught$2(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        super();
        JniLib1729765002.cV(this, uncaughtExceptionHandler, 4241);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        JniLib1729765002.cV(this, thread, throwable, 4240);
    }
}
