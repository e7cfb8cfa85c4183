/*
 * Runnable queued by DebugReporter.report: when run, it looks up a class by a
 * StringHelper-provided name through RefUtils and, through ReflectUtils, calls a named method on
 * it with the APCore context and the report JSON. It adds no exception handling of its own.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import org.json.JSONObject;

final class ReportTask implements Runnable {

    DebugReporter helper;
    JSONObject json;

    @Override
    public final void run() {
        ReflectUtils.on(RefUtils.getClass(StringHelper.bytesToString(new byte[]{}, new byte[]{}))).call(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Object[]{APCore.getContext(), json});
    }

    ReportTask(DebugReporter reporter, JSONObject jSONObject) {
        JniLib1729765002.cV(this, reporter, jSONObject, 3100);
    }
}
