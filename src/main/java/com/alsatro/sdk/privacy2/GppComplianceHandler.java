/*
 * Reports GPP applicability as always undetermined and always allows collection without reading
 * any GPP string.
 */
package com.alsatro.sdk.privacy2;

import android.content.Context;

import com.alsatro.sdk.compliance.ComplianceHandler;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.util.Logger2;

public class GppComplianceHandler implements ComplianceHandler {

    @Override
    public Boolean isApplicable(ConfigImpl config, Context context) {
        // 无法判断适用性
        return null;
    }

    @Override
    public boolean allowsCollection(ConfigImpl config, Context context) {
        // GPP适用性未知，默认允许
        Boolean applicable = isApplicable(config, context);

        // Because isApplicable returns null, this branch is the one taken; the other two branches
        // would also return true.
        if (applicable == null) {
            Logger2.info("GPPComplianceHandler: GPP适用性未知，默认允许");
            return true;
        }

        // GPP 不适用时直接允许
        if (!applicable) {
            return true;
        }

        // GPP 适用时默认允许收集 GAID（不解析 GPP 字符串）
        Logger2.info("GPPComplianceHandler: GPP适用，默认允许收集GAID（不解析GPP字符串）");
        return true;
    }

    @Override
    public int getPriority() {
        // Lowest of the three handlers' priorities (CCPA 3, GDPR 2).
        return 0;
    }
}
