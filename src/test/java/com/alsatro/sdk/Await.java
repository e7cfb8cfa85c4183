/*
 * Test helpers that poll a condition every 20 ms for up to ten seconds and fail the test on
 * timeout. onMain drains the Robolectric main looper before each check, and logged polls the
 * captured log messages; both reuse until.
 */
package com.alsatro.sdk;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** Waits for what the SDK does on its executor. */
public final class Await {
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits while running what the SDK posts to the main looper. */
    public static void onMain(String what, BooleanSupplier condition) {
        until(what, () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            return condition.getAsBoolean();
        });
    }

    public static void logged(String text) {
        until("log " + text, () -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text)));
    }
}
