/*
 * Click listener holding a Dialog and a caller-supplied OnClickListener; the constructor and
 * onClick run through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.app.Dialog;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class DialogUtils$2 implements View.OnClickListener {

    Dialog dialog;
    View.OnClickListener listener;

    DialogUtils$2(Dialog dialog, View.OnClickListener listener) {
        JniLib1729765002.cV(this, dialog, listener, 2403);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 2402);
    }
}
