/*
 * Runnable that HttpClient.notifySuccess posts to the main thread; run() passes the bytes to
 * success(), then calls after().
 */
package com.ap.android.trunk.sdk.others.http;

import com.fort.andJni.JniLib1729765002;

final class SuccessNotifier implements Runnable {
    HttpCallback callback;
    byte[] data;

    @Override
    public final void run() {
        callback.success(data);
        callback.after();
    }

    SuccessNotifier(HttpCallback callback, byte[] data) {
        JniLib1729765002.cV(this, callback, data, 4779);
    }
}
