/*
 * Adapts ContextBoundOaidProvider to OaidServiceConnection.OaidExtractor; both the constructor and
 * extractId delegate to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.os.IBinder;

import com.fort.andJni.JniLib1729765002;

final class ContextBoundOaidProvider$1 implements OaidServiceConnection.OaidExtractor{
    ContextBoundOaidProvider provider;

    ContextBoundOaidProvider$1(ContextBoundOaidProvider provider) {
        JniLib1729765002.cV(this, provider, 3288);
    }

    @Override
    public final String extractId(IBinder iBinder) throws Exception {
        // The result is cast to String, so any other type throws ClassCastException here.
        return (String) JniLib1729765002.cL(this,iBinder,3287);
    }
}
