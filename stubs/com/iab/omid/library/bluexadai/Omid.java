/*
 * Stand-in for the OM SDK (IAB Open Measurement, partner build), which is not served here: it
 * keeps what the SDK hands it so the ad code runs, and measures nothing.
 */
package com.iab.omid.library.bluexadai;

import android.content.Context;

public final class Omid {

    public static volatile boolean active;
    public static volatile long lastActivity;

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static void updateLastActivity() {
        lastActivity = System.currentTimeMillis();
    }

    /**
     * Returns a fixed string, unlike the OM SDK, which gives its own version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
