/*
 * Callback that pairs a DebugReporter with the JSON report it concerns, so that a success, or a
 * failure with its message string, can be tied back to that report.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

import org.json.JSONObject;

public final class ReportCallback implements CallbackProxy.Callback {

    DebugReporter helper;
    JSONObject json;

    @Override
    public final void onSuccess() {
        JniLib1729765002.cV(this, 3097);
    }

    @Override
    public final void onFailure(String str) {
        JniLib1729765002.cV(this, str, 3098);
    }

    public ReportCallback(DebugReporter reporter, JSONObject jSONObject) {
        JniLib1729765002.cV(this, reporter, jSONObject, 3099);
    }
}
