/*
 * A click listener that holds an intent, a boolean and the enclosing WebView client. Its
 * constructor and onClick both pass the instance and their arguments to JniLib1729765002.cV, so no
 * click behaviour is written in Java.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.content.Intent;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$2$1 implements View.OnClickListener {
    Intent val$a;
    boolean val$b;
    APADViewActivity$2 val$c;

    APADViewActivity$2$1(APADViewActivity$2 client, Intent intent, boolean finishParent) {
        JniLib1729765002.cV(this, client, intent, finishParent, 144);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 143);
    }
}
