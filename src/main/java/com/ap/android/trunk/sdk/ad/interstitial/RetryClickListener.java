/*
 * Click handler passed as the first listener of the dialog in showRetryDialog; it keeps the
 * manager and sends construction and each click to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class RetryClickListener implements View.OnClickListener {

    InterstitialShortcutManager manager;

    RetryClickListener(InterstitialShortcutManager manager1) {
        JniLib1729765002.cV(this, manager1, 737);
    }

    @Override
    public final void onClick(View view) {
        JniLib1729765002.cV(this, view, 736);
    }
}
