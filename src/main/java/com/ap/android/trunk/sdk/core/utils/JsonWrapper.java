/*
 * Pairs a JSONObject with a String-to-Object parameter map. getJson and getParams return the
 * stored references as they are, while construction, isValid, toString and recycle are carried out
 * through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

import java.util.Map;

import org.json.JSONObject;

public class JsonWrapper {
    private Map<String, Object> params;

    public final Map<String, Object> getParams() {
        return this.params;
    }

    /**
     * The field is public, so callers can read or replace it directly as well as through getJson.
     */
    public JSONObject json;

    public final JSONObject getJson() {
        return this.json;
    }

    public JsonWrapper(JSONObject jSONObject) {
        JniLib1729765002.cV(this, jSONObject, 2374);
    }

    @Override
    public String toString() {
        return (String) JniLib1729765002.cL(this, 2373);
    }

    public final boolean isValid() {
        return JniLib1729765002.cZ(this, 2371);
    }

    public final void recycle() {
        JniLib1729765002.cV(this, 2372);
    }
}
