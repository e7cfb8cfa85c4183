/*
 * Lists the SDK environment modes, each with an int code and a text value. Only RELEASE exists, so
 * the code lookup returns it for every input.
 */
package com.alsatro.sdk.common.code;

/**
 * SDK environment mode.
 */
public enum Mode {
    RELEASE(0, "release");

    public final int code;
    public final String value;

    Mode(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Unknown codes fall back to RELEASE.
     */
    public static Mode valueOf(int code) {
        for (Mode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return RELEASE;
    }
}
