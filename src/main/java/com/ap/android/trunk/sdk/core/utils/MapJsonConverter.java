/*
 * Converts nested Java collections into org.json values. toJsonObject walks a map and copies plain
 * values; List values become a JSONArray through toJsonArray, and Map values become a nested
 * JSONObject by recursion. toJsonArray recurses the same way for lists. parseJsonObject parses
 * text and, on a parse error, falls back to parsing a fixed string from StringHelper. A failing
 * put is logged with LogUtils.w and passed to CoreUtils.handleExceptions; that key is left out and
 * the remaining keys are still converted.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapJsonConverter {
    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private MapJsonConverter() {
    }

    public static JSONObject toJsonObject(Map<String, Object> map) {
        // A null map throws NullPointerException, which is not caught here.
        Set<String> keySet = map.keySet();
        JSONObject jSONObject = new JSONObject();
        for (String str : keySet) {
            Object obj = map.get(str);
            // The three type checks exclude one another, so each value goes through exactly one
            // put. A null value takes this branch, and JSONObject.put with null removes the key,
            // so it is absent from the result.
            if (!(obj instanceof List) && !(obj instanceof Map)) {
                try {
                    jSONObject.put(str, obj);
                } catch (JSONException e) {
                    LogUtils.w(logTag, "", e);
                    CoreUtils.handleExceptions(e);
                }
            }
            if (obj instanceof List) {
                try {
                    jSONObject.put(str, toJsonArray((List) obj));
                } catch (JSONException e2) {
                    LogUtils.w(logTag, "", e2);
                    CoreUtils.handleExceptions(e2);
                }
            }
            if (obj instanceof Map) {
                try {
                    jSONObject.put(str, toJsonObject((Map) obj));
                } catch (JSONException e3) {
                    LogUtils.w(logTag, "", e3);
                    CoreUtils.handleExceptions(e3);
                }
            }
        }
        return jSONObject;
    }

    private static JSONArray toJsonArray(List<?> list) {
        JSONArray jSONArray = new JSONArray();
        // An empty list gives an empty JSONArray.
        if (list.size() != 0) {
            // Only the first element decides how the whole list is converted, so the list should
            // hold one kind of element. For example, [{a:1},{b:2}] becomes an array of two
            // JSONObjects.
            Object obj = list.get(0);
            boolean z = obj instanceof Map;
            if (z) {
                for (Map jsonObject : (List<Map>) (List) list) {
                    jSONArray.put(toJsonObject(jsonObject));
                }
            }
            boolean z2 = obj instanceof List;
            if (z2) {
                for (List jsonArray : (List<List>) (List) list) {
                    jSONArray.put(toJsonArray(jsonArray));
                }
            }
            // Scalars, and a list whose first element is null, take this branch; the elements are
            // added unconverted.
            if (!z && !z2) {
                for (Object put : list) {
                    jSONArray.put(put);
                }
            }
        }
        return jSONArray;
    }

    public static JSONObject parseJsonObject(String str) {
        JSONObject jSONObject;
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            LogUtils.w(logTag, "", e);
            try {
                jSONObject = new JSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            } catch (JSONException e2) {
                LogUtils.w(logTag, "", e2);
                CoreUtils.handleExceptions(e2);
                // If the fallback text also fails to parse, null is returned, so callers must
                // handle a null result.
                jSONObject = null;
            }
            return jSONObject;
        }
    }
}
