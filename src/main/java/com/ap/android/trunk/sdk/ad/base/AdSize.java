/*
 * Holds ad dimensions in two public int fields, normally filled through Builder. Builder's width
 * and height methods return a Builder, so calls chain, e.g. new
 * AdSize.Builder().width(640).height(360).
 */
package com.ap.android.trunk.sdk.ad.base;

import com.fort.andJni.JniLib1729765002;

public final class AdSize {
    public int width;
    public int height;

    /**
     * Static helper that writes the field and returns the same value, so the assignment and its
     * result fit in one expression; setHeight works the same way.
     */
    private static int setWidth(AdSize adSize, int width) {
        adSize.width = width;
        return width;
    }

    private static int setHeight(AdSize adSize, int height) {
        adSize.height = height;
        return height;
    }

    private int getWidth() {
        return width;
    }

    private int getHeight() {
        return height;
    }

    // Constructor body is implemented in native code.
    public AdSize() {
        JniLib1729765002.cV(this, 576);
    }

    public static final class Builder {
        public AdSize adSize;

        private AdSize getAdSize() {
            return adSize;
        }

        public Builder() {
            JniLib1729765002.cV(this, 575);
        }

        public final Builder width(int width) {
            return (Builder) JniLib1729765002.cL(this, width, 573);
        }

        public final Builder height(int height) {
            return (Builder) JniLib1729765002.cL(this, height, 574);
        }
    }
}
