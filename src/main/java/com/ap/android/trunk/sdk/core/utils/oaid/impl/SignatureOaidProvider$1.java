/*
 * OaidExtractor bound to one SignatureOaidProvider. Its constructor and extractId both forward to
 * JniLib1729765002, and extractId casts the returned object to String.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.os.IBinder;

import com.fort.andJni.JniLib1729765002;

final class SignatureOaidProvider$1 implements OaidServiceConnection.OaidExtractor {
    SignatureOaidProvider provider;

    SignatureOaidProvider$1(final SignatureOaidProvider provider) {
        JniLib1729765002.cV(this, provider, 3314);
    }

    @Override
    public final String extractId(final IBinder iBinder) throws Exception {
        return (String) JniLib1729765002.cL(this, iBinder, 3313);
    }

}
