/*
 * The second click listener for APIVideoADActivity. Its onClick passes on the clicked view with
 * the number 210, so clicks here are told apart from those in APIVideoADActivity$6.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APIVideoADActivity$7 implements View.OnClickListener {
    APIVideoADActivity activity;

    APIVideoADActivity$7(APIVideoADActivity activity) {
        JniLib1729765002.cV(this, activity, 211);
    }

    @Override
    public final void onClick(View view) {
        JniLib1729765002.cV(this, view, 210);
    }
}
