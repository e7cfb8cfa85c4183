/*
 * Reads a placement's JSON config and starts the third-party SDK by reflection, then reports
 * success to the caller. loadAd gets the placement string from AdConfig2 and parses it. The
 * private parse helpers then pull each init argument out of the JSON, in the order the reflective
 * init signature expects.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.content.Context;

import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.utils.AdConfig2;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApltickAdLoader {
    private static final String configKey = StringHelper.bytesToString(new byte[] {},
            new byte[] {});

    public static void loadAd(String placementId, final InitCallback onInitListener) throws JSONException {
        AdConfig2.getInstance();
        // A config string that is not valid JSON throws JSONException out of loadAd before any SDK
        // class is looked up.
        JSONObject json = new JSONObject(AdConfig2.findByValue(placementId));

        // 调用sdk的初始化方法
        final Class<?> sdkClass = RefUtils.getClass(StringHelper.bytesToString(new byte[] {},
                new byte[] {}));
        // Arguments must line up with the looked-up signature (Context, String, String, int,
        // String, String): app id, app key, timeout, slot id, extra. Success is reported to the
        // callback right after this call returns, and no result from the SDK is checked first.
        RefUtils.invokeMethod(sdkClass,
                RefUtils.getMethod(sdkClass, StringHelper.bytesToString(new byte[] {},
                        new byte[] {}), Context.class, String.class, String.class, int.class,
                        String.class, String.class), APCore.getContext(), parseAppId(json),
                parseAppKey(json), parseTimeout(json), parseSlotId(json), parseExtra(json));

        // 通知初始化成功
        onInitListener.onInitSuccess();
    }

    public ApltickAdLoader() {
        JniLib1729765002.cV(this, 1319);
    }

    private static boolean isSupported() {
        return JniLib1729765002.cZ(1321);
    }

    // 解析配置文件

    final private static String parseAppId(JSONObject json) {
        return (String) JniLib1729765002.cL(json, 1320);
    }

    final private static String parseAppKey(JSONObject json) {
        return (String) JniLib1729765002.cL(json, 1322);
    }

    final private static String parseSlotId(JSONObject json) {
        return (String) JniLib1729765002.cL(json, 1323);
    }

    /**
     * Returns int so that it fits the int.class slot of the init method.
     */
    final private static int parseTimeout(JSONObject json) {
        return JniLib1729765002.cI(json, 1324);
    }

    final private static String parseExtra(JSONObject json) {
        return (String) JniLib1729765002.cL(json, 1325);
    }
}
