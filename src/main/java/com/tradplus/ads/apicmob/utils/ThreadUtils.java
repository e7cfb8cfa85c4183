/*
 * Tests for the main looper and posts to it through one static handler; post2UI always queues,
 * even when already on the main thread.
 */
package com.tradplus.ads.apicmob.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers for the Appic adapters.
 */
public class ThreadUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post2UI(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
