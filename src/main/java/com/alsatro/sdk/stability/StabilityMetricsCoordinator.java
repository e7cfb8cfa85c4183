/*
 * Starts and stops the crash-rate monitor together with a pluggable lifecycle, gated by a feature
 * gate. start needs a non-null context and a gate that is ready with stability enabled, and the
 * monitor starts before the lifecycle. stop stops them in the reverse order.
 */
package com.alsatro.sdk.stability;

import android.content.Context;

import com.alsatro.sdk.config.FeatureGate;
import com.alsatro.sdk.metrics2.MetricsLogger;
import com.alsatro.sdk.common.ErrorLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StabilityMetricsCoordinator {

    public static final String TAG = "StabilityMetricsCoordinator";
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final CrashRateMonitor monitor = new CrashRateMonitor();
    public MetricsLifecycle lifecycle = new NoOpLifecycle();

    public void setLifecycle(MetricsLifecycle lifecycle) {
        // Null becomes a no-op so start and stop never call through a null lifecycle.
        if (lifecycle == null) {
            this.lifecycle = new NoOpLifecycle();
            return;
        }
        this.lifecycle = lifecycle;
    }

    public void start(Context app) {
        try {
            if (app == null) return;
            FeatureGate gate = FeatureGate.getInstance();
            // The gate checks run before the compareAndSet, so a call made while the gate is not
            // ready leaves started false and a later call can still start.
            if (!gate.isReady()) return;
            if (!gate.isStabilityEnabled()) return;
            if (!started.compareAndSet(false, true)) return;
            try {
                monitor.start(app.getApplicationContext());
                lifecycle.start(app.getApplicationContext());
            } catch (Exception e) {
                MetricsLogger.logError(TAG + " start failed: " + e.getMessage());
                // Clearing the flag lets a later start call retry after a failure.
                started.set(false);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("monitor start exception "));
        }
    }

    public void stop() {
        if (!started.compareAndSet(true, false)) return;
        try {
            lifecycle.stop();
            monitor.stop();
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(TAG + " stop failed: "));
        }
    }
}
