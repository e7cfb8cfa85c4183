/*
 * Builds a JSON snapshot of config, device and network flags, then queues it with
 * AnalyticsCacheManager as one event under EVENT_NAME and the app key. reportDeviceInfo is
 * package-private and is reached through ReportTask.run. init, release, getNetworkType and the
 * constructor each delegate to a JniLib1729765002 call with an id. All values are gathered in one
 * try block, so the first failing call ends collection, and the report keeps only what was written
 * before that point plus the error text.
 */
package com.ap.android.trunk.sdk.others.download;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.analytics.AnalyticsCacheManager;
import com.ap.android.trunk.sdk.core.utils.ConfigReader;
import com.ap.android.trunk.sdk.core.utils.DeviceUtils;
import com.ap.android.trunk.sdk.core.utils.EnvChecker;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.PlmnUtils;
import com.ap.android.trunk.sdk.core.utils.PrefsHelper;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.core.utils.resource.APResourceManager;
import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import org.json.JSONObject;

public final class StatsReporter {
    private final static String EVENT_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private final static String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public static void init() {
        JniLib1729765002.cV(5049);
    }

    private static void release() {
        JniLib1729765002.cV(5050);
    }

    // Collects device and config state and sends it as an analytics event, also when collecting fails.
    static void reportDeviceInfo() {
        JSONObject report = new JSONObject();
        try {
            // If getConfig returns null, config.isReward throws a NullPointerException, and the
            // catch branch sends a report holding only the error entry.
            ConfigReader config = APConfigManager.getInstance().getConfig();
            boolean reward = config.isReward();
            boolean rooted = EnvChecker.isRooted();
            boolean emulator = DeviceUtils.checkBuildProperties();
            boolean debuggable = DeviceUtils.isDebuggable(APCore.getContext());
            long lastTime = PrefsHelper.getTimestamp(APCore.getContext());
            long interval = config.getTimestamp();
            // expired is true once the stored timestamp is at least interval old, in
            // currentTimeMillis units. For example, with lastTime 1,000, interval 600,000 and now
            // 700,000, the difference is 699,000, so expired is true. If lastTime is 0, the
            // difference is the whole current time.
            boolean expired = System.currentTimeMillis() - lastTime >= interval;
            boolean wifi = DeviceUtils.isWifiConnected();
            boolean mobile = DeviceUtils.isMobileConnected();
            // Puts begin only after every value above has been read, so a failure while reading
            // leaves the report empty apart from the error entry.
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), reward);
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), rooted);
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), emulator);
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), debuggable);
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), lastTime);
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), interval);
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), expired);
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), wifi);
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), mobile);
            // These four values are read during their put, so a failure here keeps the keys
            // already written.
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), StatsReporter.getNetworkType());
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), DownloadManager.getCurrentTaskKey());
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), PlmnUtils.getPLMN(APCore.getContext()));
            report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), APResourceManager.getInstance().getStatus());
        }
        catch(Throwable error) {
            // The inner try stops a failure while adding the error text from blocking the event,
            // which is then sent without that text.
            try {
                report.put(StringHelper.bytesToString(new byte[] {}, new byte[] {}), error.toString());
            }
            catch(Throwable ignored) {
            }

            LogUtils.i(StatsReporter.TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}) + report);
            // This is the same log and addEvent pair as at the end of the method, so the event is
            // queued once on either path.
            AnalyticsCacheManager.getInstance().addEvent(APCore.getAppKey(), StatsReporter.EVENT_NAME, report.toString(), System.currentTimeMillis(), true);
            return;
        }

        LogUtils.i(StatsReporter.TAG, StringHelper.bytesToString(new byte[] {}, new byte[] {}) + report);
        AnalyticsCacheManager.getInstance().addEvent(APCore.getAppKey(), StatsReporter.EVENT_NAME, report.toString(), System.currentTimeMillis(), true);
    }

    private static int getNetworkType() {
        return JniLib1729765002.cI(5051);
    }

    public StatsReporter() {
        JniLib1729765002.cV(this, 5048);
    }
}
