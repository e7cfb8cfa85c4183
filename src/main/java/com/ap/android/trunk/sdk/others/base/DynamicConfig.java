/*
 * What ModuleLoader uses per module: a non-null getLocalPath, getDownloadUrl when that file is
 * absent, and getModuleName for errors.
 */
package com.ap.android.trunk.sdk.others.base;

/**
 * 动态模块的描述：名称、版本、下载地址、本地路径、模块 key
 */
public abstract class DynamicConfig {
    public abstract String getModuleName();

    public abstract int getVersion();

    public abstract String getDownloadUrl();

    public abstract String getLocalPath();

    public abstract String getModuleKey();
}
