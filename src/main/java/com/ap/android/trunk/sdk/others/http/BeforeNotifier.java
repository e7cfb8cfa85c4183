/*
 * Runnable that calls before() on its stored callback when run; its constructor hands setup to
 * JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.others.http;

import com.fort.andJni.JniLib1729765002;

final class BeforeNotifier implements Runnable {
    HttpCallback callback;

    @Override
    public final void run() {
        callback.before();
    }

    BeforeNotifier(HttpCallback callback) {
        JniLib1729765002.cV(this, callback, 4781);
    }
}
