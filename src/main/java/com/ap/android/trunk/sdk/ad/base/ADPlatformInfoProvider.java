/*
 * Defines what each ad platform supplies to AdManager: a name, a version, a dynamic configuration,
 * and the wrapper classes that AdManager instantiates and sorts by ad type.
 */
package com.ap.android.trunk.sdk.ad.base;

import com.ap.android.trunk.sdk.others.base.DynamicConfig;
import com.fort.andJni.JniLib1729765002;

/**
 * @Description: 平台相关信息提供类
 */
public abstract class ADPlatformInfoProvider {

    public ADPlatformInfoProvider() {
        JniLib1729765002.cV(this, 477);
    }

    /**
     * 平台名称
     */
    public abstract String getPlatformName();

    /**
     * SDK版本号
     */
    public abstract String getVersionName();

    /**
     * 基础类对应的类集合
     */
    public abstract Class<?>[] getClasses();

    /**
     * 动态配置
     */
    public abstract DynamicConfig getDynamicConfig();


}
