/*
 * Click listener for an APADDebugRunActivity; both the constructor and onClick forward this and
 * their argument to JniLib1729765002.cV with a fixed integer.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$12 implements View.OnClickListener {
    APADDebugRunActivity activity;

    APADDebugRunActivity$12(APADDebugRunActivity activity) {
        JniLib1729765002.cV(this, activity, 3595);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 3594);
    }
}
