/*
 * Adapts ContextBindingOaidProviderB to OaidServiceConnection.OaidExtractor, with construction and
 * extractId each passed, with a fixed number, to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.os.IBinder;

import com.fort.andJni.JniLib1729765002;

final class ContextBindingOaidProviderB$1 implements OaidServiceConnection.OaidExtractor{
    ContextBindingOaidProviderB provider;

    ContextBindingOaidProviderB$1(ContextBindingOaidProviderB provider) {
        JniLib1729765002.cV(this, provider, 3268);
    }

    @Override
    public final String extractId(IBinder iBinder) throws Exception {
        // A non-String result fails the cast with ClassCastException, and anything the call throws
        // propagates to the caller.
        return (String) JniLib1729765002.cL(this,iBinder,3267);
    }
}
