/*
 * Holds the SDK's process-wide pieces: a cached thread pool for background work, a main-thread
 * Handler and one DeviceInfo. It also builds the app, device and configuration messages sent with
 * requests. DeviceInfo's installed-app map is filled from the current remote config's package list
 * and keeps earlier entries between calls.
 */
package com.alsatro.sdk.common.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alsatro.sdk.common.proto.Configuration;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.Prefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads and what it sends about the device and app.
 */
public final class PlatformSdk {

    /**
     * A cached pool creates threads on demand and reuses idle ones, with no upper bound on their
     * count.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public static final DeviceInfo DEVICE = new DeviceInfo();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static DeviceInfo device() {
        return DEVICE;
    }

    public static Configuration.App getAppInfo(Context context) {
        // The bundle is always set. The version is added only when the package manager returns a
        // non-null versionName; any lookup failure just leaves it out.
        Configuration.App.Builder app = Configuration.App.newBuilder().setBundle(context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                app.setVersion(info.versionName);
            }
        } catch (Exception e) {
            Logger2.debug("获取应用版本异常: " + e.getMessage());
        }
        return app.build();
    }

    /**
     * The configuration in effect: its version and when it was fetched.
     */
    public static Configuration.ConfigEffectiveInfo getConfigEffectiveInfo(Context context) {
        // Reads the version and fetch time from preferences. Before any configuration has been
        // saved, they fall back to an empty version and a time of 0.
        return Configuration.ConfigEffectiveInfo.newBuilder()
            .setConfigVersion((String) Prefs.get(context, "BLUE_X_ADS_CONFIG_VERSION", ""))
            .setConfigTime((Long) Prefs.get(context, "BLUE_X_ADS_CONFIG_TIME", 0L))
            .build();
    }

    public static class MainHandlerProvider {
        /**
         * Created when the holder class is first used and bound to the main looper, so posted work
         * runs on the UI thread whichever thread created it.
         */
        public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

        public static Handler getMainHandler() {
            return MAIN_HANDLER;
        }
    }

    public static class DeviceInfo {

        /**
         * Which of the config's install_apps packages are on this device.
         */
        public final Map<String, Boolean> installedApps = new ConcurrentHashMap<>();

        public Configuration.Device getDeviceInfo() {
            return Configuration.Device.newBuilder()
                .setOsVersion(String.valueOf(Build.VERSION.RELEASE))
                .setMake(String.valueOf(Build.MANUFACTURER))
                .setModel(String.valueOf(Build.MODEL))
                .build();
        }

        public void checkInstalledApps(String tag) {
            Context context = ConfigImpl.getInstance().getAppContext();
            // Leaves the map unchanged when there is no app context or no remote config yet. The
            // tag only prefixes the log line.
            if (context == null || ConfigRequest.getInstance().getAdConfig() == null) {
                return;
            }
            for (String packageName : ConfigRequest.getInstance().getAdConfig().getInstallApp().keySet()) {
                boolean installed;
                try {
                    // A successful lookup means installed. Any exception, including package not
                    // found, counts as not installed.
                    context.getPackageManager().getPackageInfo(packageName, 0);
                    installed = true;
                } catch (Exception e) {
                    installed = false;
                }
                // This loop only puts entries, so a package dropped from a later config keeps its
                // earlier result.
                installedApps.put(packageName, installed);
            }
            Logger2.debug(tag + " 安装检测 : " + installedApps);
        }
    }
}
