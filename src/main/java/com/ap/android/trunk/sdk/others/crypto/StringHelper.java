/*
 * Turns a data byte array and a key byte array into a String in a JniLib1729765002 call, and keeps
 * one shared Decoder created when the class loads.
 */
package com.ap.android.trunk.sdk.others.crypto;

import com.ap.android.trunk.sdk.others.codec.Decoder;
import com.fort.andJni.JniLib1729765002;

public final class StringHelper {

    private static final Decoder decoder = new Decoder();

    public StringHelper() {
        JniLib1729765002.cV(this, 4250);
    }

    public static String bytesToString(final byte[] data, final byte[] key) {
        return (String) JniLib1729765002.cL(data, key, 4251);
    }

}
