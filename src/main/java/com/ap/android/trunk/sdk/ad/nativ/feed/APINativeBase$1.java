/*
 * An HTTP callback holding an APINativeBase and a List; before, after, cancel and fail each pass
 * this object and their arguments to JniLib1729765002.cV along with a different integer for each
 * method.
 */
package com.ap.android.trunk.sdk.ad.nativ.feed;

import com.ap.android.trunk.sdk.others.http.HttpCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class APINativeBase$1 implements HttpCallback {
    // Captured values; assigned by the native constructor by field name.
    List val$a;
    APINativeBase val$b;

    APINativeBase$1(APINativeBase base, List list) {
        JniLib1729765002.cV(this, base, list, 826);
    }

    @Override
    public final void fail(int code, String message) {
        // The int code is boxed with Integer.valueOf so it can be passed as an object next to the
        // message.
        JniLib1729765002.cV(this, Integer.valueOf(code), message, 825);
    }

    @Override
    public final void success(byte[] data) {
    }

    @Override
    public final void before() {
        JniLib1729765002.cV(this, 823);
    }

    @Override
    public final void cancel() {
        JniLib1729765002.cV(this, 824);
    }

    @Override
    public final void after() {
        JniLib1729765002.cV(this, 822);
    }
}
