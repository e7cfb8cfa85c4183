/*
 * A Runnable that shows the owning activity's splash image when it runs. The constructor passes
 * itself and the activity to JniLib1729765002.cV instead of assigning val$a in Java.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$1 implements Runnable {
    APADViewActivity val$a;

    @Override
    public final void run() {
        // This line changes a view, so run has to execute on the UI thread that owns splashImage.
        val$a.splashImage.setVisibility(View.VISIBLE);
    }

    APADViewActivity$1(APADViewActivity activity) {
        JniLib1729765002.cV(this, activity, 142);
    }
}
