/*
 * Starts a third-party ad SDK from a stored config string. init looks that string up through
 * AdConfig2, parses the result as JSON and resolves a class and an init method by name through
 * RefUtils. It then invokes that method with the app context and six values pulled from the JSON
 * by the static readers below, and finally reports success to the InitCallback. All readers, the
 * availability check and the constructor run in JniLib1729765002 routines.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.utils.AdConfig2;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import org.json.JSONException;
import org.json.JSONObject;

public final class TpnSdkLoader {
    private static final String configKey = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public static void init(String sdkConfig, InitCallback callback) throws JSONException {
        // The returned instance is discarded; the config lookup on the next line goes through the
        // static findByValue.
        AdConfig2.getInstance();
        // If the looked-up string is not valid JSON, this throws JSONException out of init before
        // the reflective call, so onInitSuccess is not reached.
        JSONObject config = new JSONObject(AdConfig2.findByValue(sdkConfig));
        Class<?> cls = RefUtils.getClass(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // Initializes the SDK by reflection with the values read from the config
        RefUtils.invokeMethod(cls, RefUtils.getMethod(cls, StringHelper.bytesToString(new byte[]{}, new byte[]{}),
                Context.class, String.class, String.class, String.class, Integer.TYPE, String.class, String.class),
                APCore.getContext(), getAppIdFromJson(config), getSlotId(config), getAppKey(config),
                Integer.valueOf(getTimeout(config)), getPosId(config), getExtra(config));
        // There is no catch in this method, so a JSONException from the parsing above skips this
        // success callback and propagates to the caller.
        callback.onInitSuccess();
    }

    public TpnSdkLoader() {
        JniLib1729765002.cV(this, 2151);
    }

    /**
     * One of six readers that take the parsed config and return one argument for the reflective
     * init call. init passes them after the Context in this order: app id, slot id, app key,
     * timeout, position id, extra, matching the String, String, String, int, String, String
     * signature it looks up.
     */
    private static final String getSlotId(JSONObject jSONObject) {
        return (String) JniLib1729765002.cL(jSONObject, 2152);
    }

    private static boolean isAvailable() {
        return JniLib1729765002.cZ(2153);
    }

    private static final String getAppIdFromJson(JSONObject jSONObject) {
        return (String) JniLib1729765002.cL(jSONObject, 2154);
    }

    private static final String getAppKey(JSONObject jSONObject) {
        return (String) JniLib1729765002.cL(jSONObject, 2155);
    }

    /**
     * Returns a primitive int, which init boxes with Integer.valueOf so it can go through the
     * Object arguments of invokeMethod for the Integer.TYPE parameter.
     */
    private static final int getTimeout(JSONObject jSONObject) {
        return JniLib1729765002.cI(jSONObject, 2156);
    }

    private static final String getPosId(JSONObject jSONObject) {
        return (String) JniLib1729765002.cL(jSONObject, 2157);
    }

    private static final String getExtra(JSONObject jSONObject) {
        return (String) JniLib1729765002.cL(jSONObject, 2158);
    }
}
