/*
 * Defines the SDK's numeric status codes as int constants and builds a private map from codes to
 * message strings. The map is filled once in a static initializer. Each message comes from
 * StringHelper.bytesToString, which takes two byte arrays. Message lookup by code goes through
 * getErrorMsg, which hands the code to a native routine. The class is used through its static
 * members, and loading it runs every map insert once.
 */
package com.ap.android.trunk.sdk.core.others;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodes {
    /**
     * The underscores are Java digit separators, so 51_002 is the int 51002. The ad codes run from
     * 51002 to 51016, with gaps at 51004 and 51010.
     */
    public static final int AP_AD_STATUS_CODE_NO_FILL = 51_002;
    public static final int AP_AD_STATUS_CODE_DUPLICATE_REQUEST = 51_003;
    public static final int AP_AD_STATUS_CODE_MISSING_SLOT_CONFIG = 51_005;
    public static final int AP_AD_STATUS_CODE_AD_NOT_LOADED = 51_006;
    public static final int AP_AD_STATUS_CODE_DUPLICATE_PRESENT = 51_007;
    public static final int AP_AD_STATUS_CODE_SLOT_NOT_AVAILABLE = 51_008;
    public static final int AP_AD_STATUS_CODE_SCREEN_ORIENTATION_INCOMPATIBLE = 51_009;
    public static final int AP_AD_STATUS_CODE_SPLASH_CONTAINER_ILLEGAL = 51_011;
    public static final int AP_AD_STATUS_CODE_MATERIAL_DATA_ERROR = 51_012;
    public static final int AP_AD_STATUS_CODE_THREAD_ERROR = 51_013;
    public static final int AP_AD_STATUS_CODE_ASSEMBLE_VIEW_ERROR = 51_014;
    public static final int AP_AD_STATUS_CODE_TOO_FREQUENT = 51_015;
    public static final int AP_AD_STATUS_CODE_EXPOSURE_FAILURE = 51_016;
    /**
     * These two codes form a separate block at 56001 and 56002.
     */
    public static final int AD_ERROR_NATIVE_VIDEO_TYPE_MISMATCH_CODE = 56_001;
    public static final int AP_AD_STATUS_CODE_NO_AVALIABLE_AD_PLATFORM = 56_002;
    /**
     * The SDK codes fall into two runs: 59991 to 59999 here, and 59803 to 59807 below. Code that
     * sorts or groups by range has to cover both.
     */
    public static final int APSDK_STATUS_CODE_SDK_NOT_INITIALIZED = 59_991;
    public static final int APSDK_STATUS_CODE_SDK_NOT_SUCCESSFULLY_INIT_YET = 59_992;
    public static final int APSDK_STATUS_CODE_CONFIG_UNAVAILABLE = 59_993;
    public static final int APSDK_STATUS_CODE_INVALID_REQUEST_PATH = 59_994;
    public static final int APSDK_STATUS_CODE_NETWORK_UNAVAILABLE = 59_995;
    public static final int APSDK_STATUS_CODE_NETWORK_TIMEOUT = 59_996;
    public static final int APSDK_STATUS_CODE_INTERNAL_ERROR = 59_997;
    public static final int APSDK_STATUS_CODE_SERVER_ERROR = 59_998;
    public static final int APSDK_STATUS_CODE_UNKNOWN = 59_999;
    public static final int APSDK_STATUS_CODE_APP_ID_ERROR = 59_803;
    public static final int APSDK_STATUS_CODE_INIT_PARAMS_ERROR = 59_804;
    public static final int APSDK_STATUS_CODE_SDK_BLOCKED_FOR_THIS_DEVICE = 59_805;
    public static final int APSDK_STATUS_CODE_SDK_INIT_ON_SEPERATE_PROCESS_NOT_ALLOWED = 59_806;
    public static final int APSDK_STATUS_CODE_CFG_NOT_FETCHED = 59_807;

    /**
     * The map is private, and the only writes to it in this class are in the static block below.
     * The JVM finishes class initialization before any other thread can use the class, so readers
     * that come after it see the filled map.
     */
    private static final Map<Integer, String> errorMap = new HashMap<>();

    static {
        errorMap.put(AP_AD_STATUS_CODE_NO_FILL, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_DUPLICATE_REQUEST, StringHelper.bytesToString(new byte[]{},
                new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_MISSING_SLOT_CONFIG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_AD_NOT_LOADED, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_DUPLICATE_PRESENT, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_SLOT_NOT_AVAILABLE, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_SCREEN_ORIENTATION_INCOMPATIBLE, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AD_ERROR_NATIVE_VIDEO_TYPE_MISMATCH_CODE, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_SPLASH_CONTAINER_ILLEGAL, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_MATERIAL_DATA_ERROR, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_THREAD_ERROR, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_NO_AVALIABLE_AD_PLATFORM, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_ASSEMBLE_VIEW_ERROR, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_SDK_NOT_INITIALIZED, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_SDK_NOT_SUCCESSFULLY_INIT_YET, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_CONFIG_UNAVAILABLE, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_INVALID_REQUEST_PATH, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_NETWORK_UNAVAILABLE, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_NETWORK_TIMEOUT, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_INTERNAL_ERROR, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_SERVER_ERROR, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_UNKNOWN, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_INIT_PARAMS_ERROR, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_APP_ID_ERROR, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(APSDK_STATUS_CODE_SDK_BLOCKED_FOR_THIS_DEVICE, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_TOO_FREQUENT, StringHelper.bytesToString(new byte[]{},
                new byte[]{}));
        errorMap.put(AP_AD_STATUS_CODE_EXPOSURE_FAILURE, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    /**
     * The constructor does nothing in Java except pass the new instance to a native routine with a
     * fixed integer argument.
     */
    public ErrorCodes() {
        JniLib1729765002.cV(this, 2700);
    }

    /**
     * The int code is autoboxed to an Integer before it reaches the native routine; for example,
     * 59996 becomes Integer.valueOf(59996). The result is cast to String, so a non-String return
     * throws ClassCastException and a null return comes back as null.
     */
    public static String getErrorMsg(int errorCode) {
        return (String) JniLib1729765002.cL(errorCode, 2701);
    }

}
