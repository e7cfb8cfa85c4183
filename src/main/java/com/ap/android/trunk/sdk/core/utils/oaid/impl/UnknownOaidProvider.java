/*
 * Both methods are final, so no provider can change this behavior. The callback is told
 * onUnavailable at once on the caller's thread, and a null callback throws.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;

/**
 * 厂商 OAID 提供者，其读取方式不在此处：不支持，请求时回调不可用
 */
abstract class UnknownOaidProvider implements OaidSupplier {
    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final void requestOaid(OaidCallback callback) {
        callback.onUnavailable();
    }
}
