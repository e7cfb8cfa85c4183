/*
 * Converts one String into another through a single static JniLib1729765002 call; instances hold
 * no state.
 */
package com.ap.android.trunk.sdk.others.text;

import com.fort.andJni.JniLib1729765002;

public final class TextConverter {
    public TextConverter() {
        JniLib1729765002.cV(this, 4283);
    }

    public static String convertString(String text) {
        return (String) JniLib1729765002.cL(text, 4284);
    }
}
