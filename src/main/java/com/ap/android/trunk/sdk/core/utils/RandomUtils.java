/*
 * Holds one Random seeded from System.nanoTime when the class loads, and a private randomInt(int,
 * int) whose result comes from JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

import java.util.Random;

public final class RandomUtils {
    private static final Random random = new Random(System.nanoTime());

    public RandomUtils() {
        JniLib1729765002.cV(this, 2956);
    }

    private static int randomInt(int i, int i2) {
        return JniLib1729765002.cI(i, i2, 2957);
    }
}
