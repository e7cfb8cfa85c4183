/*
 * A Runnable that writes the count it was built with into the owning activity's countdownView.
 * access$35200 passes it to runOnUiThread, so the TextView is only touched on the UI thread.
 */
package com.ap.android.trunk.sdk.ad.activity;

import com.fort.andJni.JniLib1729765002;

final class APIVideoADActivity$3 implements Runnable {
    int count;
    APIVideoADActivity activity;

    @Override
    public final void run() {
        activity.countdownView.setText("" + count);
    }

    APIVideoADActivity$3(APIVideoADActivity activity, int count) {
        JniLib1729765002.cV(this, activity, count, 203);
    }
}
