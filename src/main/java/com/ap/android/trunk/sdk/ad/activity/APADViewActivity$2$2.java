/*
 * A click listener tied to the enclosing WebView client. Its constructor and onClick both pass the
 * instance and their arguments to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$2$2 implements View.OnClickListener {
    APADViewActivity$2 val$a;

    APADViewActivity$2$2(APADViewActivity$2 client) {
        JniLib1729765002.cV(this, client, 146);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 145);
    }
}
