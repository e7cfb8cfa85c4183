/*
 * An OaidSupplier that stores a Context, with its constructor, support check and OAID request each
 * passed, with a fixed number, to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class ContextProbeOaidProvider implements OaidSupplier {
    private Context context;

    public ContextProbeOaidProvider(Context context) {
        JniLib1729765002.cV(this, context, 3294);
    }

    @Override
    public final boolean isSupported() {
        // The boolean comes straight from the call, with no Java-side check added here.
        return JniLib1729765002.cZ(this,3293);
    }

    @Override
    public final void requestOaid(OaidCallback callback) {
        JniLib1729765002.cV(this,callback,3292);
    }
}
