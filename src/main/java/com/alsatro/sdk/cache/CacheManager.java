/*
 * Keeps one list of cached ad entries per AdType and lets callers store, flag and take them out.
 * cacheAd applies the CachePolicy's cacheability, capacity and optional ordering. markRendered
 * flags an entry, and takeCached removes and returns the first usable match; showCached builds on
 * takeCached to bind and render the entry it took. Each change to a list that spans several steps
 * runs inside synchronized(list), while plain iteration reads the copy-on-write snapshot.
 */
package com.alsatro.sdk.cache;

import android.content.Context;

import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.metrics.AdChainMetricsImpl;
import com.alsatro.sdk.metrics.NetworkMetricsImpl;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;
import com.alsatro.sdk.stats.AdRenderer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 统一缓存管理器
 * 
 * 按广告类型维护缓存池，缓存策略由 CachePolicy 决定
 */
public class CacheManager {

    public static final String TAG = "UnifiedCacheManager";

    /**
     * A list is created on the first cacheAd for its type and nothing here removes it, so a type
     * cached before maps to a possibly empty list and a type never cached maps to nothing.
     */
    public final Map<AdType, CopyOnWriteArrayList<CacheEntry>> caches = new ConcurrentHashMap<>();

    public final CachePolicy policy;

    public CacheManager(CachePolicy policy) {
        this.policy = policy;
    }

    /**
     * 缓存广告（泛型方法）
     */
    public <T> void cacheAd(String codeId, AdType adType, T ad, Ad adChain) {
        if (codeId == null || adType == null || ad == null) {
            Logger2.warn("UnifiedCacheManager cacheAd: \u53c2\u6570\u4e3a\u7a7a\uff0c\u8df3\u8fc7\u7f13\u5b58");
            return;
        }

        // 检查是否可缓存
        if (!policy.isCacheable(adType, null)) {
            Logger2.info("UnifiedCacheManager cacheAd: \u5e7f\u544a\u7c7b\u578b\u4e0d\u652f\u6301\u7f13\u5b58\uff0c\u8df3\u8fc7: " + adType);
            return;
        }

        try {
            // 获取或创建缓存列表
            CopyOnWriteArrayList<CacheEntry> cacheList = caches.get(adType);
            if (cacheList == null) {
                cacheList = new CopyOnWriteArrayList<>();
                caches.put(adType, cacheList);
            }

            // 创建缓存对象
            CacheEntry cacheEntry = new CacheEntry(codeId, adType, ad, adChain);

            // 添加到缓存列表
            synchronized (cacheList) {
                // 检查容量限制
                int capacity = policy.getCapacity(adType);
                if (cacheList.size() >= capacity) {
                    // 移除最旧的缓存
                    CacheEntry removed = cacheList.remove(0);
                    Logger2.info("UnifiedCacheManager \u7f13\u5b58\u6c60\u5df2\u6ee1\uff0c\u79fb\u9664\u6700\u65e7\u5e7f\u544a: " + removed.describe());
                }

                // 添加新缓存
                cacheList.add(cacheEntry);
                Logger2.info("UnifiedCacheManager \u6dfb\u52a0\u7f13\u5b58: codeId=" + codeId +
                        ", adType=" + adType +
                        ", \u5f53\u524d\u7f13\u5b58\u6570=" + cacheList.size());

                // 如果策略支持排序，进行排序
                Comparator<CacheEntry> comparator = policy.getComparator(adType);
                // Sorting after each add keeps the list in comparator order, which also sets the
                // match order in takeCached and the choice of entry to evict above.
                if (comparator != null) {
                    Collections.sort(cacheList, comparator);
                }
            }

        } catch (Exception error) {
            // ignore
        }
    }

