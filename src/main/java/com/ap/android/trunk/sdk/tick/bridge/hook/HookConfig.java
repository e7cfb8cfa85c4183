/*
 * Reports whether hook mode is on and the current process name, both taken straight from
 * HookHelper.
 */
package com.ap.android.trunk.sdk.tick.bridge.hook;

/**
 * hook 进程的标识（进程名），用于区分各进程的 WebView 数据目录
 */
public final class HookConfig {
    public static boolean isEnabled() {
        return HookHelper.isHookMode();
    }

    public static String getIdentifier() {
        return HookHelper.getProcessName();
    }
}
