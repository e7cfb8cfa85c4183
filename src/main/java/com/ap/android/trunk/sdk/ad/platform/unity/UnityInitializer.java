/*
 * Entry point for starting Unity Ads. init takes a Context, an app id and an InitCallback and
 * hands all three to a JniLib1729765002 routine. The debug and test-mode checks are argument-free
 * native boolean routines.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

/**
 * Method bodies run in native code; the trailing number selects the native routine.
 */
public final class UnityInitializer {
    /**
     * Private and not read anywhere in the Java code shown.
     */
    private static final String tag = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public UnityInitializer() {
        JniLib1729765002.cV(this, 2192);
    }

    private static boolean isDebugEnabled() {
        return JniLib1729765002.cZ(2194);
    }

    private static boolean isTestMode() {
        return JniLib1729765002.cZ(2195);
    }

    /**
     * Static, so no UnityInitializer instance is needed.
     */
    public static void init(Context context, String appId, final InitCallback initCallback) {
        JniLib1729765002.cV(context, appId, initCallback, 2193);
    }
}
