/*
 * Runnable wrapper that lets StatsReporter.reportDeviceInfo be scheduled on a thread, executor or
 * handler.
 */
package com.ap.android.trunk.sdk.others.download;

import com.fort.andJni.JniLib1729765002;

final class ReportTask implements Runnable {
    ReportTask() {
        JniLib1729765002.cV(this, 5047);
    }

    @Override
    public final void run() {
        StatsReporter.reportDeviceInfo();
    }
}
