/*
 * A dialog button listener that holds an APIAD and a string key; its constructor and onClick both
 * pass their arguments, with their own fixed numbers, to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.DialogInterface;

import com.fort.andJni.JniLib1729765002;

final class APIAD$1 implements DialogInterface.OnClickListener {
    String key;
    APIAD apiad;

    APIAD$1(APIAD apiad, String key) {
        JniLib1729765002.cV(this, apiad, key, 245);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JniLib1729765002.cV(this, dialog, which, 244);
    }
}
