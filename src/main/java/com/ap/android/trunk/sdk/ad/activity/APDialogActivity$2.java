/*
 * A second click listener on the dialog activity. Like the first, its constructor and onClick pass
 * everything to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APDialogActivity$2 implements View.OnClickListener {
    APDialogActivity val$a;

    APDialogActivity$2(APDialogActivity activity) {
        JniLib1729765002.cV(this, activity, 182);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 181);
    }
}
