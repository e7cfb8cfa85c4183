/*
 * TimerTask that keeps its CountdownTimer, the CountdownListener and the java.util.Timer
 * scheduling it; each run is carried out in JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import com.fort.andJni.JniLib1729765002;

import java.util.Timer;
import java.util.TimerTask;

final class CountdownTimer$1 extends TimerTask {

    final CountdownTimer countdownTimer;
    final CountdownTimer.CountdownListener listener;
    /**
     * A java.util.Timer runs its tasks on its own background thread, so any listener call made
     * from run happens there and not on the UI thread.
     */
    final Timer scheduler;

    CountdownTimer$1(
            CountdownTimer countdownTimer, CountdownTimer.CountdownListener listener, Timer scheduler) {
        this.countdownTimer = countdownTimer;
        this.listener = listener;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        JniLib1729765002.cV(this, 2397);
    }
}
