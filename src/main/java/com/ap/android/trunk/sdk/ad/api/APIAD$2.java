/*
 * A confirm and cancel callback for APDialogActivity that holds an APIAD, a link and an Intent.
 * The constructor and both callbacks pass their arguments, each with its own fixed number, to
 * JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.Intent;

import com.ap.android.trunk.sdk.ad.activity.APDialogActivity;
import com.fort.andJni.JniLib1729765002;

final class APIAD$2 implements APDialogActivity.Callback {
    String link;
    Intent intent;
    APIAD apiad;

    APIAD$2(APIAD apiad, String link, Intent intent) {
        JniLib1729765002.cV(this, apiad, link, intent, 248);
    }

    @Override
    public final void onConfirm() {
        JniLib1729765002.cV(this, 246);
    }

    @Override
    public final void onCancel() {
        JniLib1729765002.cV(this, 247);
    }
}
