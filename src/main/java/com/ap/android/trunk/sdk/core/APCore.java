/*
 * Keeps the SDK's static, process-wide state: the context, app credentials, device-params
 * controller and session id. Reads of the context fall back to AppContextHolder's application
 * until setContext stores one. The session id stays null until init runs. getVersionName reads the
 * host package's version through the held context.
 */
package com.ap.android.trunk.sdk.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ap.android.trunk.sdk.core.utils.AppContextHolder;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;

import java.util.UUID;

/**
 * SDK 的全局状态：上下文、应用标识、会话
 */
public final class APCore {
    private static Context context;
    // Only native code sets appID, appKey and deviceParamsController; APSDK.init and
    // APSDK.setDeviceParamsController, whose bodies are native, take the last two.
    private static String appID;
    private static String appKey;
    private static String sessionId;
    private static APDeviceParamsController deviceParamsController;

    public static Context getContext() {
        if (context == null) {
            return AppContextHolder.getApplication();
        }
        return context;
    }

    /**
     * Keeps the application context when there is one, so this static field does not hold on to an
     * activity; a null argument leaves the current value in place.
     */
    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    public static String getAppID() {
        return appID;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static APDeviceParamsController getDeviceParamsController() {
        return deviceParamsController;
    }

    public static String getSessionId() {
        return sessionId;
    }

    // Starts a new session.
    public static void init() {
        sessionId = UUID.randomUUID().toString();
    }

    public static String getVersionName() {
        // Any failure, such as an unknown package name, is passed to CoreUtils.handleExceptions
        // and gives null.
        try {
            Context c = getContext();
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
            return null;
        }
    }
}
