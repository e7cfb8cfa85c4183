/*
 * A MapHttpCallback tied to one APBaseAD. It receives an HTTP request's lifecycle calls (before,
 * after, cancel) and its outcome: a result map on success, or a result code and message on fail.
 * Every method, the constructor included, hands its arguments to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad;

import com.ap.android.trunk.sdk.others.http.MapHttpCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

final class APBaseAD$3 implements MapHttpCallback {

    APBaseAD baseAd;

    APBaseAD$3(APBaseAD ad) {
        JniLib1729765002.cV(this, ad, 88);
    }

    @Override
    public final void after() {
        JniLib1729765002.cV(this, 83);
    }

    @Override
    public final void before() {
        JniLib1729765002.cV(this, 84);
    }

    @Override
    public final void cancel() {
        JniLib1729765002.cV(this, 85);
    }

    @Override
    public final void fail(int resultCode, String errorMsg) {
        JniLib1729765002.cV(this, resultCode, errorMsg, 86);
    }

    @Override
    public final void success(Map<String, Object> resultMap) {
        JniLib1729765002.cV(this, resultMap, 87);
    }
}
