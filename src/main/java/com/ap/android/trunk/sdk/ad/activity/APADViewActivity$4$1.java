/*
 * A click listener that carries a URL string and the enclosing download listener. Its construction
 * and clicks are both passed to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$4$1 implements View.OnClickListener {
    String val$a;
    APADViewActivity$4 val$b;

    APADViewActivity$4$1(APADViewActivity$4 listener, String url) {
        JniLib1729765002.cV(this, listener, url, 161);
    }

    @Override
    public final void onClick(final View v) {
        JniLib1729765002.cV(this, v, 160);
    }
}
