/*
 * An immutable record of an event name, an extra tag and the wall-clock time in ms at which it was
 * constructed.
 */
package com.alsatro.sdk.param;

/**
 * When an event of a chain was recorded.
 */
public final class StartTimeRecord {

    public final String event;
    public final String exTag;
    public final long startTime;

    public StartTimeRecord(String event, String exTag) {
        this.event = event;
        this.exTag = exTag;
        this.startTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }
}
