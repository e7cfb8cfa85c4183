/*
 * Collects privacy and consent settings for the BlueX SDK and starts the SDK. initSdk copies
 * recognised keys from the caller's map into the singleton's fields. loadConsentFromPrefs then
 * fills a TCF or GPP string only if it is still empty, so map values win over stored ones. The
 * fields build a BXConfig that is passed to BlueXSdk.init, and they keep their last values between
 * calls on the shared instance.
 */
package com.alsatro.sdk.ads.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.common.config.BXConfig;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;

import java.util.Map;

public class DMSdkManager {

    /**
     * Returns the one instance held by SingleHolder, which is created when that nested class is
     * first initialised.
     */
    public static DMSdkManager getInstance() {
        return SingleHolder.getInstance();
    }

    public static class SingleHolder {
        public static final DMSdkManager INSTANCE = new DMSdkManager();

        public static DMSdkManager getInstance() {
            return INSTANCE;
        }
    }

    // 隐私字符串常量定义
    public static final String TCF_TC_STRING_KEY = "IABTCF_TCString";
    public static final String TCF_CONSENT_STRING_KEY = "IABTCF_ConsentString";
    public static final String GPP_STRING_KEY = "IABGPP_GppString";

    /**
     * These defaults apply when neither the map nor SharedPreferences supplies a value: every flag
     * is true and both strings are empty.
     */
    public boolean canGetGaid = true;
    public boolean ccpaConsent = true;
    public boolean gdprConsent = true;
    public boolean userAdult = true;
    public String tcfConsent = "";
    public String gppString = "";

    /**
     * 读取隐私配置并初始化BlueX SDK
     */
    public void initSdk(Context context, Map<String, Object> map) {
        try {
            // Once BlueX reports a successful init, the whole method does nothing, so later calls
            // neither change settings nor init again.
            if (!BlueXSdk.getInstance().isInitSuccess()) {
                Log.i("BX_SDK_ADS", "BlueX-广告初始化 map = " + (map == null ? "" : map.toString()));
                if (map != null && map.size() > 0) {
                    if (map.containsKey("bx_is_can_get_gaid")) {
                        // A value that is not a Boolean, or a null value being unboxed, throws
                        // here. The outer catch logs it and init is skipped for this call.
                        canGetGaid = (Boolean) map.get("bx_is_can_get_gaid");
                    }
                    if (map.containsKey("bx_user_is_adult")) {
                        userAdult = (Boolean) map.get("bx_user_is_adult");
                    }
                    if (map.containsKey("bx_ccpa_consent")) {
                        ccpaConsent = (Boolean) map.get("bx_ccpa_consent");
                    }
                    if (map.containsKey("bx_gdpr_consent")) {
                        gdprConsent = (Boolean) map.get("bx_gdpr_consent");
                    }
                    if (map.containsKey("bx_tcf_consent")) {
                        tcfConsent = (String) map.get("bx_tcf_consent");
                    }
                    if (map.containsKey("bx_gpp_string")) {
                        gppString = (String) map.get("bx_gpp_string");
                    }
                }
                // 如果外部没有提供有效的TCF/GPP字符串，尝试从SharedPreferences读取
                if (context != null) {
                    loadConsentFromPrefs(context);
                }
                BXConfig config = new BXConfig().isCanGetGAID(canGetGaid).setIsAdult(userAdult)
                        .setCCPAConsent(ccpaConsent)
                        .setGDPRConsent(gdprConsent).setTCFConsentString(tcfConsent);
                // The GPP string is set only when it is non-empty, whereas the TCF string is
                // always passed, even when empty.
                if (!gppString.isEmpty()) {
                    config.setGPPString(gppString);
                }

                BlueXSdk.getInstance().init(context, config);
            }
        } catch (Throwable e) {
            Log.e("BX_SDK_ADS", "BlueX-广告自定义初始化异常 : " + e);
        }
    }

    /**
     * 外部未设置时，从SharedPreferences中读取隐私字符串
     */
    public final void loadConsentFromPrefs(Context context) {
        try {
            // 读取TCF字符串（优先读取IABTCF_TCString，兜底IABTCF_ConsentString）
            if (TextUtils.isEmpty(tcfConsent)) {
                // The TC string key is read first and the consent string key is the fallback. For
                // example, if the first holds "" and the second holds a value, the second is used.
                SharedPreferences tcfPrefs = context.getSharedPreferences("IABTCF", Context.MODE_PRIVATE);
                String tcString = tcfPrefs.getString(TCF_TC_STRING_KEY, "");
                if (TextUtils.isEmpty(tcString)) {
                    tcString = tcfPrefs.getString(TCF_CONSENT_STRING_KEY, "");
                }
                if (!TextUtils.isEmpty(tcString)) {
                    tcfConsent = tcString;
                    Logger2.info("DMSdkManager: 从SharedPreferences读取TCF字符串");
                }
            }

            // 读取GPP字符串
            if (TextUtils.isEmpty(gppString)) {
                SharedPreferences gppPrefs = context.getSharedPreferences("IABGPP", Context.MODE_PRIVATE);
                String gpp = gppPrefs.getString(GPP_STRING_KEY, "");
                if (!TextUtils.isEmpty(gpp)) {
                    gppString = gpp;
                    Logger2.info("DMSdkManager: 从SharedPreferences读取GPP字符串");
                }
            }
        } catch (Exception e) {
            // On failure the fields keep their earlier values, and initSdk goes on to build the
            // config from them.
            ErrorLogger.logException(e, new StringBuilder("DMSdkManager: 从SharedPreferences读取隐私字符串异常: "));
        }
    }

}
