/*
 * A click listener on the dialog activity. Its constructor and onClick both pass the instance and
 * their arguments to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APDialogActivity$1 implements View.OnClickListener {
    APDialogActivity val$a;

    APDialogActivity$1(APDialogActivity activity) {
        JniLib1729765002.cV(this, activity, 180);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 179);
    }
}
