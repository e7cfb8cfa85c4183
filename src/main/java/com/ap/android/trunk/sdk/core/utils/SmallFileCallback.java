/*
 * HttpCallback that holds the path a download belongs to and the SmallFileLoadListener to notify;
 * success receives the response bytes, fail receives an int code and a message, and before, after
 * and cancel take no arguments.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.http.HttpCallback;
import com.fort.andJni.JniLib1729765002;

final class SmallFileCallback implements HttpCallback {

    SmallFileLoadListener listener;
    String path;

    @Override
    public final void before() {
        JniLib1729765002.cV(this, 3112);
    }

    @Override
    public final void success(byte[] bArr) {
        JniLib1729765002.cV(this, bArr, 3115);
    }

    @Override
    public final void fail(int i, String str) {
        JniLib1729765002.cV(this, i, str, 3114);
    }

    @Override
    public final void cancel() {
        JniLib1729765002.cV(this, 3113);
    }

    @Override
    public final void after() {
        JniLib1729765002.cV(this, 3111);
    }

    SmallFileCallback(String str, SmallFileLoadListener smallFileLoadListener) {
        JniLib1729765002.cV(this, str, smallFileLoadListener, 3116);
    }
}
