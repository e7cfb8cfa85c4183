/*
 * An OaidSupplier with no fields; its constructor, isSupported and requestOaid each hand this
 * object, plus the callback for requestOaid, and a fixed number to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class NoContextOaidProvider implements OaidSupplier {
    public NoContextOaidProvider() {
        JniLib1729765002.cV(this, 3277);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this,3276);
    }

    @Override
    public final void requestOaid(OaidCallback callback) {
        JniLib1729765002.cV(this,callback,3275);
    }
}
