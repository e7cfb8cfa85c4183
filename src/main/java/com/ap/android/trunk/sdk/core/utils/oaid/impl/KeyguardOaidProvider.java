/*
 * An OaidSupplier with KeyguardManager and Context fields, whose constructor, isSupported and
 * requestOaid each pass this object, any argument and a fixed number to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.app.KeyguardManager;
import android.content.Context;

import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

public final class KeyguardOaidProvider implements OaidSupplier {
    private KeyguardManager keyguardManager;
    private Context context;

    public KeyguardOaidProvider(Context context) {
        JniLib1729765002.cV(this, context, 3274);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this,3273);
    }

    @Override
    public final void requestOaid(OaidCallback callback) {
        // Void, so results can only come back through the callback handed on here, which is passed
        // without a null check.
        JniLib1729765002.cV(this,callback,3272);
    }
}
