/*
 * Groups static start-up helpers. initialize forwards the context, ids and callback to
 * JniLib1729765002. The private helpers take a JSONObject and return an int or a string, or return
 * a boolean with no argument, each through its own integer.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.vg;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.fort.andJni.JniLib1729765002;

import org.json.JSONObject;

public final class VgUtils {

    /**
     * Although every other member is static, the public constructor also forwards to
     * JniLib1729765002.
     */
    public VgUtils() {
        JniLib1729765002.cV(this, 1682);
    }

    private static boolean isEnabled() {
        return JniLib1729765002.cZ(1685);
    }

    private static int readInt(JSONObject json) {
        return JniLib1729765002.cI(json, 1687);
    }

    private static String readFirstString(JSONObject json) {
        return (String) JniLib1729765002.cL(json, 1683);
    }

    private static String readSecondString(JSONObject json) {
        return (String) JniLib1729765002.cL(json, 1686);
    }

    public static void initialize(Context context, String platformId, String mediaId, final InitCallback callback) {
        JniLib1729765002.cV(context, platformId, mediaId, callback, 1684);
    }

}
