/*
 * Builds an in-memory map from key names to JSON config entries taken from the config manager's
 * current configuration. The static block loads the map once when the class is first used; when
 * updates are enabled it also registers a listener whose callbacks delegate to
 * JniLib1729765002.cV. loadConfigs walks each namespace's members and uses findConfigByKey to find
 * the entry whose field matches the member's id in a shared keys array. Lookups through
 * getConfigValue and getConfigObject delegate to JniLib1729765002.cL.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缓存键值对
 */
public final class ConfigCache {

    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * A concurrent map, so reads and puts from different threads need no outside lock; a member
     * name seen twice keeps only the last entry stored.
     */
    private static final Map<String, JSONObject> configCache = new ConcurrentHashMap<>();

    static {
        // Both branches call loadConfigs right away; only the else branch also subscribes to
        // config manager events.
        if (!APConfigManager.getInstance().updateEnabled) {
            LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            loadConfigs();
        } else {
            LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            loadConfigs();
            APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
                {
                    JniLib1729765002.cV(this, 3567);
                }

                @Override
                public final void onConfigUpdated() {
                    JniLib1729765002.cV(this, 3564);
                }

                @Override
                public final void onConfigLoaded() {
                    JniLib1729765002.cV(this, 3565);
                }

                @Override
                public final void onConfigFailed() {
                    JniLib1729765002.cV(this, 3566);
                }

            });
        }
    }

    private static final void loadConfigs() {
        // One catch wraps the whole load, so a missing object, array or string stops the walk
        // there, and entries already put stay in the cache.
        try {
            JSONObject resources = APConfigManager.getInstance().getConfig().json.getJSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            JSONArray namespaces = resources.getJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            JSONArray keys = resources.getJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));

            // 获取namespace中key
            for (int i = 0; i < namespaces.length(); ++i) {
                JSONObject namespace = namespaces.getJSONObject(i);
                JSONArray members = namespace.optJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                // A namespace without a members array is skipped instead of aborting the load.
                if (members == null) {
                    continue;
                }
                for (int j = 0; j < members.length(); ++j) {
                    JSONObject key = members.getJSONObject(j);
                    String keyName = key.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    String id = key.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));

                    // Lookup uses the member's id, but storage uses its name: a member named "a"
                    // with id "7" stores the keys entry whose field equals "7" under "a".
                    JSONObject argumentItem = findConfigByKey(keys, id);
                    // An unmatched id is only logged, and the walk moves on to the next member.
                    if (argumentItem == null) {
                        LogUtils.w(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + keyName);
                        continue;
                    }
                    LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + keyName);
                    configCache.put(keyName, argumentItem);
                }
            }

            LogUtils.i(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + configCache);
        } catch (Throwable t) {
            LogUtils.w(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}), t);
        }
    }

    // 在keys中匹配，返回指定数对象。
    private static final JSONObject findConfigByKey(JSONArray keys, String keyName) {
        try {
            // Null or empty input returns null without scanning.
            if (keys == null || keys.length() == 0 || keyName == null) {
                return null;
            }

            // Linear scan that returns the first match, so later duplicates are never reached; an
            // entry lacking the field throws, and the catch returns null even if a later entry
            // would match.
            for (int i = 0; i < keys.length(); ++i) {
                JSONObject jsonObject = keys.getJSONObject(i);
                String key = jsonObject.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                if (key.equals(keyName)) {
                    return jsonObject;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public ConfigCache() {
        JniLib1729765002.cV(this, 3568);
    }

    // 获取值
    public static final String getConfigValue(String key) {
        // The native result is cast to String, so any other non-null type throws
        // ClassCastException here.
        return (String) JniLib1729765002.cL(key, 3569);
    }

    // 获取配置对象
    private static JSONObject getConfigObject(String key) {
        return (JSONObject) JniLib1729765002.cL(key, 3570);
    }

}
