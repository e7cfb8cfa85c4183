/*
 * Consumes a String result from APThreadPool and sends it, together with data gathered by
 * InitHandler, through CleartextTrafficChecker.reportWithParams, whose outcome is reported to a
 * new InitHandler$2$1.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.http.CleartextTrafficChecker;
import com.fort.andJni.JniLib1729765002;

final class InitHandler$2 implements APThreadPool.ResultConsumer {
    InitHandler handler;

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException if the pool delivers anything other than a String.
        String result = (String) obj;
        // Two JSON objects, one built from buildRequestData(result) and one from
        // collectRequestData, are paired by MapUtils2.zipToMap and sent as the request parameters,
        // and the callback gets this consumer as its outer reference.
        CleartextTrafficChecker.reportWithParams(StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                MapUtils2.zipToMap(new String[0],
                new Object[]{MapJsonConverter.parseJsonObject(InitHandler.buildRequestData(result)), MapJsonConverter.parseJsonObject(InitHandler.collectRequestData())}), new InitHandler$2$1(this));
    }

    InitHandler$2(InitHandler initHandler) {
        JniLib1729765002.cV(this, initHandler, 2832);
    }

    private void startInit(String result) {
        JniLib1729765002.cV(this, result, 2833);
    }
}
