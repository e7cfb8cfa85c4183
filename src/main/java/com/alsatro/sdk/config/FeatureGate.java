/*
 * Process-wide holder for the server's metrics switches, filled when a configuration is applied.
 */
package com.alsatro.sdk.config;

/**
 * Server switches for metrics: the log sample rate and whether the crash-rate monitor runs. It is
 * ready once a configuration (fetched or restored) has been applied.
 */
public final class FeatureGate {

    public static final FeatureGate INSTANCE = new FeatureGate();

    public volatile double logRate = 0;
    public volatile boolean ready = false;
    /**
     * Runs on every setMetricsLogRate call, not only the first, on the caller's thread. A listener
     * set after the gate is already ready is not run for the earlier call.
     */
    public volatile Runnable readyListener;

    public static FeatureGate getInstance() {
        return INSTANCE;
    }

    public double getLogRate() {
        return logRate;
    }

    public void setMetricsLogRate(double logRate) {
        this.logRate = logRate;
        ready = true;
        Runnable listener = readyListener;
        if (listener != null) {
            listener.run();
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Crash-rate metrics are sent only when the server samples any logs.
     */
    public boolean isStabilityEnabled() {
        return logRate > 0;
    }
}
