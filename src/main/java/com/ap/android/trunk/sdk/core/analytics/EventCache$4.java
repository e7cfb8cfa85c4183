/*
 * Background task that writes one key/value row into the owning EventCache's table through its
 * AnalyticsDbHelper. The key and value are fixed when the task is built, but run reads the helper
 * and table name from the cache only when it executes.
 */
package com.ap.android.trunk.sdk.core.analytics;

import android.text.TextUtils;

import com.ap.android.trunk.sdk.core.utils.DBUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

final class EventCache$4 implements Runnable {
    EventCache val$cache;
    String val$key;
    String val$value;

    EventCache$4(EventCache cache, String str, String str2) {
        JniLib1729765002.cV(this, cache, str, str2, 2677);
    }

    @Override
    public final void run() {
        AnalyticsDbHelper dbHelper = this.val$cache.dbHelper;
        String str = this.val$cache.tableName;
        String k = this.val$key;
        String v = this.val$value;
        // The insert is skipped without error when the database is missing or closed, or when
        // either string is empty, so a queued task that outlives the database does not throw.
        if (dbHelper.database != null && dbHelper.database.isOpen() && !TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
            dbHelper.database.insert(str, null, DBUtils.buildContentValues(new String[]{AnalyticsDbHelper.COLUMN_KEY, AnalyticsDbHelper.COLUMN_VALUE}, new String[]{k, v}));
            LogUtils.i(AnalyticsDbHelper.TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + str + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + k);
        }
    }
}
