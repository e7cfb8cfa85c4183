/*
 * Remembers the current process name once init has run; until then the name is null and hook mode
 * is false.
 */
package com.ap.android.trunk.sdk.tick.bridge.hook;

import android.content.Context;

import com.ap.android.trunk.sdk.core.utils.ProcessUtils;

/**
 * 记录当前进程：不在主进程时即为 hook 模式
 */
public final class HookHelper {
    private static String processName;
    private static boolean hookMode;

    public static void init(Context context) {
        processName = ProcessUtils.getCurrentProcessName(context);
        // Hook mode means the name differs from the package name. For package com.app, the process
        // com.app:web is in hook mode, while com.app and an unknown (null) name are not.
        hookMode = processName != null && !processName.equals(context.getPackageName());
    }

    public static boolean isHookMode() {
        return hookMode;
    }

    static String getProcessName() {
        return processName;
    }
}
