/*
 * Wraps a JSONObject configuration and offers static lookups over lists of key-value maps.
 * findAdConfig and parseIdList iterate a list taken from the static instance's params, while
 * findByValue, getValueById and getValueByKey iterate the list from getAllConfigs. Each lookup
 * matches one map entry against its argument and returns the first matching map or another entry
 * from it. Errors are caught in all but findByValue, and the lookups fall back to null, except
 * parseIdList, which falls back to the list 1, 3, 5.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.text.TextUtils;

import com.ap.android.trunk.sdk.core.utils.JsonWrapper;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdConfig2 extends JsonWrapper {
    private static final String CONFIG_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Starts null; findAdConfig and parseIdList dereference it inside try blocks, so while it is
     * null they return null and the default list respectively.
     */
    private static AdConfig2 instance = null;

    public AdConfig2(JSONObject json) {
        super(json);
    }

    /**
     * Returns the first map whose named entry equals telecom; a null list, a wrong element type,
     * or a null telecom met with a non-empty list throws inside the try and yields null.
     */
    public static HashMap<String, Object> findAdConfig(String telecom) {
        try {
            for (HashMap<String, Object> im : (ArrayList<HashMap<String, Object>>) instance.getParams()
                    .get(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                if (telecom.equals((String) im.get(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) return im;
            }
        } catch (Exception ignored) {}
        return null;
    }

    public static Map<String, Object> findByValue(String value) {
        // Empty or null input returns null before any config list is read.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        List<Map<String, Object>> allConfigs = AdConfig2.getAllConfigs();
        if (allConfigs == null) {
            return null;
        }

        // findByValue has no try, so a list element that is not a Map throws ClassCastException
        // out of this loop.
        for (Map<String, Object> config : allConfigs) {
            Object configValue = config.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            // Compares through toString, so a stored Integer 5 matches the string "5".
            if (configValue != null && configValue.toString().equals(value)) {
                return config;
            }
        }
        return null;
    }

    /**
     * Returns a raw List of Integer; only the first map whose named entry equals tele is used.
     */
    public static List parseIdList(String tele) {
        try {
            for (HashMap<String, Object> im : (ArrayList<HashMap<String, Object>>) instance.getParams()
                    .get(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                if (tele.equals((String) im.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}))))
                {
                    // Splits one entry into pieces and parses each as an int, e.g. pieces "2" and
                    // "4" give [2, 4]; a piece such as " 4" with a space throws
                    // NumberFormatException and the default list is returned.
                    String[] ids = ((String) im.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}))).split(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    List ret = new ArrayList();
                    for (String id : ids) {
                        ret.add(Integer.parseInt(id));
                    }
                    return ret;
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        // Reached when no map matches or any step throws; Arrays.asList returns a fixed-size list,
        // so callers cannot add to or remove from it.
        return Arrays.asList(new Integer[]{1,3,5});

    }

    /**
     * Returns one entry from the first map whose other entry equals transitKey; a later map with
     * the same key is never reached.
     */
    public static String getValueById(String transitKey) {
        try {
            List<Map<String, Object>> config = getAllConfigs();
            if (config != null && config.size() > 0) {
                for (Map<String, Object> map : config) {
                    // A non-String value under this key throws ClassCastException, which the empty
                    // catch turns into a null result.
                    String key = (String) map.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    if (key != null && key.equals(transitKey))
                        return (String) map.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Exception e) { }

        return null;
    }

    /**
     * Same scan shape as getValueById: first match wins, and any exception, including a bad cast,
     * yields null.
     */
    public static String getValueByKey(String key) {
        try {
            List<Map<String, Object>> config = getAllConfigs();
            if (config != null && config.size() > 0) {
                for (Map<String, Object> map : config) {
                    String transmitKey = (String) map.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    if (transmitKey != null && transmitKey.equals(key))
                        return (String) map.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Exception e) { }
        return null;
    }

    public static AdConfig2 getInstance() {
        return (AdConfig2) JniLib1729765002.cL(2375);
    }

    public static List<Map<String, Object>> getConfigList() {
        return (List) JniLib1729765002.cL(2376);
    }

    public static List<Map<String, Object>> getAllConfigs() {
        // The raw List cast is unchecked, so a wrong element type only shows up when a caller
        // reads an element.
        return (List) JniLib1729765002.cL(2377);
    }

    private static String fetchString(String key) {
        return (String) JniLib1729765002.cL(key, 2378);
    }

    @SuppressWarnings("unchecked")
    private static List<HashMap<String, Object>> fetchList(String key) {
        return (List) JniLib1729765002.cL(key, 2379);
    }

    /**
     * Built from an empty JSONObject, so it holds no keys of its own.
     */
    final static class AdConfigDefault extends AdConfig2 {

        public AdConfigDefault() {
            super(new JSONObject());
        }
    }
}
