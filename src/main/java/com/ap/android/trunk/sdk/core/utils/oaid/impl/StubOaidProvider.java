/*
 * OaidSupplier that stores just a context. Its constructor, isSupported and requestOaid each pass
 * their receiver, any argument and a distinct constant to JniLib1729765002, and isSupported
 * returns the boolean that call yields.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class StubOaidProvider implements OaidSupplier {
    private Context context;

    public StubOaidProvider(Context context) {
        JniLib1729765002.cV(this, context, 3325);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this, 3324);
    }

    @Override
    public final void requestOaid(OaidCallback onFetchOaidListener) {
        JniLib1729765002.cV(this, onFetchOaidListener, 3323);
    }

}
