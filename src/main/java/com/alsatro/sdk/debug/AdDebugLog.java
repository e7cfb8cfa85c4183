/*
 * Logs at debug level only when the SDK's debug switch is on. The prefix and message are joined
 * with no separator.
 */
package com.alsatro.sdk.debug;

import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.util.Logger2;

/**
 * Logs what only a debug build of the host wants to see (the SDK's debug switch).
 */
public final class AdDebugLog {

    public static void log(String prefix, String message) {
        if (ConfigImpl.getInstance().isDebug()) {
            Logger2.debug(prefix + message);
        }
    }
}
