/*
 * Implements HttpCallback around three values given at construction: a priority, a MapHttpCallback
 * and a scheme string, held in the val$ fields. The constructor and each of before, after,
 * success, fail and cancel pass this object, their own arguments and a distinct fixed number to
 * JniLib1729765002.cV, and do no work in Java themselves.
 */
package com.ap.android.trunk.sdk.others.http;

import com.fort.andJni.JniLib1729765002;

final class CleartextTrafficChecker$1 implements HttpCallback {
    int val$priority;
    MapHttpCallback val$response;
    String val$scheme;

    CleartextTrafficChecker$1(int priority, MapHttpCallback response, String scheme) {
        JniLib1729765002.cV(this, priority, response, scheme, 4767);
    }

    @Override
    public final void before() {
        JniLib1729765002.cV(this, 4763);
    }

    @Override
    public final void after() {
        JniLib1729765002.cV(this, 4762);
    }

    @Override
    public final void success(byte[] data) {
        JniLib1729765002.cV(this, data, 4766);
    }

    @Override
    public final void fail(int code, String message) {
        JniLib1729765002.cV(this, code, message, 4765);
    }

    @Override
    public final void cancel() {
        JniLib1729765002.cV(this, 4764);
    }
}
