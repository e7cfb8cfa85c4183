/*
 * Refills the per-placement ad cache in the background after an ad has been delivered. write
 * checks the remote cache switch and the policy, then picks the loader for the type. It builds a
 * CachedAd refill with its own tracker, records the start, and loads with a listener from
 * listenerFor. Load success records success and stores the ad through cacheManager. For
 * interaction and reward ads, a later render success marks the cached entry rendered. Any load or
 * render failure is only logged and recorded, with no retry.
 */
package com.alsatro.sdk.cache;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAdListener;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.config.AdConfig;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.loader.AdLoader;
import com.alsatro.sdk.loader.AdLoaderFactory;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;
import com.alsatro.sdk.stats.AdRenderer;
import com.alsatro.sdk.util.Logger2;

/**
 * Refills the cache: after an ad of a placement is delivered, one more is loaded in the
 * background and cached for the next request. A full-screen ad counts as rendered (servable)
 * once its assets are ready.
 */
public class AdCacheWriter {

    public static final String TAG = "AdCacheWriter";

    public final CacheManager cacheManager;
    public final CachePolicy policy;
    public final AdLoaderFactory loaderFactory;
    public final AdRenderer statsReporter;

    public AdCacheWriter(CacheManager cacheManager, CachePolicy policy, AdLoaderFactory loaderFactory, AdRenderer statsReporter) {
        this.cacheManager = cacheManager;
        this.policy = policy;
        this.loaderFactory = loaderFactory;
        this.statsReporter = statsReporter;
    }

    /**
     * @param materialType what the delivered ad was made of, or null
     */
    public void write(AdType adType, Context context, BXAdConfig config, Integer materialType, CachedAd source) {
        // Returns silently in any of these cases: no remote config yet, the cache switch is off,
        // there is no placement config, or the policy rejects the type. Only banner, native,
        // interaction and reward video pass the policy. A type with no registered loader also gets
        // no refill.
        AdConfig adConfig = ConfigRequest.Holder.getInstance().getAdConfig();
        if (adConfig == null || !adConfig.isCacheCapabilityEnabled() || config == null
            || !policy.isCacheable(adType, materialType)) {
            return;
        }
        AdLoader<?, BXAdConfig, Object> loader = loaderFactory.getLoader(adType);
        if (loader == null) {
            return;
        }
        String codeId = config.getCodeId();
        CachedAd refill = new CachedAd(adType, config);
        // A refill's own success must not start another refill.
        refill.setRendered(true);
        // Each refill gets its own tracker. recordStart runs before load, so the success or
        // failure recorded from the listener always follows a start.
        AdChainTracker tracker = statsReporter.createTracker(adType, config);
        refill.setChainTracker(tracker);
        statsReporter.recordStart(tracker, refill);
        Logger2.info(TAG + " 补充缓存: codeId=" + codeId + ", adType=" + adType);
        // The loader takes the listener as Object, so listenerFor must return the interface that
        // this type's loader expects.
        loader.load(context, config, listenerFor(adType, codeId, refill, tracker), refill);
    }

    /**
     * Banner and native listeners report one success or failure. Interaction and reward listeners
     * split loading from rendering. For example, an interaction refill is stored by onLoadSuccess
     * and later marked rendered by onRenderSuccess through markRendered(codeId, adType).
     */
    public Object listenerFor(AdType adType, String codeId, CachedAd refill, AdChainTracker tracker) {
        switch (adType) {
            case BANNER:
                return new BXBannerAdListener() {
                    @Override
                    public void onSuccess(BXTemplateAd ad) {
                        cache(adType, codeId, ad, refill, tracker);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        fail(code, message, refill, tracker);
                    }
                };
            case NATIVE:
                return new BXNativeAdListener() {
                    @Override
                    public void onSuccess(BXNativeAd ad) {
                        cache(adType, codeId, ad, refill, tracker);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        fail(code, message, refill, tracker);
                    }
                };
            case INTERACTION:
                return new BXInteractionAdListener() {
                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {
                        cache(adType, codeId, ad, refill, tracker);
                    }

                    @Override
                    public void onLoadFailed(int code, String message) {
                        fail(code, message, refill, tracker);
                    }

                    @Override
                    public void onRenderSuccess(BXTemplateAd ad) {
                        // Stores nothing itself; it only flags the cached entry for this code id
                        // and type. The ad was stored earlier by onLoadSuccess.
                        cacheManager.markRendered(codeId, adType);
                    }

                    @Override
                    public void onRenderFailed(int code, String message) {
                        // fail does not touch the cache, so an ad already stored on load success
                        // stays cached after a render failure.
                        fail(code, message, refill, tracker);
                    }
                };
            // Every other type gets a reward listener. Through write, this is only REWARD_VIDEO,
            // because the policy rejects the rest first.
            default:
                return new BXRewardAdListener() {
                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {
                        cache(adType, codeId, ad, refill, tracker);
                    }

                    @Override
                    public void onLoadFailed(int code, String message) {
                        fail(code, message, refill, tracker);
                    }

                    @Override
                    public void onRenderSuccess(BXTemplateAd ad) {
                        cacheManager.markRendered(codeId, adType);
                    }

                    @Override
                    public void onRenderFail(int code, String message) {
                        fail(code, message, refill, tracker);
                    }
                };
        }
    }

    public void cache(AdType adType, String codeId, Object ad, CachedAd refill, AdChainTracker tracker) {
        // Success is recorded before the ad is stored. The Ad handed to cacheAd is read from the
        // refill's "baseAd" extra.
        statsReporter.recordSuccess(tracker, refill);
        cacheManager.cacheAd(codeId, adType, ad, refill.getExtra("baseAd", Ad.class));
    }

    public void fail(int code, String message, CachedAd refill, AdChainTracker tracker) {
        Logger2.warn(TAG + " 补充缓存失败: " + code + ", " + message);
        statsReporter.recordFailure(tracker, AdError.create(code, message), refill);
    }
}
