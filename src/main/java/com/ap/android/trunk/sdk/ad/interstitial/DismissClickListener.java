/*
 * Click handler passed as the second listener of the dialog in showRetryDialog, next to
 * RetryClickListener; construction and each click go to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class DismissClickListener implements View.OnClickListener {

    InterstitialShortcutManager manager;

    DismissClickListener(InterstitialShortcutManager manager1) {
        JniLib1729765002.cV(this, manager1, 739);
    }

    @Override
    public final void onClick(View view) {
        JniLib1729765002.cV(this, view, 738);
    }
}
