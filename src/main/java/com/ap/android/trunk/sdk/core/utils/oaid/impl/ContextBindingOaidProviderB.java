/*
 * An OaidSupplier holding a Context, whose constructor, isSupported and requestOaid go to
 * JniLib1729765002, plus a static accessor that exposes the private context field.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class ContextBindingOaidProviderB implements OaidSupplier {

    private Context context;

    // Accessor used by ContextBindingOaidProviderB$1 to read the context.
    static Context access$34300(ContextBindingOaidProviderB provider) {
        // Static and package-private, so other classes in this package can read the field; passing
        // a null provider throws NullPointerException.
        return provider.context;
    }

    public ContextBindingOaidProviderB(Context context) {
        JniLib1729765002.cV(this, context, 3271);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this,3270);
    }

    @Override
    public final void requestOaid(OaidCallback callback) {
        JniLib1729765002.cV(this,callback,3269);
    }
}
