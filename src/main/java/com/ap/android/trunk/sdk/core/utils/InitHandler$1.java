/*
 * Supplies a String to APThreadPool as a ResultSupplier; get does not use the handler field and
 * returns whatever the static fetchValue obtains from JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;
import com.fort.andJni.JniLib1729765002;

final class InitHandler$1 implements APThreadPool.ResultSupplier {
    InitHandler handler;

    @Override
    public final Object get() {
        return fetchValue();
    }

    InitHandler$1(InitHandler initHandler) {
        JniLib1729765002.cV(this, initHandler, 2823);
    }

    private static String fetchValue() {
        return (String) JniLib1729765002.cL(2824);
    }
}
