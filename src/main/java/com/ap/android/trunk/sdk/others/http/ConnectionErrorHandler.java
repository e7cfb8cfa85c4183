/*
 * Logs a connection error message as a warning under a fixed tag and does nothing else with it.
 */
package com.ap.android.trunk.sdk.others.http;

import com.ap.android.trunk.sdk.core.utils.LogUtils;

final class ConnectionErrorHandler {
    static void handle(String message) {
        LogUtils.w("ConnectionErrorHandler", message);
    }
}
