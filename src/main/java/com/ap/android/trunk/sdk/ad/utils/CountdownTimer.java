/*
 * Counter state for a countdown whose progress goes to CountdownListener.onTick and onFinish; the
 * constructor and start run in JniLib1729765002. The static helpers let other code read ticks,
 * elapsed and total, advance ticks or reset them.
 */
package com.ap.android.trunk.sdk.ad.utils;

import com.fort.andJni.JniLib1729765002;

public final class CountdownTimer {

    int ticks;
    int total;
    int elapsed;

    private static int nextTick(CountdownTimer timer) {
        // Post-increment: returns the count before adding one, so a timer at 0 returns 0 and is
        // left at 1.
        return timer.ticks++;
    }

    private static int getTicks(CountdownTimer timer) {
        return timer.ticks;
    }

    private static int getElapsed(CountdownTimer timer) {
        return timer.elapsed;
    }

    private static int getTotal(CountdownTimer timer) {
        return timer.total;
    }

    private static int resetTicks(CountdownTimer timer) {
        // Always returns 0, the value just stored.
        timer.ticks = 0;
        return 0;
    }

    public CountdownTimer() {
        JniLib1729765002.cV(this, 2399);
    }


    public final void start(final CountdownListener listener) {
        JniLib1729765002.cV(this, listener, 2398);
    }


    public interface CountdownListener {
        void onTick();

        void onFinish();
    }
}
