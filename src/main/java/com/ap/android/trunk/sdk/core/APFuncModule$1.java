/*
 * Receives config-manager callbacks on behalf of one APFuncModule and sends each event to
 * JniLib1729765002.cV with itself and a distinct integer, so all loaded, failed and updated
 * handling happens inside that call.
 */
package com.ap.android.trunk.sdk.core;

import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.fort.andJni.JniLib1729765002;

final class APFuncModule$1 implements APConfigManager.ConfigListener {
    /**
     * Module this listener serves; the constructor hands the module to cV instead of assigning it
     * here.
     */
    APFuncModule module;

    @Override
    public final void onConfigLoaded() {
        JniLib1729765002.cV(this, 2617);
    }

    @Override
    public final void onConfigFailed() {
        JniLib1729765002.cV(this, 2618);
    }

    @Override
    public final void onConfigUpdated() {
        JniLib1729765002.cV(this, 2619);
    }

    APFuncModule$1(APFuncModule aPFuncModule) {
        JniLib1729765002.cV(this, aPFuncModule, 2620);
    }
}
