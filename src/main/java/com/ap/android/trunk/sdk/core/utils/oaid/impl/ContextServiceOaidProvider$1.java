/*
 * Adapts ContextServiceOaidProvider to OaidServiceConnection.OaidExtractor; construction and
 * extractId are delegated to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.os.IBinder;

import com.fort.andJni.JniLib1729765002;

final class ContextServiceOaidProvider$1 implements OaidServiceConnection.OaidExtractor{
    ContextServiceOaidProvider provider;

    ContextServiceOaidProvider$1(ContextServiceOaidProvider provider) {
        JniLib1729765002.cV(this, provider, 3279);
    }

    @Override
    public final String extractId(IBinder iBinder) throws Exception {
        // Cast to String, so a result of any other type throws ClassCastException.
        return (String) JniLib1729765002.cL(this,iBinder,3278);
    }
}
