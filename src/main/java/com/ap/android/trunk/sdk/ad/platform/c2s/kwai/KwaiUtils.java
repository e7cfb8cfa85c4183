/*
 * Holds the platform's SDK prefix string, built once at class load through SdkConfig.prefixApped.
 * A static initPlatform passes the app ID and init callback to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class KwaiUtils {

    public static final String sdkPrefix = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));

    public KwaiUtils() {
        JniLib1729765002.cV(this, 1648);
    }

    public static void initPlatform(String appId, InitCallback callback) {
        JniLib1729765002.cV(appId, callback, 1649);
    }
}
