/*
 * Keeps a per-key ad configuration in static maps and fetches and caches the ad lists for a key's
 * positions. The static initializer fills the maps once and registers a config listener, so every
 * later config load or update reloads them through loadConfig. loadAds sends one request per
 * position through requestAd, and each successful response is stored in ListCache under its
 * position and key. A shared counter fires the caller's callback once all positions are done.
 * isAdAvailable then reads those cached lists, so it only gives a precise answer after loadConfig
 * has enabled the key and loadAds has filled the cache.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.text.TextUtils;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.http.MapHttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Caches the per-key ad configuration and loads the ad lists of its positions.
 */
public final class AdConfigCache {

    private static final String LOG_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static ListCache store = new ListCache();

    /**
     * Written by loadConfig and read by isEnabled; a key that never appeared in the config has no
     * entry here and so counts as disabled.
     */
    private static Map<String, Boolean> enabledByKey = new ConcurrentHashMap();
    /**
     * Holds the raw position array of each key, which may be null. requestAd turns it into request
     * parameters and isPlacementEnabled searches it.
     */
    private static Map<String, JSONArray> positionsByKey = new HashMap<>();

    private static Map<String, String> sourceByKey = new HashMap<>();
    private static Map<String, String> extraByKey = new HashMap<>();

    /**
     * Holds each key's position ids as the string that toIdString returns; it is only used in the
     * log line of loadAds.
     */
    private static Map<String, String> idsByKey = new HashMap<>();

    /**
     * Despite its name, this map is keyed by position id rather than by config key; isAdAvailable
     * looks labels up here for its log lines.
     */
    private static Map<String, String> labelByKey = new HashMap<>();

    /**
     * Called once when a load is finished, whether it succeeded, failed or was skipped.
     */
    public interface Callback {
        void onComplete();
    }

    static {
        // Both successful loads and updates rebuild the maps from the current config; a failed
        // load leaves the previous values in place.
        APConfigManager.getInstance().addListener(new APConfigManager.ConfigListener() {
            @Override
            public void onConfigLoaded() {
                loadConfig();
            }

            @Override
            public void onConfigUpdated() {
                loadConfig();
            }

            @Override
            public void onConfigFailed() {

            }
        });
        // Runs the first load right away, so the maps hold whatever config is present when the
        // class is first used.
        loadConfig();
    }


