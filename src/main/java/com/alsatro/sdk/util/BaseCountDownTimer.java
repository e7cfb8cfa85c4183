/*
 * A single Runnable, reposted on the main looper every second, calls onTick and lowers
 * remainingTime until it reaches zero, then calls onFinish. The running flag gates the loop, so
 * stop, pause and resume only flip it and add or remove the posted Runnable.
 */
package com.alsatro.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown on the main thread that ticks each second and can pause and resume.
 */
public abstract class BaseCountDownTimer {

    public static final long INTERVAL_MS = 1000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remainingTime;
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (remainingTime <= 0) {
                running = false;
                onFinish();
                return;
            }
            // onTick gets the value before the decrement: 3000 ms gives ticks at 3000, 2000 and
            // 1000, then onFinish one second later.
            onTick(remainingTime);
            remainingTime -= INTERVAL_MS;
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public BaseCountDownTimer(long millisInFuture) {
        this.remainingTime = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * The running guard keeps a second start from posting a second loop.
     */
    public void start() {
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void pause() {
        // remainingTime is kept and was already lowered for the current second, so resume ticks at
        // once with that value.
        stop();
    }

    public void resume() {
        start();
    }

    public long getRemainingTime() {
        return remainingTime;
    }
}
