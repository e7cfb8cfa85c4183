/*
 * Receives the three outcomes of an APConfigManager configuration load (loaded, failed and
 * updated) and hands each to JniLib1729765002, together with itself and a fixed number that
 * differs per callback. The class declares no fields, so nothing here carries state between
 * callbacks.
 */
package com.ap.android.trunk.sdk.excaught;

import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.fort.andJni.JniLib1729765002;

final class APExceptionCaught$1 implements APConfigManager.ConfigListener {
    APExceptionCaught$1() {
        JniLib1729765002.cV(this, 4239);
    }

    @Override  // com.ap.android.trunk.sdk.core.utils.config.APConfigManager.ConfigListener
    public final void onConfigLoaded() {
        JniLib1729765002.cV(this, 4236);
    }

    @Override  // com.ap.android.trunk.sdk.core.utils.config.APConfigManager.ConfigListener
    public final void onConfigFailed() {
        JniLib1729765002.cV(this, 4237);
    }

    @Override  // com.ap.android.trunk.sdk.core.utils.config.APConfigManager.ConfigListener
    public final void onConfigUpdated() {
        JniLib1729765002.cV(this, 4238);
    }
}
