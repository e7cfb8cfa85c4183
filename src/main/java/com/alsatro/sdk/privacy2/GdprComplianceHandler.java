/*
 * Decides GDPR applicability and whether advertising identifier collection is allowed, from values
 * read off ConfigImpl. isApplicable trusts the config's applies flag when it is 1 or 0. For any
 * other value it falls back to checking that the TCF string looks like base64url text of at least
 * 20 characters. allowsCollection denies when Purpose 1 or Purpose 2 has neither a consent bit nor
 * a legitimate-interest bit set, as judged by isPurposeConsented, and then may narrow the result
 * with two config flags. Non-null answers are cached in public Boolean fields and reused until
 * those fields are reset.
 */
package com.alsatro.sdk.privacy2;

import android.content.Context;
import android.text.TextUtils;

import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.compliance.ComplianceHandler;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.util.Logger2;

public class GdprComplianceHandler implements ComplianceHandler {

    public Boolean cachedAllowed = null;
    public Boolean cachedApplicable = null;

    @Override
    public Boolean isApplicable(ConfigImpl config, Context context) {

        if (config == null) {
            Logger2.error("GDPRComplianceHandler: ConfigImpl为空，无法判断适用性");
            // A null config is reported as undetermined and nothing is cached, so a later call
            // with a real config still computes a result.
            return null;
        }

        try {
            // 使用缓存值
            if (cachedApplicable != null) {
                return cachedApplicable;
            }

            int gdprApplies = getApplicabilityFlag(config);

            if (gdprApplies == 1) {
                cachedApplicable = Boolean.TRUE;
            } else if (gdprApplies == 0) {
                cachedApplicable = Boolean.FALSE;
            } else {
                // 未知状态 - 检查是否有有效TCF字符串
                String tcfString = config.getTcfString();

                if (isValidTcfString(tcfString)) {
                    cachedApplicable = Boolean.TRUE;
                } else {
                    // Any flag value other than 0 or 1 without a valid TCF string leaves the
                    // answer null; null is not cached, so it is recomputed on each call.
                    cachedApplicable = null;
                }
            }

            return cachedApplicable;

        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("GDPRComplianceHandler: 判断适用性异常: "));
            return null;
        }
    }

    @Override
    public boolean allowsCollection(ConfigImpl config, Context context) {


        // 防御性编程: ConfigImpl为null时，返回默认值
        if (config == null) {
            Logger2.error("GDPRComplianceHandler: ConfigImpl为空，默认不允许收集");
            return false;
        }

        try {
            // 使用缓存值
            if (cachedAllowed != null) {
                return cachedAllowed;
            }

            // 初始化为允许
            cachedAllowed = Boolean.TRUE;

            // 1. 检查Purpose 1
            boolean purpose1Denied = isPurposeConsented(1, config);
            // isPurposeConsented returns true when the purpose is denied, so true here means
            // collection must be refused.
            if (purpose1Denied) {
                Logger2.info("GDPRComplianceHandler: Purpose 1 未同意，不允许收集GAID");
                cachedAllowed = Boolean.FALSE;
            }

            // 2. 检查Purpose 2
            boolean purpose2Denied = isPurposeConsented(2, config);
            // Purpose 2 is checked even after Purpose 1 was denied, so both denials are logged;
            // either one alone is enough to make the result FALSE.
            if (purpose2Denied) {
                Logger2.info("GDPRComplianceHandler: Purpose 2 未同意，不允许收集GAID");
                cachedAllowed = Boolean.FALSE;
            }

            // 3. 检查consent变更
            if (config.isConsentChanged()) {
                // When consent changed, this config flag can only turn allowed into denied; a
                // purpose denial always stays.
                cachedAllowed = cachedAllowed && config.isFrequencyCapEnabled();
            }

            return cachedAllowed;

        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("GDPRComplianceHandler: 判断是否允许收集异常: "));
            // An exception returns true for this call, while cachedAllowed keeps whatever it held
            // when the exception was thrown, and later calls return that value.
            return true;  // 异常时默认允许
        }
    }

    @Override
    public int getPriority() {
        // GDPR reports priority 2, between CCPA's 3 and GPP's 0.
        return 2;
    }

    /**
     * 从ConfigImpl提取GDPR适用性标志
     */
    public final int getApplicabilityFlag(ConfigImpl config) {
        return config.getGdprApplies();
    }

    /**
     * 检查Purpose的同意状态（从二进制字符串字段检查）
     * 
     * Purpose ID 映射到二进制字符串下标：
     * - Purpose 1 (ID=1) → purposeConsents[0]
     * - Purpose 2 (ID=2) → purposeConsents[1]
     * 
     * @param purposeId IAB 词汇表 Purpose ID
     * @param config 广告配置
     * @return true=Consent和LI均未同意, false=允许或无法判断
     */
    public final boolean isPurposeConsented(int purposeId, ConfigImpl config) {

        if (config == null) {
            Logger2.error("GDPRComplianceHandler: ConfigImpl为空，无法检查Purpose");
            return false;
        }

        if (purposeId <= 0) {
            Logger2.error("GDPRComplianceHandler: Purpose ID无效: " + purposeId);
            return false;
        }

        try {
            // 从 ConfigImpl 获取二进制字符串字段
            String purposeConsents = config.getPurposeConsents();
            String purposeLegitimateInterests = config.getPurposeLegitimateInterests();

            // 检查二进制字段是否可用
            if (TextUtils.isEmpty(purposeConsents) && TextUtils.isEmpty(purposeLegitimateInterests)) {
                // 二进制字段不可用，默认允许
                Logger2.info("GDPRComplianceHandler: Purpose " + purposeId + " 无二进制字符串字段，默认允许");
                // When both bit strings are absent the purpose is not treated as denied, so
                // missing data leads to collection being allowed.
                return false;
            }

            // 从二进制字符串字段检查 Purpose 同意状态

            // 检查 Consent 字段
            boolean hasConsent = false;
            if (!TextUtils.isEmpty(purposeConsents)
                    && purposeConsents.length() >= purposeId) {
                // Purpose IDs start at 1 and the strings at index 0: for purpose 2 with
                // purposeConsents "10", index 1 holds '0', so there is no consent bit.
                int index = purposeId - 1;
                if (index >= 0 && index < purposeConsents.length()) {
                    char bit = purposeConsents.charAt(index);
                    hasConsent = (bit == '1');
                }
            }

            // 检查 Legitimate Interest 字段
            boolean hasLegitimateInterest = false;
            if (!TextUtils.isEmpty(purposeLegitimateInterests)
                    && purposeLegitimateInterests.length() >= purposeId) {
                int index = purposeId - 1;
                if (index >= 0 && index < purposeLegitimateInterests.length()) {
                    char bit = purposeLegitimateInterests.charAt(index);
                    hasLegitimateInterest = (bit == '1');
                }
            }

            // 如果 Consent 和 Legitimate Interest 都未同意，则不允许
            if (!hasConsent && !hasLegitimateInterest) {
                Logger2.info("GDPRComplianceHandler: Purpose " + purposeId +
                        " 未同意（从二进制字符串字段判断）");
                // Continuing the example, if purposeLegitimateInterests is also empty, purpose 2
                // counts as denied and this returns true; a '1' in either string at that index
                // returns false instead.
                return true;
            }

            Logger2.info("GDPRComplianceHandler: Purpose " + purposeId + " 允许" +
                    "（Consent=" + hasConsent + ", LI=" + hasLegitimateInterest + "）");
            return false;

        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("GDPRComplianceHandler: 检查Purpose "
                    + purposeId + " 异常: "));
            return false; // 异常时不视为拒绝
        }
    }

    /**
     * 验证TCF String格式
     */
    public final boolean isValidTcfString(String tcfString) {
        // 空检查
        if (TextUtils.isEmpty(tcfString)) {
            return false;
        }

        try {
            // 去除前后空格
            String trimmed = tcfString.trim();

            // 空字符串检查
            if (trimmed.isEmpty()) {
                return false;
            }

            // 长度检查（TCF String至少20字符）
            if (trimmed.length() < 20) {
                // The check runs on the trimmed text, so surrounding spaces neither count toward
                // the 20 characters nor fail the character check below.
                Logger2.info("GDPRComplianceHandler: TCF字符串长度过短: " + trimmed.length());
                return false;
            }

            // 检查是否包含base64url字符
            // base64url字符集: A-Z a-z 0-9 - _
            for (int i = 0; i < trimmed.length(); i++) {
                char c = trimmed.charAt(i);

                // Only ASCII letters, digits, '-' and '_' pass; a '.', '+', '/', '=' or inner
                // space rejects the string at its first occurrence.
                boolean isValidChar = (c >= 'A' && c <= 'Z') ||
                        (c >= 'a' && c <= 'z') ||
                        (c >= '0' && c <= '9') ||
                        (c == '-') || (c == '_');

                if (!isValidChar) {
                    Logger2.info("GDPRComplianceHandler: TCF字符串包含无效字符: " + c + " (位置: " + i + ")");
                    return false;
                }
            }

            return true;

        } catch (Exception e) {
            Logger2.info("TCF 字符串 有效性检查异常 : "+e.getMessage());
        }
        // Reached only when one of the checks above throws, and that case is reported as a valid
        // string.
        return true;
    }
}
