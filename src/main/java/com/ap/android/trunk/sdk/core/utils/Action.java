/*
 * Declares a single callback that takes no argument and returns nothing.
 */
package com.ap.android.trunk.sdk.core.utils;

public interface Action {
    void run();
}
