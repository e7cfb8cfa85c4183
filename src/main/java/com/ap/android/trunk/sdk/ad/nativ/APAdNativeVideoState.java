/*
 * Native video states. getState returns the ordinal, so the order of the constants is the number:
 * Playing is 2 and Default is 5.
 */
package com.ap.android.trunk.sdk.ad.nativ;

public enum APAdNativeVideoState {
    APAdNativeVideoStateFailed,
    APAdNativeVideoStateBuffering,
    APAdNativeVideoStatePlaying,
    APAdNativeVideoStateStop,
    APAdNativeVideoStatePause,
    APAdNativeVideoStateDefault;

    // 0 means failed
    public int getState() {
        return ordinal();
    }
}
