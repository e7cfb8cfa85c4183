package com.alsatro.sdk.compliance;

import android.content.Context;

import com.alsatro.sdk.config.ConfigImpl;

/**
 * isApplicable returns a nullable Boolean so callers can tell "unknown" (null) apart from "not
 * applicable" (false).
 */
public interface ComplianceHandler {

    /**
     * 检查此合规规则是否适用于给定config
     * 
     * @param config 广告配置
     * @param context Android Context
     * @return true=适用, false=不适用, null=无法确定
     */
    Boolean isApplicable(ConfigImpl config, Context context);

    /**
     * 判断是否允许广告标识符收集
     * 
     * @param config 广告配置
     * @param context Android Context
     * @return true=允许收集, false=不允许收集
     */
    boolean allowsCollection(ConfigImpl config, Context context);

    /**
     * 规则优先级
     * 
     * @return 优先级值
     */
    int getPriority();
}
