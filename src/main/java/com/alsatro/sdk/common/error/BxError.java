/*
 * An immutable error passed to host listeners, holding a code and a message. AdError.toBxError
 * builds it with the cause already merged into the message.
 */
package com.alsatro.sdk.common.error;

/**
 * The error a host listener receives: a code and a message.
 */
public class BxError {

    public final int code;
    public final String message;

    public BxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BxError{code=" + code + ", message=" + message + '}';
    }
}
