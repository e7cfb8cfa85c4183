/*
 * Serializes analytics work on one HandlerThread started in the static initializer; post queues
 * Runnables onto that thread's Looper, where they run one at a time in FIFO order. Tasks therefore
 * never overlap one another.
 */
package com.ap.android.trunk.sdk.core.analytics;

import android.os.Handler;
import android.os.HandlerThread;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class BackgroundWorker {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static Handler workerHandler;
    private static HandlerThread workerThread = new HandlerThread(StringHelper.bytesToString(new byte[]{}, new byte[]{}));

    public static void post(Runnable action) {
        // workerHandler is assigned in the static block, which finishes before any static method
        // runs, so it is non-null here.
        workerHandler.post(action);
    }

    public BackgroundWorker() {
        // Constructor body runs in native code.
        JniLib1729765002.cV(this, 2669);
    }

    private static void postDelayed(Runnable action, long delayMillis) {
        JniLib1729765002.cV(action, delayMillis, 2670);
    }

    static {
        // The thread must be started before getLooper, which returns null for a thread that isn't
        // alive and otherwise waits until the looper exists.
        workerThread.start();
        // Errors thrown by posted tasks reach this handler, which hands the thread and throwable
        // to cV.
        workerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            {
                JniLib1729765002.cV(this, 2668);
            }

            @Override
            public final void uncaughtException(Thread thread, Throwable th) {
                JniLib1729765002.cV(this, thread, th, 2667);
            }
        });
        workerHandler = new Handler(workerThread.getLooper());
    }
}
