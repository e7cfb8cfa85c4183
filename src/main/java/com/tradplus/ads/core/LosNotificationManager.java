/*
 * Counts lost-bid ("LOS") notifications for each pair of ad unit and ad source placement, and
 * removes the cached ad once the count reaches a limit. The limit comes from the unit's local
 * config, falling back to 3. When the limit is hit, a positive ad source price is saved to shared
 * preferences under the same pair key. getStoredPrice hands that price out once and then deletes
 * it. onCacheRemoved and onCacheUsed reset the counter. Counts live only in a static in-memory
 * map, so they start from zero again when the process restarts, while saved prices persist.
 */
package com.tradplus.ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.common.SPUtil;
import com.tradplus.ads.base.config.ConfigLoadManager;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.common.util.LogUtil;
import com.tradplus.ads.core.cache.AdCache;

import java.util.HashMap;
import java.util.Map;

public class LosNotificationManager {
    private static final String TAG = "LosNotificationManager";
    private static final String SP_NAME_LOS_PRICE = "tp_los_price";
    private static final String SEPARATOR = "_";
    /**
     * Used whenever the config is missing or its price_strategy_times is zero or negative.
     */
    private static final int DEFAULT_LOS_LIMIT = 3;
    /**
     * Maps the key "adUnitId_aspId" to its current loss count; a pair with no losses has no entry.
     */
    private static final Map<String, Integer> sLosCountMap = new HashMap<>();

    /**
     * 统一处理所有 ASP 的竞败回调（累计 LOS 次数，达到上限后保存价格并删除广告）
     */
    public static void handleLosNotification(String adUnitId, String aspPlacementID, Double aspPrice) {
        LogUtil.ownShow("handleLosNotification adunitid == " + adUnitId + ",aspid == " + aspPlacementID + ",price == " + aspPrice);
        Context context = GlobalTradPlus.getInstance().getContext();
        // Without a context or either ID the notification is dropped and no counter changes.
        if (context == null || TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(aspPlacementID)) {
            return;
        }

        // Only the unit's waterfall caches are searched; if none holds an ad for this placement,
        // the loss is not counted.
        SparseArray<AdCache> adCaches = AdCacheManager.getInstance().getWaterFallCaches(adUnitId);
        if (adCaches == null || adCaches.size() == 0) {
            LogUtil.ownShow("handleLosNotification adCaches == null or size == 0");
            return;
        }

        AdCache targetCache = null;
        // The first matching cache is enough; it serves only to confirm that an ad for this
        // placement is cached before counting.
        for (int i = 0; i < adCaches.size(); i++) {
            AdCache cache = adCaches.valueAt(i);
            if (cache != null && cache.getConfigBean() != null &&
                    aspPlacementID.equals(cache.getConfigBean().getAdsource_placement_id())) {
                targetCache = cache;
                break;
            }
        }

        if (targetCache == null) {
            LogUtil.ownShow("handleLosNotification targetCache == null for aspid: " + aspPlacementID);
            return;
        }

        // 生成 cacheKey
        String cacheKey = generateCacheKey(adUnitId, aspPlacementID);
        if (TextUtils.isEmpty(cacheKey)) {
            LogUtil.ownShow("handleLosNotification cacheKey == null");
            return;
        }

        // 逻辑：LOS 次数达到上限后保存价格并删除广告
        int currentCount = getLosCount(context, cacheKey);
        int losLimit = getLosLimit(adUnitId);
        LogUtil.ownShow("handleLosNotification currentCount == " + currentCount + ",losLimit ==" + losLimit);

        currentCount++;
        if (currentCount < losLimit) {
            saveLosCount(context, cacheKey, currentCount);
            // LOS < limit 时不处理外部接口
            return;
        }

        // A null or non-positive price saves nothing, and any price already stored for the pair
        // stays as it was.
        if (aspPrice != null && aspPrice > 0) {
            savePrice(context, cacheKey, aspPrice);
        }
        
        // The counter is cleared before removal so the next cached ad for the same pair starts
        // again from zero.
        saveLosCount(context, cacheKey, 0);

        LogUtil.ownShow("handleLosNotification removeAdsCache adunitid== " + adUnitId + ",aspid ==" + aspPlacementID);
        AdCacheManager.getInstance().removeAdsCache(adUnitId, aspPlacementID);
        LogUtil.ownShow("handleLosNotification getReadyAdNum == " + AdCacheManager.getInstance().getReadyAdNum(adUnitId));
    }

