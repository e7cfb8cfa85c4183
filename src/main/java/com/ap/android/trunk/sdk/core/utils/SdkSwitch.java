/*
 * Keeps a module-wide on/off switch whose state is read through JniLib1729765002. Loading the
 * class runs init() once. When APConfigManager reports its config enabled, the class also
 * registers a listener so that config load, update and failure events reach JniLib1729765002.cV,
 * each with its own id. isEnabled and isReady report the result.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class SdkSwitch {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static boolean enabled = false;
    private static boolean debugMode = false;

    static {
        // Both branches log and call init() first. Only the enabled branch subscribes to config
        // events, so with config disabled no later load, update or failure reaches this class.
        if (!APConfigManager.getInstance().configEnabled) {
            LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            init();
        } else {
            LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            init();
            // 回调的实现位于原生库中
            APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
                {
                    JniLib1729765002.cV(this, 3155);
                }

                @Override
                public final void onConfigUpdated() {
                    JniLib1729765002.cV(this, 3152);
                }

                @Override
                public final void onConfigLoaded() {
                    JniLib1729765002.cV(this, 3153);
                }

                @Override
                public final void onConfigFailed() {
                    JniLib1729765002.cV(this, 3154);
                }
            });
        }
    }

    public SdkSwitch() {
        JniLib1729765002.cV(this, 3156);
    }

    public static final boolean isEnabled() {
        return JniLib1729765002.cZ(3157);
    }

    /**
     * WebRequestInterceptor.handleRequest checks this before any network work and returns null
     * while it is false.
     */
    public static final boolean isReady() {
        return JniLib1729765002.cZ(3158);
    }

    private static final void init() {
        JniLib1729765002.cV(3159);
    }

}
