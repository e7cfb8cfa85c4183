/*
 * Posts Runnables to the main thread or to a lazily started background HandlerThread. Each Handler
 * is created on first use under its own lock and then reused. getWorkerHandler is package-visible
 * so WorkerMessageRemover can clear queued work by token. The post methods return the boolean from
 * JniLib1729765002.cZ.
 */
package com.ap.android.trunk.sdk.others.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class ThreadHelper {
    /**
     * Guarded by mainLock; created once and bound to the main looper.
     */
    private static Handler mainHandler;
    private static final Object mainLock = new Object();

    /**
     * Guarded by workerLock; bound to the looper of the one HandlerThread started in
     * getWorkerHandler.
     */
    private static Handler workerHandler;
    private static final Object workerLock = new Object();

    public ThreadHelper() {
        JniLib1729765002.cV(this, 4840);
    }

    private static void initContext(Context context) {
        JniLib1729765002.cV(context, 4841);
    }

    private static void initContextDelayed(Context context, long delay) {
        JniLib1729765002.cV(context, delay, 4842);
    }

    private static void reportString(String data) {
        JniLib1729765002.cV(data, 4843);
    }

    /**
     * The lock makes concurrent first callers share a single Handler rather than each creating
     * one.
     */
    private static Handler getMainHandler() {
        synchronized (mainLock) {
            if (null == mainHandler) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    private static void removeMainCallbacks(Runnable runnable) {
        // Removes only pending posts of this exact Runnable instance; a run already in progress is
        // not stopped.
        getMainHandler().removeCallbacks(runnable);
    }

    public static boolean isAvailable() {
        return JniLib1729765002.cZ(4844);
    }

    private static boolean postOnMain(Context context, Runnable runnable) {
        return JniLib1729765002.cZ(context, runnable, 4845);
    }

    public static boolean postOnMainDelayed(final Context context, final Runnable runnable, long delayMillis) {
        return JniLib1729765002.cZ(context, runnable, delayMillis, 4846);
    }

    public static boolean postToMain(final Runnable runnable) {
        return JniLib1729765002.cZ(runnable, 4847);
    }

    public static boolean postToMainDelayed(Runnable runnable, long delay) {
        return JniLib1729765002.cZ(runnable, delay, 4848);
    }

    private static void clearContext(final Context context) {
        JniLib1729765002.cV(context, 4849);
    }

    private static boolean postToWorker(final Context context, final Runnable runnable) {
        return JniLib1729765002.cZ(context, runnable, 4850);
    }

    private static boolean postToWorkerDelayed(final Context context, final Runnable runnable, long delay) {
        return JniLib1729765002.cZ(context, runnable, delay, 4851);
    }

    public static boolean postToWorkerThread(Runnable runnable) {
        return JniLib1729765002.cZ(runnable, 4852);
    }

    private static boolean postToWorkerThreadDelayed(final Runnable runnable, final long delay) {
        return JniLib1729765002.cZ(runnable, delay, 4853);
    }

    /**
     * The first call starts the thread and builds the Handler. Later calls return the same
     * Handler, so all worker posts run one at a time on that thread.
     */
    static Handler getWorkerHandler() {
        synchronized (workerLock) {
            if (null == workerHandler) {
                HandlerThread worker = new HandlerThread(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                // The thread must be started first: HandlerThread.getLooper returns null for a
                // thread that has not started.
                worker.start();
                workerHandler = new Handler(worker.getLooper());
            }
            return workerHandler;
        }
    }

    private static void removeWorkerCallbacks(Runnable runnable) {
        // Goes through getWorkerHandler, so calling it can create and start the worker thread if
        // none exists yet.
        getWorkerHandler().removeCallbacks(runnable);
    }

    private static boolean isWorkerAvailable() {
        return JniLib1729765002.cZ(4854);
    }

    private static boolean isMainAvailable() {
        return JniLib1729765002.cZ(4855);
    }

    private static String getProcessName() {
        return (String) JniLib1729765002.cL(4856);
    }
}
