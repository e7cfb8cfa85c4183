package com.ap.android.trunk.sdk.others.policy;

/**
 * 下载文件的存放策略
 */
public final class FilePolicy {
}
