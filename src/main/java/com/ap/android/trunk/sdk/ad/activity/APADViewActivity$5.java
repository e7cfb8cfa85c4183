/*
 * A click listener on the ad activity. Its constructor and onClick both pass the instance and
 * their arguments to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$5 implements View.OnClickListener {
    APADViewActivity val$a;

    APADViewActivity$5(APADViewActivity activity) {
        JniLib1729765002.cV(this, activity, 166);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 165);
    }
}
