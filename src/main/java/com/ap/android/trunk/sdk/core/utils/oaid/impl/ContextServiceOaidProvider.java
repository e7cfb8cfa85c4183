/*
 * An OaidSupplier holding a Context; its constructor, isSupported and requestOaid each pass this
 * object, any argument and a fixed number to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class ContextServiceOaidProvider implements OaidSupplier {
    private Context context;

    public ContextServiceOaidProvider(Context context) {
        JniLib1729765002.cV(this, context, 3282);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this,3281);
    }

    @Override
    public final void requestOaid(OaidCallback callback) {
        // The callback goes straight to the call; no null check is made on the Java side.
        JniLib1729765002.cV(this,callback,3280);
    }
}
