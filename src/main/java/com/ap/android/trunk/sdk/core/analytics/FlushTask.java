/*
 * Timer task that AnalyticsCacheManager schedules every two minutes; it keeps the manager it was
 * built with in outer.
 */
package com.ap.android.trunk.sdk.core.analytics;

import com.fort.andJni.JniLib1729765002;

import java.util.TimerTask;

final class FlushTask extends TimerTask {
    final AnalyticsCacheManager outer;

    FlushTask(AnalyticsCacheManager mgr) {
        outer = mgr;
    }

    @Override
    public final void run() {
        JniLib1729765002.cV(this, 2661);
    }
}
