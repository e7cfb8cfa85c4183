/*
 * Answers the two buttons of an APDialogActivity dialog on behalf of an APIBaseAD owner and keeps
 * a string alongside; the constructor and both handlers are each a single JniLib1729765002.cV call
 * given a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.ap.android.trunk.sdk.ad.activity.APDialogActivity;
import com.fort.andJni.JniLib1729765002;

final class APIBaseAD$1 implements APDialogActivity.Callback {
    String text;
    APIBaseAD owner;

    APIBaseAD$1(APIBaseAD owner, String text) {
        JniLib1729765002.cV(this, owner, text, 354);
    }

    @Override
    public final void onConfirm() {
        JniLib1729765002.cV(this, 352);
    }

    @Override
    public final void onCancel() {
        JniLib1729765002.cV(this, 353);
    }
}
