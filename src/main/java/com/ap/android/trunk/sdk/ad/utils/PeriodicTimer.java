/*
 * Abstract timer driven by handler messages. handleMessage, holding the instance lock, either
 * calls onFinish once the nextTime deadline has passed or calls onTick and posts the next tick
 * message. Subclasses supply onTick and onFinish, which run inside that lock. Once stopped is
 * true, any later message returns at once.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.ap.android.trunk.sdk.core.utils.WeakHandler;
import com.fort.andJni.JniLib1729765002;

public abstract class PeriodicTimer implements WeakHandler.IHandler {

    private static final int MSG_TICK = 1;
    private long intervalMs;
    private long period;
    private Handler handler;

    private long nextTime;
    private String label;
    public boolean inProgress;
    public boolean stopped;

    public PeriodicTimer(long interval) {
        JniLib1729765002.cV(this, interval, 81);
    }

    private boolean isInProgress() {
        return inProgress;
    }

    private boolean isStopped() {
        return stopped;
    }

    private boolean isCancelled() {
        return stopped;
    }

    public abstract void onTick();

    public abstract void onFinish();

    @Override
    public void handleMessage(Message msg) {
        synchronized (this) {
            if (stopped)
                return;

            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
            final long millisLeft = nextTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                inProgress = false;
                onFinish();
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                onTick();

                // take into account user's onTick taking time to execute
                long tickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                long delay = 0;

                // Last stretch shorter than one period: wait only the time left minus the tick
                // cost, clamped at 0; e.g. 300 ms left and a 50 ms tick give 250.
                if (millisLeft < period) {
                    delay = millisLeft - tickDuration;
                    if (delay < 0) delay = 0;
                } else {
                    // A slow tick skips missed periods instead of firing them back to back; e.g.
                    // period 1000 and a 2500 ms tick give -1500, then +1000 twice, so 500.
                    delay = period - tickDuration;
                    while (delay < 0) delay += period;
                }

                // A tick message is posted only from this branch; after onFinish none is sent.
                handler.sendMessageDelayed(handler.obtainMessage(MSG_TICK), delay);
            }
        }
    }

    public final synchronized void start() {
        JniLib1729765002.cV(this, 79);
    }


    public final synchronized PeriodicTimer self() {
        return (PeriodicTimer) JniLib1729765002.cL(this, 80);
    }
}
