/*
 * OaidSupplier that loads a provider class by name through reflection and creates one instance of
 * it during construction. isSupported, requestOaid and the private readOaid each forward to
 * JniLib1729765002 with their own constant.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveOaidProvider implements OaidSupplier {
    private final Context context;
    /**
     * Both fields stay null when the class lookup fails, because the constructor swallows every
     * Exception, so any code reading them must allow for null.
     */
    private Class<?> providerClass;
    private Object providerInstance;

    public ReflectiveOaidProvider(Context context) {
        this.context = context;
        try {
            this.providerClass = Class.forName(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            // newInstance needs an accessible no-argument constructor. If forName succeeds but
            // this throws, providerClass is set while providerInstance stays null.
            this.providerInstance = this.providerClass.newInstance();
        } catch (Exception unused) {
            // provider class not available; fields stay null
        }
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this, 3327);
    }

    @Override
    public final void requestOaid(OaidCallback onFetchOaidListener) {
        JniLib1729765002.cV(this, onFetchOaidListener, 3326);
    }

    /**
     * Declares the checked exceptions of reflective method lookup and invocation, and casts
     * whatever comes back to String.
     */
    private String readOaid() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return (String) JniLib1729765002.cL(this, 3328);
    }

}
