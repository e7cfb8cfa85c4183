/*
 * An OaidSupplier holding a Context; its constructor, isSupported and requestOaid each pass this
 * object, any argument and a fixed number to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class ContextBindingOaidProvider implements OaidSupplier {
    private Context context;

    public ContextBindingOaidProvider(Context context) {
        JniLib1729765002.cV(this, context, 3266);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this,3265);
    }

    @Override
    public final void requestOaid(OaidCallback callback) {
        // Being void, this gives the caller no result directly; the callback is handed on to the
        // call along with this object.
        JniLib1729765002.cV(this,callback,3264);
    }
}
