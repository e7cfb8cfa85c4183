/*
 * Runnable that reports a failure: run() passes the stored code and its ErrorCodes message to
 * fail(), then calls after() on the same callback.
 */
package com.ap.android.trunk.sdk.others.http;

import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.fort.andJni.JniLib1729765002;

final class FailureNotifier implements Runnable {
    HttpCallback callback;
    int code;

    @Override
    public final void run() {
        HttpCallback httpCallback = callback;
        int errorCode = code;
        httpCallback.fail(errorCode, ErrorCodes.getErrorMsg(errorCode));
        callback.after();
    }

    FailureNotifier(HttpCallback callback, int code) {
        JniLib1729765002.cV(this, callback, code, 4780);
    }
}
