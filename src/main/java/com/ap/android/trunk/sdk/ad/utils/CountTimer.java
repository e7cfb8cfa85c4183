/*
 * Runs on the main looper's handler. Each tick reports the milliseconds left and schedules the
 * next one until the end time passes, then calls onFinish once.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The splash countdown: once started it ticks its listener every second with the time left, then
 * calls onFinish.
 */
public final class CountTimer {

    private static final long TICK_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public CountTimerListener listener;
    private long endTime;

    public CountTimer(byte mode) {
    }

    public final void start(long durationMs) {
        // Clears every pending tick on this handler, so calling start again restarts the countdown
        // instead of running two chains.
        handler.removeCallbacksAndMessages(null);
        endTime = System.currentTimeMillis() + durationMs;
        tick();
    }

    private void tick() {
        long left = endTime - System.currentTimeMillis();
        // With no listener the chain stops without any further tick and without onFinish.
        if (listener == null) {
            return;
        }
        if (left <= 0) {
            listener.onFinish();
            return;
        }
        listener.onTick(left);
        // Waits at most a second but never beyond the end. From 2500 ms, ticks come at about 2500,
        // 1500 and 500, then after a 500 ms wait left is 0 or less and onFinish runs.
        handler.postDelayed(this::tick, Math.min(TICK_MS, left));
    }

    public interface CountTimerListener {
        void onTick(long millisLeft);

        void onFinish();
    }
}
