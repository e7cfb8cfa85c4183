/*
 * Holds a private helper that returns the screen size from DeviceUtils for the context held by
 * APCore, in whatever array layout DeviceUtils uses.
 */
package com.ap.android.trunk.sdk.tick.utils;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.DeviceUtils;
import com.fort.andJni.JniLib1729765002;

/**
 * 工具类
 */

public final class ScreenHelper {
    private static int[] getScreenSize() {
        return  DeviceUtils.getScreenSize(APCore.getContext());
    }

    public ScreenHelper() {
        JniLib1729765002.cV(this, 5655);
    }
}
