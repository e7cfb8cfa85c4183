/*
 * Sets a stored progress value on the dialog's progressBar when run. The constructor passes its
 * arguments to JniLib1729765002.cV and does not assign the fields itself.
 */
package com.ap.android.trunk.sdk.ad.widget;

import com.fort.andJni.JniLib1729765002;

final class ProgressRunnable implements Runnable {
    int progress;

    AdWebChromeClient chromeClient;

    ProgressRunnable(AdWebChromeClient chromeClient, int progress) {
        JniLib1729765002.cV(this, chromeClient, progress, 2547);
    }

    @Override
    public final void run() {
        // Throws NullPointerException if chromeClient, its dialog or progressBar is null, for
        // example before onCreate has found the bar.
        chromeClient.dialog.progressBar.setProgress(progress);
    }
}
