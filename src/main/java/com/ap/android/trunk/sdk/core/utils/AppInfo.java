/*
 * Singleton that reports the host app's package name, read from APCore's context on every call, so
 * APCore must already hold a context.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.core.APCore;

/**
 * 宿主应用的标识（包名）
 */
public final class AppInfo {
    private static final AppInfo instance = new AppInfo();

    public static AppInfo getInstance() {
        return instance;
    }

    public String getAppIdentifier() {
        return APCore.getContext().getPackageName();
    }
}
