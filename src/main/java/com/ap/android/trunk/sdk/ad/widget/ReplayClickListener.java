/*
 * Click handler for the replay button. The constructor and onClick each pass their arguments, with
 * a fixed integer, to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class ReplayClickListener implements View.OnClickListener {

    AdDialog dialog;

    ReplayClickListener(AdDialog dialog) {
        JniLib1729765002.cV(this, dialog, 2552);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 2551);
    }
}
