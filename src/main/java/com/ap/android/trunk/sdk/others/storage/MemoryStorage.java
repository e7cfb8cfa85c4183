package com.ap.android.trunk.sdk.others.storage;

/**
 * 下载记录只存于内存
 */
public class MemoryStorage {
}