    /**
     * The key joins both IDs with the separator, e.g. "unit1" and "asp9" give "unit1_asp9"; the
     * same key is used for the counter map and for the preference entry.
     */
    private static String generateCacheKey(String adUnitId, String aspId) {
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(aspId)) return null;
        return adUnitId + SEPARATOR + aspId;
    }

    /**
     * Returns 0 when the pair has no entry; the context argument is not read.
     */
    private static int getLosCount(Context context, String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) return 0;
        Integer count = sLosCountMap.get(cacheKey);
        return count != null ? count : 0;
    }

    private static void saveLosCount(Context context, String cacheKey, int count) {
        if (TextUtils.isEmpty(cacheKey)) return;
        // A zero count removes the entry rather than storing 0, so the map holds only pairs with
        // pending losses.
        if (count == 0) {
            sLosCountMap.remove(cacheKey);
        } else {
            sLosCountMap.put(cacheKey, count);
        }
    }

    /**
     * Reads the unit's locally cached config, so the limit can differ from one ad unit to another.
     */
    private static int getLosLimit(String adUnitId) {
        ConfigResponse configResponse = ConfigLoadManager.getInstance().getLocalConfigResponse(adUnitId);
        if (configResponse != null && configResponse.getPrice_strategy_times() > 0) {
            return configResponse.getPrice_strategy_times();
        }
        return DEFAULT_LOS_LIMIT;
    }

    private static void savePrice(Context context, String cacheKey, double price) {
        if (context != null && !TextUtils.isEmpty(cacheKey)) {
            // The price is narrowed to float for storage, so it may read back with slightly less
            // precision.
            SPUtil.putFloat(context, SP_NAME_LOS_PRICE, cacheKey, (float) price);
            LogUtil.ownShow("savePrice : " + price);
        }
    }

    /**
     * One-shot read: a positive price is deleted once it is returned, so a second call for the
     * same pair returns 0.0 until another limit is reached.
     */
    public static double getStoredPrice(String adUnitId, String aspPlacementID) {
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(aspPlacementID)) return 0.0;
        String cacheKey = generateCacheKey(adUnitId, aspPlacementID);
        if (TextUtils.isEmpty(cacheKey)) return 0.0;
        float price = SPUtil.getFloat(context, SP_NAME_LOS_PRICE, cacheKey, 0);
        if (price > 0) {
            SPUtil.delete(context, SP_NAME_LOS_PRICE, cacheKey);
        }
        return price;
    }

    /**
     * saveLosCount uses only the in-memory map, so a null context is passed; removing a cached ad
     * discards its pending losses.
     */
    public static void onCacheRemoved(String adUnitId, String aspPlacementID) {
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(aspPlacementID)) return;
        String cacheKey = generateCacheKey(adUnitId, aspPlacementID);
        if (!TextUtils.isEmpty(cacheKey)) {
            saveLosCount(null, cacheKey, 0);
        }
    }

    /**
     * Using a cached ad also clears its loss count, so later losses for that pair start again from
     * zero.
     */
    public static void onCacheUsed(String adUnitId, String aspPlacementID) {
        if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(aspPlacementID)) return;
        String cacheKey = generateCacheKey(adUnitId, aspPlacementID);
        if (!TextUtils.isEmpty(cacheKey)) {
            saveLosCount(null, cacheKey, 0);
        }
    }
}
