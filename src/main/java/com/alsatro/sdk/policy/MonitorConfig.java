/*
 * Holds an immutable set of monitor settings, built through either constructor or the mutable
 * ConfigBuilder, and acts as a MonitorPolicy whose accept answer depends only on enabled. The
 * builder's field defaults (50, 30 000 ms, 10 000 ms, true, true) match the no-argument
 * constructor, so builder().build() and new MonitorConfig() give equal settings.
 */
package com.alsatro.sdk.policy;

public class MonitorConfig implements MonitorPolicy {

    // ------------------ 业务字段 ------------------
    public final int threshold;
    public final long timeoutMs;
    public final long intervalMs;
    public final boolean enabled;
    public final boolean verbose;

    // ------------------ 默认构造 ------------------
    public MonitorConfig() {
        // The products use long arithmetic because of the L suffix: 30 * 1000L is a 30 000 ms
        // timeout and 10 * 1000L is a 10 000 ms interval.
        this(50, 30 * 1000L, 10 * 1000L, true, true);
    }

    // ------------------ 全参构造 ------------------
    public MonitorConfig(int threshold, long timeoutMs, long intervalMs, boolean enabled, boolean verbose) {
        this.threshold = threshold;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
        this.enabled = enabled;
        this.verbose = verbose;
    }

    // ------------------ Getter ------------------
    public boolean isEnabled() { return enabled; }
    public boolean isVerbose() { return verbose; }

    // ------------------ Builder ------------------
    public static class ConfigBuilder {
        public int threshold = 50;
        public long timeoutMs = 30 * 1000L;
        public long intervalMs = 10 * 1000L;
        public boolean enabled = true;
        public boolean verbose = true;

        public ConfigBuilder setThreshold(int threshold) { this.threshold = threshold; return this; }
        public ConfigBuilder setTimeoutMs(long timeoutMs) { this.timeoutMs = timeoutMs; return this; }
        public ConfigBuilder setIntervalMs(long intervalMs) { this.intervalMs = intervalMs; return this; }
        public ConfigBuilder setEnabled(boolean enabled) { this.enabled = enabled; return this; }
        public ConfigBuilder setVerbose(boolean verbose) { this.verbose = verbose; return this; }

        /**
         * Copies the builder's current values, so later setter calls on the same builder do not
         * change configs already built.
         */
        public MonitorConfig build() {
            return new MonitorConfig(threshold, timeoutMs, intervalMs, enabled, verbose);
        }
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    @Override
    public boolean accept(String tag) {
        // The tag is not inspected and the result equals enabled; for example, a config built with
        // setEnabled(false) rejects every tag.
        if(!enabled) return false;
        return true;
    }
}
