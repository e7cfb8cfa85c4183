// Stand-in for the AppLovin MAX adapter error (an ad service's API, not rebuilt here).
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    /**
     * The SDK defines many more errors, such as NO_FILL.
     */
    public static final MaxAdapterError AD_NOT_READY = new MaxAdapterError(-5001, "Ad not ready");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5002, "Internal error");

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
