/*
 * Static entry point for the SDK covering init, the version string and privacy or device settings.
 * Nearly every method passes its arguments and a fixed integer to JniLib1729765002 and returns
 * what cV, cL or cZ yields. setIsMobileNetworkDirectlyDownload is the exception: it finds a class
 * and a boolean-taking method through RefUtils and invokes it in Java. initialized is an
 * AtomicBoolean starting at false, so a one-time flag can be flipped safely across threads.
 */
package com.ap.android.trunk.sdk.core;

import android.content.Context;

import com.ap.android.trunk.sdk.core.utils.APSDKListener;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.atomic.AtomicBoolean;

public class APSDK {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void setIsMobileNetworkDirectlyDownload(boolean isMobileNetworkDirectlyDownload) {
        // Resolves the class from a spliced name; if it isn't found, clazz is null and the setting
        // is dropped without error.
        Class clazz = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        if (clazz != null) {
            // Looks up a method taking a primitive boolean and invokes it with the boxed flag, so
            // the target must declare boolean rather than Boolean.
            RefUtils.invokeMethod(clazz, RefUtils.getMethod(clazz, StringHelper.bytesToString(new byte[]{}, new byte[]{}), boolean.class), Boolean.valueOf(isMobileNetworkDirectlyDownload));
        }
    }

    public static String getSdkVersion() {
        // The version comes back as an Object from cL and is cast to String, so a non-String
        // result would throw ClassCastException here.
        return (String) JniLib1729765002.cL(2630);
    }

    public static void init(Context context, String appKey, APSDKListener listener) {
        JniLib1729765002.cV(context, appKey, listener, 2631);
    }

    /**
     * Private counterpart of init, called with the same three arguments; the public method gives
     * no other route into it.
     */
    private static void initInternal(final Context context, final String appKey, final APSDKListener listener) {
        JniLib1729765002.cV(context, appKey, listener, 2623);
    }

    public APSDK() {
        // Constructor body runs in native code.
        JniLib1729765002.cV(this, 2622);
    }

    private static void recordSetting(String str, long j) {
        JniLib1729765002.cV(str, j, 2624);
    }

    /**
     * Each validate helper passes its input together with the listener to cZ and returns the
     * boolean verdict, so a failure can be reported through the listener it was given.
     */
    private static boolean validateInit(Context context, APSDKListener listener) {
        return JniLib1729765002.cZ(context, listener, 2625);
    }

    private static boolean validateListener(APSDKListener listener) {
        return JniLib1729765002.cZ(listener, 2626);
    }

    private static boolean validateKey(String str, APSDKListener listener) {
        return JniLib1729765002.cZ(str, listener, 2627);
    }

    private static boolean validateAppInit(Context context, APSDKListener listener) {
        return JniLib1729765002.cZ(context, listener, 2628);
    }

    private static boolean validateCallback(APSDKListener listener) {
        return JniLib1729765002.cZ(listener, 2629);
    }

    public static void setDeviceParamsController(APDeviceParamsController deviceParamsController) {
        JniLib1729765002.cV(deviceParamsController, 2636);
    }

    public static void setAllowPersonalAdvertising(boolean isAllow) {
        JniLib1729765002.cV(isAllow, 2632);
    }

    public static void setDeviceImei(String imei) {
        JniLib1729765002.cV(imei, 2635);
    }

    public static void setCoppaCompliance(final boolean isCoppaComplianceSetting) {
        JniLib1729765002.cV(isCoppaComplianceSetting, 2634);
    }

    public static void setCCPADoNotSell(boolean isCCPADoNotSetting) {
        JniLib1729765002.cV(isCCPADoNotSetting, 2633);
    }
}
