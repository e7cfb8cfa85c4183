/*
 * Monitors app foreground and background transitions for one WrapADBase and keeps the ClickInfo it
 * was created with. Both transitions forward this object to JniLib1729765002, so each one sees
 * that ad and that click.
 */
package com.ap.android.trunk.sdk.ad.base;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.core.utils.AppLifecycleTracker;
import com.fort.andJni.JniLib1729765002;

final class WrapADBase$4 implements AppLifecycleTracker.AppRunningStateMonitor {

    WrapADBase base;
    ClickInfo clickInfo;

    WrapADBase$4(WrapADBase base, ClickInfo clickInfo) {
        JniLib1729765002.cV(this, base, clickInfo, 495);
    }


    @Override
    public final void onEnterForeground() {
        JniLib1729765002.cV(this, 493);
    }

    @Override
    public final void onEnterBackground() {
        JniLib1729765002.cV(this, 494);
    }
}
