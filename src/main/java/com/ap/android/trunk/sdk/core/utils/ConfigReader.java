/*
 * Reads values out of a JSON configuration held by the JsonWrapper base class. Four lookup methods
 * have Java bodies. findItem and findItemAsMap scan the arrays from getItemArray and getAdArray
 * for an entry whose key field matches. pickRandomValue and findJsonObject scan an array taken
 * from getJsonRoot. Each of the four logs or swallows exceptions and returns null when nothing
 * matches. The remaining getters, including those array sources, return whatever JniLib1729765002
 * gives for their numeric id.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigReader extends JsonWrapper {
    public static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final int timeoutMillis = 30000;
    private static final String configKey = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * DefaultConfigReader passes null here as the root.
     */
    public ConfigReader(JSONObject root) {
        super(root);
    }

    /**
     * Returns the first element of getItemArray whose identifier field equals id under
     * Object.equals, so a numeric field value never equals a String id. Returns null when the
     * array is null or empty, when nothing matches, or when any JSON access throws; in that last
     * case the exception is logged.
     */
    public final JSONObject findItem(String id) {
        try {
            JSONArray array = getItemArray();
            if (array == null || array.length() == 0) return null;
            for (int i = 0; i < array.length(); i++) {
                // get throws JSONException when an element lacks the field, and that ends the
                // whole scan through the catch below instead of skipping just that element.
                if (array.getJSONObject(i).get(StringHelper.bytesToString(new byte[]{}, new byte[]{})).equals(id)) {
                    return array.getJSONObject(i);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        return null;
    }

    /**
     * Works like findItem but scans getAdArray, compares with getString so numeric values are
     * coerced to text, and converts the match with JsonUtils.toMap. There is no null check: a null
     * array or a null type throws NullPointerException, which the empty catch turns into a null
     * result with nothing logged.
     */
    public final Map<String, Object> findItemAsMap(String type) {
        try {
            JSONArray array = getAdArray();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (type.equals(jsonObject.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) {
                    return JsonUtils.toMap(jsonObject);
                }
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Finds a root-array entry whose name field equals key and returns a random string from that
     * entry's inner array. For example, an inner array of 3 strings gives nextInt(3), so index 0,
     * 1 or 2. If a matching entry has an empty array, the loop goes on, and a later entry with the
     * same key can still supply a value. Returns null on no match or on any exception.
     */
    public final String pickRandomValue(String key) {
        try {
            JSONArray array = getJsonRoot().getJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (key.equals(jsonObject.getString((StringHelper.bytesToString(new byte[]{}, new byte[]{}))))) {
                    JSONArray array1 = jsonObject.getJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    int length = array1.length();
                    if (length > 0) {
                        int index = new Random().nextInt(length);
                        return array1.getString(index);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        return null;
    }

    /**
     * Uses the same matching as pickRandomValue but returns the whole entry. Failures go to
     * CoreUtils.handleExceptions instead of the log, and the result is then null.
     */
    private JSONObject findJsonObject(String key) {
        try {
            JSONArray array = getJsonRoot().getJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (key.equals(jsonObject.getString((StringHelper.bytesToString(new byte[]{}, new byte[]{}))))) {
                    return jsonObject;
                }
            }
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
        return null;
    }

    // The following members are implemented in native code.
    private JSONObject getJsonRoot() {
        // pickRandomValue and findJsonObject read their entry array from the object returned here.
        return (JSONObject) JniLib1729765002.cL(this, 3235);
    }

    private JSONObject getExtraJson() {
        return (JSONObject) JniLib1729765002.cL(this, 3236);
    }

    private int getVersion() {
        return JniLib1729765002.cI(this, 3237);
    }

    private static boolean isDebugMode() {
        return JniLib1729765002.cZ(3238);
    }

    private int getRetryCount() {
        return JniLib1729765002.cI(this, 3239);
    }

    private Map<String, Object> getCacheMap() {
        return (Map<String, Object>) JniLib1729765002.cL(this, 3240);
    }

    private Map<String, Object> getExtraMap() {
        return (Map<String, Object>) JniLib1729765002.cL(this, 3241);
    }

    private boolean hasKey(String key) {
        return JniLib1729765002.cZ(this, key, 3242);
    }

    private List<String> getKeyList() {
        return (List<String>) JniLib1729765002.cL(this, 3243);
    }

    public final JSONObject getConfigObject() {
        return (JSONObject) JniLib1729765002.cL(this, 3209);
    }

    /**
     * findItem treats a null return from this as no match.
     */
    public final JSONArray getItemArray() {
        return (JSONArray) JniLib1729765002.cL(this, 3210);
    }

    public final JSONArray getListArray() {
        return (JSONArray) JniLib1729765002.cL(this, 3211);
    }

    public final String getStringByKey(String key) {
        return (String) JniLib1729765002.cL(this, key, 3212);
    }

    public final String getOptStringByKey(String key) {
        return (String) JniLib1729765002.cL(this, key, 3213);
    }

    public final int getIntByKey(String key) {
        return JniLib1729765002.cI(this, key, 3214);
    }

    public final boolean getBoolByKey(String key) {
        return JniLib1729765002.cZ(this, key, 3215);
    }

    public final String getSummary() {
        return (String) JniLib1729765002.cL(this, 3216);
    }

    public final String getSummaryFor(String keyName) {
        return (String) JniLib1729765002.cL(this, keyName, 3217);
    }

    /**
     * findItemAsMap has no null guard on this result and relies on its catch block.
     */
    public final JSONArray getAdArray() {
        return (JSONArray) JniLib1729765002.cL(this, 3218);
    }

    public final String getToken() {
        return (String) JniLib1729765002.cL(this, 3219);
    }

    public final JSONObject getExtraObject() {
        return (JSONObject) JniLib1729765002.cL(this, 3220);
    }

    public final boolean isShowAd() {
        return JniLib1729765002.cZ(this, 3221);
    }

    public final boolean isClickable() {
        return JniLib1729765002.cZ(this, 3222);
    }

    public final boolean isVideo() {
        return JniLib1729765002.cZ(this, 3223);
    }

    public final boolean isSkippable() {
        return JniLib1729765002.cZ(this, 3224);
    }

    public final boolean isReward() {
        return JniLib1729765002.cZ(this, 3225);
    }

    public final boolean isAutoPlay() {
        return JniLib1729765002.cZ(this, 3226);
    }

    public final boolean isMuted() {
        return JniLib1729765002.cZ(this, 3227);
    }

    public final boolean isClosable() {
        return JniLib1729765002.cZ(this, 3228);
    }

    public final boolean isExpired() {
        return JniLib1729765002.cZ(this, 3229);
    }

    public final long getTimestamp() {
        return JniLib1729765002.cJ(this, 3230);
    }

    public final String getId() {
        return (String) JniLib1729765002.cL(this, 3231);
    }

    public final List<String> getTagList() {
        return (List<String>) JniLib1729765002.cL(this, 3232);
    }

    public final JSONObject getMetaObject() {
        return (JSONObject) JniLib1729765002.cL(this, 3233);
    }

    public final int getPriority() {
        return JniLib1729765002.cI(this, 3234);
    }

    /**
     * Builds a reader whose root is null.
     */
    public static final class DefaultConfigReader extends ConfigReader {
        public DefaultConfigReader() {
            super(null);
        }
    }
}
