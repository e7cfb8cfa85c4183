/*
 * Receives the lifecycle callbacks of the request started in InitHandler$2.accept and passes each
 * event, with its data or error code and message, to JniLib1729765002 under its own selector.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.http.MapHttpCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

final class InitHandler$2$1 implements MapHttpCallback {
    /**
     * outer points back to the InitHandler$2 whose accept created this callback; the constructor
     * hands it to JniLib1729765002 instead of assigning it directly.
     */
    InitHandler$2 outer;

    @Override
    public final void before() {
        JniLib1729765002.cV(this, 2826);
    }

    @Override
    public final void success(Map<String, Object> data) {
        JniLib1729765002.cV(this, data, 2829);
    }

    private void notifyResult() {
        JniLib1729765002.cV(this, 2831);
    }

    @Override
    public final void cancel() {
        JniLib1729765002.cV(this, 2827);
    }

    @Override
    public final void fail(int errCode, String errMsg) {
        JniLib1729765002.cV(this, errCode, errMsg, 2828);
    }

    @Override
    public final void after() {
        JniLib1729765002.cV(this, 2825);
    }

    InitHandler$2$1(InitHandler$2 outer) {
        JniLib1729765002.cV(this, outer, 2830);
    }
}