    /**
     * 标记渲染成功
     */
    public void markRendered(String codeId, AdType adType) {
        if (codeId == null || adType == null) {
            return;
        }
        CopyOnWriteArrayList<CacheEntry> cacheList = caches.get(adType);
        if (cacheList == null || cacheList.isEmpty()) {
            return;
        }
        try {
            synchronized (cacheList) {
                // Only the first entry with a matching codeId is flagged; later duplicates stay
                // unrendered, which matters when takeCached runs with requireRendered.
                for (CacheEntry entry : cacheList) {
                    if (entry.matches(codeId)) {
                        entry.setRendered(true);
                        Logger2.info("UnifiedCacheManager \u6807\u8bb0\u89c6\u9891\u6e32\u67d3\u6210\u529f: codeId=" + codeId +
                                ", adType=" + adType);
                        break;
                    }
                }
            }
        } catch (Exception error) {
            // ignore
        }
    }

    /**
     * 获取缓存列表
     */
    public CopyOnWriteArrayList<CacheEntry> getCaches(AdType adType) {
        // Returns the live list, or null for a type never cached; changes made through it skip the
        // capacity and ordering rules.
        return caches.get(adType);
    }

    /**
     * 查询缓存
     */
    public CacheEntry getCached(String codeId, AdType adType) {
        // This lookup also removes the entry, since it delegates to takeCached, and it ignores the
        // rendered flag.
        return takeCached(codeId, adType, false);
    }

    /**
     * 获取并消费缓存（统一查询+移除逻辑）
     */
    public CacheEntry takeCached(String codeId, AdType adType, boolean requireRendered) {
        if (codeId == null || adType == null) {
            return null;
        }

        CopyOnWriteArrayList<CacheEntry> cacheList = caches.get(adType);
        if (cacheList == null || cacheList.isEmpty()) {
            return null;
        }

        try {
            // 同步操作缓存列表
            synchronized (cacheList) {
                // 查找匹配的缓存
                for (CacheEntry cacheEntry : cacheList) {
                    if (cacheEntry.matches(codeId) && cacheEntry.isAvailable()) {
                        if (requireRendered && !cacheEntry.isRendered()) {
                            continue;
                        }
                        // 从缓存列表中移除
                        cacheList.remove(cacheEntry);
                        Logger2.info("UnifiedCacheManager \u7f13\u5b58\u547d\u4e2d: codeId=" + codeId + ", adType=" + adType);
                        return cacheEntry;
                    }
                }
            }
        } catch (Exception error) {
            // ignore
        }

        // Null covers null arguments, no list, no usable match and any swallowed exception.
        return null;
    }

    /**
     * 查询缓存并立即触发渲染环节
     */
    public CacheResult showCached(
            String codeId,
            AdType adType,
            boolean requireRendered,
            Context context,
            AdChainTracker adChainTracker,
            CachedAd cachedAd,
            AdRenderer renderer) {
        // The entry is removed before binding or rendering, so a later failure here still consumes
        // it and still returns a result.
        CacheEntry cacheEntry = takeCached(codeId, adType, requireRendered);
        if (cacheEntry == null) {
            return null;
        }
        try {
            Ad cachedAdChain = cacheEntry.getAd();
            // Fresh metric objects built from the context are bound on each show, and only when a
            // tracker is given.
            if (cachedAdChain != null && adChainTracker != null) {
                cachedAdChain.bindEnvironment(
                        new AdChainMetricsImpl(context),
                        new NetworkMetricsImpl(context),
                        adChainTracker);
                // A price of zero or less leaves the tracker's price unchanged.
                if (cacheEntry.getPrice() > 0.0) {
                    adChainTracker.setPrice(cacheEntry.getPrice());
                }
            }
            // Rendering needs both tracker and renderer; without either, the entry is still taken
            // and returned.
            if (adChainTracker != null && renderer != null) {
                renderer.render(adChainTracker, cachedAd);
            }
        } catch (Exception error) {
            // ignore
        }
        // The listener gets the stored ad, not the chain that loaded it.
        return new CacheResult(cacheEntry.ad);
    }

}
