/*
 * Lets callers ask for a module described by a DynamicConfig and be told when it has loaded.
 * registerLoad hands the config and callback to JniLib1729765002.cV. notifyLoaded is the
 * package-level path by which ModuleLoadHelper$1 reports success, calling onLoaded only when a
 * callback was given.
 */
package com.ap.android.trunk.sdk.tick.utils;

import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class ModuleLoadHelper {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public ModuleLoadHelper() {
        JniLib1729765002.cV(this, 5619);
    }

    public static void registerLoad(DynamicConfig config, final LoadCallback callback) {
        JniLib1729765002.cV(config, callback, 5620);
    }

    static void notifyLoaded(LoadCallback callback) {
        if (callback != null) {
            callback.onLoaded();
        }
    }

    public interface LoadCallback {
        void onLoaded();
    }
}
