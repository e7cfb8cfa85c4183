/*
 * OaidExtractor tied to one SimpleOaidProvider. Its constructor and extractId each forward to
 * JniLib1729765002, and extractId casts the result to String, so a non-String result would throw
 * ClassCastException.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.os.IBinder;

import com.fort.andJni.JniLib1729765002;

final class SimpleOaidProvider$1 implements OaidServiceConnection.OaidExtractor {
    SimpleOaidProvider provider;

    SimpleOaidProvider$1(SimpleOaidProvider simpleOaidProvider) {
        JniLib1729765002.cV(this, simpleOaidProvider, 3319);
    }

    @Override
    public final String extractId(IBinder iBinder) throws Exception {
        return (String) JniLib1729765002.cL(this, iBinder, 3318);
    }

}
