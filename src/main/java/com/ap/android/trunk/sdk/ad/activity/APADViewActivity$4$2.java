/*
 * A click listener bound to the enclosing download listener. The constructor passes to
 * JniLib1729765002.cV, and onClick does nothing.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$4$2 implements View.OnClickListener {
    APADViewActivity$4 val$a;

    APADViewActivity$4$2(APADViewActivity$4 listener) {
        JniLib1729765002.cV(this, listener, 162);
    }

    @Override
    public final void onClick(View v) {
    }
}
