/*
 * HTTP callback for an APIBaseAD owner and a Context, covering before, after, cancel, fail with a
 * code and message, and success with the raw response bytes; the constructor and every handler are
 * each one JniLib1729765002.cV call with a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.Context;

import com.ap.android.trunk.sdk.others.http.HttpCallback;
import com.fort.andJni.JniLib1729765002;

public final class APIBaseAD$4 implements HttpCallback {
    Context context;
    APIBaseAD owner;

    public APIBaseAD$4(APIBaseAD owner, Context context) {
        JniLib1729765002.cV(this, owner, context, 374);
    }

    @Override
    public final void after() {
        JniLib1729765002.cV(this, 369);
    }

    @Override
    public final void before() {
        JniLib1729765002.cV(this, 370);
    }

    @Override
    public final void cancel() {
        JniLib1729765002.cV(this, 371);
    }

    @Override
    public final void fail(int code, String error) {
        JniLib1729765002.cV(this, code, error, 372);
    }

    @Override
    public final void success(byte[] response) {
        JniLib1729765002.cV(this, response, 373);
    }
}
