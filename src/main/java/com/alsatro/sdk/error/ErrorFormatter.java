/*
 * Joins a prefix to a throwable's message; a null throwable adds nothing, and a null message adds
 * the text "null".
 */
package com.alsatro.sdk.error;

/**
 * Builds an error message from a prefix and the exception's message.
 */
public final class ErrorFormatter {

    public static String format(String prefix, Throwable t) {
        return prefix + (t == null ? "" : t.getMessage());
    }
}
