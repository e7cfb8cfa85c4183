/*
 * Wraps one NativeAdInfo and exposes its values through getters. The constructor and every getter
 * are a single call into JniLib1729765002, and only the constructor and isVideo are public.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import com.fort.andJni.JniLib1729765002;

public final class NativeAdWrapper {
    private NativeAdInfo info;

    public NativeAdWrapper(NativeAdInfo payload) {
        JniLib1729765002.cV(this, payload, 815);
    }

    public final boolean isVideo() {
        return JniLib1729765002.cZ(this, 814);
    }

    private long getSize() {
        return JniLib1729765002.cJ(this, 816);
    }

    private float getRating() {
        return JniLib1729765002.cF(this, 817);
    }

    /**
     * Text values are cast to CharSequence from the returned object, whereas NativeAdInfo stores
     * them as String.
     */
    private CharSequence getTitle() {
        return (CharSequence) JniLib1729765002.cL(this, 818);
    }

    private CharSequence getDescription() {
        return (CharSequence) JniLib1729765002.cL(this, 819);
    }

    private CharSequence getActionText() {
        return (CharSequence) JniLib1729765002.cL(this, 820);
    }

    private CharSequence getIconUrl() {
        return (CharSequence) JniLib1729765002.cL(this, 821);
    }
}
