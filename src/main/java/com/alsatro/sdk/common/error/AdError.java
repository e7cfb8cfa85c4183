/*
 * An SDK-internal error carrying a code, a message and an optional cause. It can be turned into
 * the host-facing BxError or into a metrics parameter map.
 */
package com.alsatro.sdk.common.error;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK-internal error: a code, a message and an optional cause.
 */
public class AdError {

    public final int code;
    public final String message;
    /**
     * Set through withCause, which changes this error in place and returns it for chaining.
     */
    public Throwable cause;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError create(int code, String message) {
        return new AdError(code, message);
    }

    public static AdError create(BxErrorCode errorCode, String message) {
        return new AdError(errorCode.getCode(), message);
    }

    public AdError withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return getErrorMessage();
    }

    public String getErrorMessage() {
        // The cause's message is appended after a colon: message "load" with cause "timeout" reads
        // "load: timeout". Every getter, toBxError and toParams use this combined text.
        return cause == null ? message : message + ": " + cause.getMessage();
    }

    public BxError toBxError() {
        return new BxError(code, getErrorMessage());
    }

    /**
     * The error's fields for a metrics event.
     */
    public Map<String, Object> toParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("errorCode", code);
        // String.valueOf means a null combined message enters the map as the text "null", not as
        // null.
        params.put("errorMsg", String.valueOf(getErrorMessage()));
        return params;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + getErrorMessage() + '}';
    }
}
