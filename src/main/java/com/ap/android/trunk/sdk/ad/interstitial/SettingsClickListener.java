/*
 * Click handler that holds an ActivityWatcher, like CloseClickListener; construction and each
 * click are passed to JniLib1729765002.cV with their own fixed numbers.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class SettingsClickListener implements View.OnClickListener {
    ActivityWatcher watcher;

    SettingsClickListener(ActivityWatcher watcher1) {
        JniLib1729765002.cV(this, watcher1, 743);
    }

    @Override
    public final void onClick(View view) {
        JniLib1729765002.cV(this, view, 742);
    }
}
