/*
 * A MemoryStorage that also holds a Context, readable within the package through the context
 * field.
 */
package com.ap.android.trunk.sdk.others.storage;

import android.content.Context;

/**
 * 下载记录存于应用的存储中
 */
public final class ContextStorage extends MemoryStorage {
    final Context context;

    public ContextStorage(Context context) {
        this.context = context;
    }
}
