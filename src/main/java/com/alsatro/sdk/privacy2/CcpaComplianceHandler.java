/*
 * Decides from the US Privacy string stored in SharedPreferences whether CCPA rules apply and
 * whether advertising identifier collection is allowed. readUsPrivacyString looks in three
 * preference stores. isApplicable reports TRUE whenever a string is found. allowsCollection denies
 * when the string's third character is 'Y' and then may narrow its result further with two config
 * flags. Non-null answers are kept in public Boolean fields, so once set, later calls return them
 * without rereading preferences or the config until those fields are reset.
 */
package com.alsatro.sdk.privacy2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.compliance.ComplianceHandler;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.util.Logger2;

public class CcpaComplianceHandler implements ComplianceHandler {

    public Boolean cachedAllowed = null;
    public Boolean cachedApplicable = null;

    @Override
    public Boolean isApplicable(ConfigImpl config, Context context) {
        // 使用缓存值
        if (cachedApplicable != null) {
            return cachedApplicable;
        }

        // 从Context读取US Privacy字符串
        String usPrivacyString = readUsPrivacyString(context);

        // 判断适用性
        if (!TextUtils.isEmpty(usPrivacyString)) {
            cachedApplicable = Boolean.TRUE;
        } else {
            // A missing string yields null, meaning undetermined, and null is not cached, so the
            // next call reads preferences again.
            cachedApplicable = null;
        }

        return cachedApplicable;
    }

    @Override
    public boolean allowsCollection(ConfigImpl config, Context context) {

        // 防御性编程: ConfigImpl为null时，返回默认值
        if (config == null) {
            Logger2.error("CCPAComplianceHandler: ConfigImpl为空，默认不允许收集");
            return false;
        }

        try {
            // 使用缓存值
            if (cachedAllowed != null) {
                return cachedAllowed;
            }

            // 初始化为允许
            cachedAllowed = Boolean.TRUE;

            // 1. 提取US Privacy字符串
            String usPrivacyString = readUsPrivacyString(context);

            // 2. 检查US Privacy用户选择（第3字符）
            if (!TextUtils.isEmpty(usPrivacyString)) {
                if (usPrivacyString.length() >= 3) {
                    // Index 2 is the third character: for example "1YYN" gives 'Y' and denies
                    // collection, while "1YNN" gives 'N' and keeps it allowed.
                    char dnsSignal = usPrivacyString.charAt(2);

                    if (dnsSignal == 'Y') {
                        Logger2.info("CCPAComplianceHandler: US Privacy限制 - 用户选择退出，" +
                                "不允许出售/跟踪数据，不允许收集GAID");
                        cachedAllowed = Boolean.FALSE;
                    } else if (dnsSignal != 'N' && dnsSignal != '-') {
                        Logger2.info("CCPAComplianceHandler: US Privacy字符串格式异常，" +
                                "索引2字符: " + dnsSignal);
                    }
                } else {
                    // A string shorter than three characters, such as "1Y", is logged and also
                    // leaves the result allowed.
                    Logger2.info("CCPAComplianceHandler: US Privacy字符串长度不足: " +
                            usPrivacyString.length());
                }
            }

            // 3. 检查state变更
            if (config.isConfigUpdated()) {
                Logger2.info("CCPAComplianceHandler: CCPA适用但用户拒绝，不允许收集GAID");
                // When the config reports an update, it can only further restrict the
                // string-based result, so a 'Y' above always stays not allowed.
                cachedAllowed = cachedAllowed && config.isInitialized();
            }

            return cachedAllowed;

        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("CCPAComplianceHandler: 判断是否允许收集异常: "));
            // An exception returns true for this call, but cachedAllowed was already assigned
            // before the checks, so later calls return whatever value it held when the exception
            // was thrown.
            return true;  // 异常时默认允许
        }
    }

    /**
     * Reads the first non-empty value from three preference files, in order. Returns "" for a null
     * context, a missing key or a read failure, and never returns null.
     */
    public final String readUsPrivacyString(Context context) {
        if (context != null) {
            try {
                // 方案1: 从SharedPreferences读取US Privacy字符串
                SharedPreferences prefs = context.getSharedPreferences("IABUSPrivacy_String",
                        Context.MODE_PRIVATE);
                String usPrivacyString = prefs.getString("IABUSPrivacy_String", "");

                // 方案2: 如果第一个key没有，尝试从TCF String的公共存储读取
                if (TextUtils.isEmpty(usPrivacyString)) {
                    SharedPreferences tcfPrefs = context.getSharedPreferences("IABTCF",
                            Context.MODE_PRIVATE);
                    usPrivacyString = tcfPrefs.getString("IABUSPrivacy_String", "");
                }

                // 方案3: 从应用默认SharedPreferences读取
                if (TextUtils.isEmpty(usPrivacyString)) {
                    SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                    usPrivacyString = defaultPrefs.getString("IABUSPrivacy_String", "");
                }

                // 如果成功读取US Privacy字符串，直接返回
                if (!TextUtils.isEmpty(usPrivacyString)) {
                    Logger2.info("PrivacyManager: 从SharedPreferences读取US Privacy字符串并设置到config");
                    return usPrivacyString;
                }

            } catch (Exception e) {
                // A read failure is logged and falls through to the empty-string return, which
                // callers treat the same as no string being stored.
                ErrorLogger.logException(e, new StringBuilder("PrivacyManager: 读取US Privacy字符串异常: "));
            }
        }
        return "";
    }

    @Override
    public int getPriority() {
        // This handler reports 3, above GDPR's 2 and GPP's 0; how the value is used depends on the
        // caller.
        return 3;
    }
}
