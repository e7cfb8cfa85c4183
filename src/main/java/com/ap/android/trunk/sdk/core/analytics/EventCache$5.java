/*
 * Background task that deletes the one row named by val$key from the owning cache's table. It
 * passes deleteEvents a reason text that ends with the captured exception's string form.
 */
package com.ap.android.trunk.sdk.core.analytics;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

final class EventCache$5 implements Runnable {
    EventCache val$cache;
    Exception val$exception;
    String val$key;

    EventCache$5(EventCache cache, String str, Exception exc) {
        JniLib1729765002.cV(this, cache, str, exc, 2678);
    }

    @Override
    public final void run() {
        this.val$cache.dbHelper.deleteEvents(this.val$cache.tableName, new String[]{this.val$key}, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + this.val$exception);
    }
}
