/*
 * Thread factory tied to one EventCache through val$cache. newThread passes the Runnable to
 * JniLib1729765002 and casts the result to Thread.
 */
package com.ap.android.trunk.sdk.core.analytics;

import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.ThreadFactory;

final class EventCache$1 implements ThreadFactory {
    EventCache val$cache;

    EventCache$1(EventCache cache) {
        JniLib1729765002.cV(this, cache, 2674);
    }

    @Override
    public final Thread newThread(Runnable r) {
        return (Thread) JniLib1729765002.cL(this, r, 2673);
    }
}
