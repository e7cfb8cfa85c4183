/*
 * Runnable that appends one line of text to the activity's logView.
 */
package com.ap.android.trunk.sdk.debug.activity;

import com.fort.andJni.JniLib1729765002;

final class APADDebugRunActivity$15 implements Runnable {
    String text;
    APADDebugRunActivity activity;

    @Override
    public final void run() {
        // Rebuilds the whole text: log "a\n" plus text "b" gives "a\nb\n"; it changes a view, so
        // it must run on the UI thread.
        activity.logView.setText(activity.logView.getText().toString() + this.text + "\n");
    }

    APADDebugRunActivity$15(APADDebugRunActivity activity, String message) {
        JniLib1729765002.cV(this, activity, message, 3600);
    }
}
