/*
 * Holds one analytics event as a name, a value and an int timestamp; AnalyticsDbHelper.parseEvents
 * fills the package-private fields directly, and toString takes its text from cL.
 */
package com.ap.android.trunk.sdk.core.analytics;

import com.fort.andJni.JniLib1729765002;

public final class EventRecord {
    String name;
    String value;
    /**
     * Filled from the database's type column, not from a clock.
     */
    int timestamp;

    private int getTimestamp() {
        return timestamp;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setValue(String value) {
        this.value = value;
    }

    private void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    private String getName() {
        return name;
    }

    private String getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return (String) JniLib1729765002.cL(this, 2650);
    }

    public EventRecord() {
        // Constructor body runs in native code.
        JniLib1729765002.cV(this, 2651);
    }
}
