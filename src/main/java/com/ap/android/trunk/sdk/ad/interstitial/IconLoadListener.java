/*
 * Callback for a small-file load: success hands the loaded File to JniLib1729765002.cV, while
 * failed drops the error message and does nothing, so a failed load never reaches the manager.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import com.ap.android.trunk.sdk.core.utils.SmallFileLoadListener;
import com.fort.andJni.JniLib1729765002;

import java.io.File;

final class IconLoadListener implements SmallFileLoadListener {

    InterstitialShortcutManager manager;

    IconLoadListener(InterstitialShortcutManager manager1) {
        JniLib1729765002.cV(this, manager1, 731);
    }

    @Override
    public final void failed(String str) {
    }

    @Override
    public final void success(File file) {
        JniLib1729765002.cV(this, file, 730);
    }
}
