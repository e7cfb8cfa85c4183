/*
 * A Runnable that finishes the activity held by the enclosing WebView client. Its constructor
 * passes itself and that client to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.activity;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$2$3 implements Runnable {
    APADViewActivity$2 val$a;

    @Override
    public final void run() {
        val$a.val$a.finish();
    }

    APADViewActivity$2$3(APADViewActivity$2 client) {
        JniLib1729765002.cV(this, client, 147);
    }
}
