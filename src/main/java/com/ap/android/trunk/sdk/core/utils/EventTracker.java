/*
 * Holds a label string and a set for seen events, while both the constructor and report(EventType)
 * pass their argument with a fixed number to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashSet;
import java.util.Set;

/**
 * 用以记录事件追踪相关功能
 */
public final class EventTracker {

    private static final String label = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final Set<String> seenEvents = new HashSet<>();

    public EventTracker() {
        JniLib1729765002.cV(this, 3552);
    }

    public static void report(EventType eventType) {
        JniLib1729765002.cV(eventType, 3553);
    }

}
