/*
 * Holds a static name prefix and the static entry point that starts the ad SDK with an app id,
 * reporting back through an InitCallback. Both the constructor and initWithConfig pass their
 * arguments on to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class FbConfigHelper {

    // property
    public final static String prefix = SdkConfig.prefixApped(
            StringHelper.bytesToString(new byte[]{}, new byte[]{}));

    public FbConfigHelper() {
        JniLib1729765002.cV(this, 1503);
    }

    // interface

    public static void initWithConfig(String appId, final InitCallback callback) {
        // The callback is handed on together with the app id, so the init result arrives through
        // it and not through a return value.
        JniLib1729765002.cV(appId, callback, 1504);
    }

}