    /**
     * Fills the maps from the config's list of ad entries. The maps are never cleared, so a key
     * that drops out of a newer config keeps its old values.
     */
    private static void loadConfig() {

        LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));

        // If the config or its list is missing, the exception is caught at the end of this method
        // and nothing is loaded.
        JSONObject configJson = APConfigManager.getInstance().getConfig().getJson();
        try {

            JSONArray listAdConf = configJson.getJSONArray(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            for (int i = 0; i < listAdConf.length(); i++) {
                // a broken entry is skipped, the remaining ones are still read
                try {
                    JSONObject adConf = listAdConf.getJSONObject(i);
                    // The key and the source are read with getString, so an entry that lacks
                    // either one throws and is skipped as a whole. The optional fields fall back
                    // to defaults instead.
                    String key = adConf.getString(StringHelper.bytesToString(new byte[]{82, -36, 67, -45, 71, -35, 71, -34, 86, -17, 75, -44}, new byte[]{}));
                    String extra = adConf.optString(StringHelper.bytesToString(new byte[]{-107, -2}, new byte[]{}));
                    String source = adConf.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    JSONArray positionsConf = adConf.optJSONArray(StringHelper.bytesToString(new byte[]{-88, 60, -75, 55, -90, 32, -96, 38, -88, 61, -81}, new byte[]{}));
                    JSONObject switchConf = adConf.optJSONObject(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    // The key counts as enabled only if the switch object exists and its flag
                    // equals 1; a missing flag defaults to 0.
                    boolean enabled = false;
                    if (switchConf != null) {
                        enabled = switchConf.optInt(StringHelper.bytesToString(new byte[]{-30, -49, -31, -33, -11, -39, -28, -11, -4, -61, -3, -61, -28, -11, -29, -35, -7, -34, -13, -62}, new byte[]{}), 0) == 1;
                    }
                    enabledByKey.put(key, enabled);
                    // A null position array is still stored here, which gives the key an entry
                    // with no positions.
                    positionsByKey.put(key, positionsConf);
                    sourceByKey.put(key, source);
                    extraByKey.put(key, extra);
                    idsByKey.put(key, toIdString(positionsConf));

                    // Each position is wrapped in its own try, so one malformed position loses
                    // only its own label.
                    if (positionsConf != null && positionsConf.length() > 0) {
                        for (int j = 0; j < positionsConf.length(); j++) {
                            try {
                                JSONObject posConf = positionsConf.getJSONObject(j);
                                String id = posConf.getString(StringHelper.bytesToString(new byte[]{53, -29, 47, -15, 52, -12, 48, -39, 50, -30}, new byte[]{}));
                                String label = posConf.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                                labelByKey.put(id, label);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable e) {
            LogUtils.w(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }

    }


    /**
     * Does the same label pass as the inner loop of loadConfig for one position array. A null or
     * empty array changes nothing.
     */
    private static void loadLabels(JSONArray positionsConf) {
        if (positionsConf != null && positionsConf.length() > 0) {
            for (int j = 0; j < positionsConf.length(); j++) {
                try {
                    JSONObject posConf = positionsConf.getJSONObject(j);
                    String id = posConf.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    String label = posConf.getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    labelByKey.put(id, label);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Collects the ids of the given positions into the string form of a list.
     */
    private static String toIdString(JSONArray positionsConf) {
        // For example, two position objects with ids a and b give "[a, b]". An array element that
        // is not an object is skipped, and a null or empty array gives "[]".
        List<String> ids = new ArrayList<>();

        if (positionsConf != null && positionsConf.length() > 0) {
            for (int j = 0; j < positionsConf.length(); j++) {
                try {
                    JSONObject posConf = positionsConf.getJSONObject(j);
                    String id = posConf.optString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    ids.add(id);
                } catch (Throwable ignored) {
                }
            }
        }
        return ids.toString();
    }


    /**
     * Defaults to true; false only when the key is enabled, the position has a cached list
     * and no entry of it matches the type and id.
     */
    public static boolean isAdAvailable(String key, String id, String type, String position) {
        // Starts at true, so a key that is disabled, a position that has no cache entry, or a
        // thrown exception all report the ad as available.
        boolean result = true;
        try {
            LogUtils.d(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + position + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + type + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + labelByKey.get(id));
            if (isEnabled(key)) {
                // Stays false until loadAds has stored a response for this position and key.
                boolean hasAd = ListCache.hasEntry(position, key);

                if (hasAd) {
                    //multi ads, find the specified id's ad show
                    List<Map<String, Object>> adList = ListCache.getList(position, key);
                    LogUtils.d(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + position + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + adList);
                    if (adList != null && adList.size() > 0) {
                        boolean hasSpecifiedAdBySource = false;
                        for (int i = 0; i < adList.size(); i++) {
                            Map<String, Object> adInfo = adList.get(i);
                            String adSource = (String) adInfo.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                            String adUnitId = (String) adInfo.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                            // The match is case-insensitive on both fields. A null type or id
                            // throws here and is caught, which leaves result at true.
                            if (type.equalsIgnoreCase(adSource) && id.equalsIgnoreCase(adUnitId)) {
                                hasSpecifiedAdBySource = true;
                                break;
                            }
                        }
                        if (!hasSpecifiedAdBySource) {
                            LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + position + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + type + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + labelByKey.get(id));
                        } else {
                            LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + position + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + type + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + labelByKey.get(id));
                        }
                        result = hasSpecifiedAdBySource;
                    } else {
                        LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + position + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        // A cached but empty or null list means the last request returned nothing,
                        // so the ad counts as unavailable.
                        result = false;
                    }
                } else {
                    LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + position + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key);
            }
        } catch (Throwable e) {
            LogUtils.w(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
        }
        return result;
    }


    /**
     * Loads the ad lists of a key's positions and calls callback once, after every position has
     * been handled. If there are no positions, the key is null or the key is disabled, it calls
     * back at once without making any request.
     */
    public static final void loadAds(String key, Callback callback, String... positions) {
        String ids = null;
        try {
            ids = idsByKey.get(key);
        } catch (Throwable ignored) {
        }
        LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + Arrays.toString(positions) + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + ids);
        if (positions == null || positions.length == 0 || key == null) {
            LogUtils.d(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            notifyCallback(callback);
            return;
        }
        if (!isEnabled(key)) {
            LogUtils.d(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key);
            notifyCallback(callback);
            return;
        }
        // Starts at the number of positions, and each position takes away exactly one. For
        // example, with three positions where one is empty, one is the reusable position with a
        // cached entry and one needs a request, the first two bring the count to 1. The request's
        // completion then brings it to 0 and fires the callback.
        AtomicInteger loadCount = new AtomicInteger(positions.length);
        for (String position : positions) {
            if (TextUtils.isEmpty(position)) {
                countDown(loadCount, callback);
            } else if (position.equals(EventType.Names.REUSABLE_POSITION) && ListCache.hasEntry(position, key)) {
                LogUtils.i(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key + StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                countDown(loadCount, callback);
            } else {
                // This inner callback runs on both success and failure, so a failed request still
                // counts toward the total.
                requestAd(key, position, new Callback() {
                    @Override
                    public void onComplete() {
                        countDown(loadCount, callback);
                    }
                });
            }
        }
    }


    /**
     * Collects the app, session and device identifiers and the key's source and positions, then
     * posts them to the API. On success it caches the returned list for this position and key
     * before calling back.
     */
    private static void requestAd(String key, final String position, final Callback callback) {
        LogUtils.d(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + position + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + key);

        String appId = APCore.getAppID();
        String sessionId = SessionInfo.getInstance().getSessionId();
        String gaid = SessionInfo.getInstance().gaid;
        String oaid = SessionInfo.getInstance().oaid;
        String imei = SessionInfo.getInstance().imei;
        String osVersion = SessionInfo.getInstance().osVersion;
        String source = sourceByKey.get(key);

        String extra = extraByKey.get(key);

        // Adds one map for each position element that is a JSON object; non-object elements are
        // skipped.
        List<Map<String, Object>> positionList = new ArrayList<>();
        if (positionsByKey.containsKey(key)) {
            JSONArray positions = positionsByKey.get(key);
            if (positions != null && positions.length() > 0) {
                for (int i = 0; i < positions.length(); i++) {
                    JSONObject pos = positions.optJSONObject(i);
                    if (pos != null) {
                        Map<String, Object> pi = MapUtils2.zipToMap(new String[]{}, new String[]{});
                        positionList.add(pi);
                    }
                }
            }
        }
        // 组建参数
        Map<String, Object> params = MapUtils2.zipToMap(new String[]{}, new Object[]{appId, sessionId, gaid, oaid, imei, osVersion, key, source, positionList, position});

        CoreUtils.requestAPIWithoutCommonParams(StringHelper.bytesToString(new byte[]{}, new byte[]{}), params, new MapHttpCallback() {
            @Override
            public void success(Map<String, Object> data) {
                // The list is taken from the response map and cast without checks. A value that is
                // not a list throws inside this callback, and notifyCallback is then never reached
                // from here.
                final List adList = (List) data.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                LogUtils.d(LOG_TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + adList);

                // Overwrites any earlier list for this position and key, which is the list that
                // isAdAvailable reads later.
                ListCache.putList(position, key, adList);
                notifyCallback(callback);

            }

            @Override
            public void before() {
            }

            @Override
            public void after() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void fail(int error, String tips) {
                // On failure nothing is stored, so any list cached earlier for this position stays
                // in place.
                notifyCallback(callback);
            }
        });
    }


    /**
     * Accepts a null callback and swallows anything the callback throws, so a faulty callback
     * cannot break the countdown or the caller.
     */
    private static void notifyCallback(Callback callback) {
        try {
            if (callback != null) {
                callback.onComplete();
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * For a key with no entry, get returns null and unboxing it throws. The catch keeps re as
     * false, so unknown keys count as disabled.
     */
    private static boolean isEnabled(String key) {
        boolean re = false;
        try {
            re = enabledByKey.get(key);
        } catch (Throwable ignored) {
        }
        return re;
    }


    /**
     * Returns true when any position object of the key has a field equal to placement. A null or
     * empty array, or no match, gives false.
     */
    private static boolean isPlacementEnabled(String key, String placement) {
        boolean sitefound = false;
        try {
            JSONArray positions = positionsByKey.get(key);
            if (positions != null && positions.length() > 0) {
                for (int i = 0; i < positions.length(); i++) {
                    JSONObject position = positions.optJSONObject(i);
                    if (position != null) {
                        String placementStr = position.optString(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        if (placementStr != null && placementStr.equals(placement)) {
                            sitefound = true;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return sitefound;
    }


    /**
     * Returns null when the position and key have no cache entry or the lookup throws. Otherwise
     * it returns the stored list, which itself may be empty.
     */
    private static List<Map<String, Object>> queryAdList(String position, String key) {
        List<Map<String, Object>> list = null;
        try {
            if (ListCache.hasEntry(position, key)) {
                list = ListCache.getList(position, key);
            }
        } catch (Throwable ignored) {
        }
        return list;
    }


    /**
     * decrementAndGet is atomic, so when completions arrive at the same time exactly one of them
     * sees zero and fires the callback. Further decrements below zero do nothing.
     */
    private static void countDown(AtomicInteger count, Callback callback) {
        try {
            if (count.decrementAndGet() == 0) {
                notifyCallback(callback);
            }
        } catch (Throwable ignored) {
        }
    }


}
