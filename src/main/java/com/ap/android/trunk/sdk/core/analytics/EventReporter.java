/*
 * Static entry points that take an event type with a parameter map, the same with a long
 * timestamp, or a name with a raw string. Each body, like the constructor's, passes its arguments
 * and a fixed integer to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.analytics;

import com.fort.andJni.JniLib1729765002;

import java.util.Map;

public final class EventReporter {
    public EventReporter() {
        JniLib1729765002.cV(this, 2690);
    }

    public static void report(EventType type, Map<String, Object> paramMap) {
        JniLib1729765002.cV(type, paramMap, 2691);
    }

    private static void reportAt(EventType type, Map<String, Object> params, long timestamp) {
        // The timestamp is boxed to Long before it is passed on with the other arguments.
        JniLib1729765002.cV(type, params, Long.valueOf(timestamp), 2692);
    }

    public static void reportRaw(String name, String rawValue) {
        JniLib1729765002.cV(name, rawValue, 2693);
    }
}
