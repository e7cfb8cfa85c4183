/*
 * Uncaught-exception handler that keeps a reference to the EventCache$1 thread factory in
 * val$factory. Its constructor and uncaughtException pass their arguments straight to
 * JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.analytics;

import com.fort.andJni.JniLib1729765002;

final class EventCache$1$1 implements Thread.UncaughtExceptionHandler {
    EventCache$1 val$factory;

    EventCache$1$1(EventCache$1 factory) {
        JniLib1729765002.cV(this, factory, 2672);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        JniLib1729765002.cV(this, thread, ex, 2671);
    }
}
