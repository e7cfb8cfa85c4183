/*
 * Coordinates ad loading for banner, reward video, native and interaction ads. Each public entry
 * point passes a fixed AdType to loadAd, which creates a stats tracker and a CachedAd record,
 * validates the inputs, and, for non-bidding requests, tries to serve the ad from cache. On a
 * cache miss it hands the request to the loader registered for that type, along with a wrapped
 * listener. The wrapper records success or failure with the stats reporter and runs failures
 * through the error handler before the caller sees them. After a fresh ad arrives, the wrapper
 * asks the cache writer to store one, so the cache path and the network path share the same
 * CacheManager, CachePolicy and AdCacheWriter.
 */
package com.alsatro.sdk.adload2;

import android.content.Context;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAdListener;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.cache.AdCacheWriter;
import com.alsatro.sdk.cache.CachePolicy;
import com.alsatro.sdk.cache.CacheManager;
import com.alsatro.sdk.cache.CacheResult;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxError;
import com.alsatro.sdk.config.ConfigImpl;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.handler.DefaultErrorHandler;
import com.alsatro.sdk.handler.ErrorContext;
import com.alsatro.sdk.handler.ErrorHandler;
import com.alsatro.sdk.loader.AdLoader;
import com.alsatro.sdk.loader.AdLoaderFactory;
import com.alsatro.sdk.loader.BannerAdLoader;
import com.alsatro.sdk.loader.InteractionAdLoader;
import com.alsatro.sdk.loader.NativeAdLoader;
import com.alsatro.sdk.loader.RewardVideoAdLoader;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;
import com.alsatro.sdk.stats.AdRenderer;
import com.alsatro.sdk.stats.AdRendererImpl;

/**
 * 广告加载管理器
 * 负责编排广告加载流程，协调各个组件
 */
public class AdLoadManager {
    public static final String TAG = "AdLoadManager";

    /** 缓存管理器 */
    public final CacheManager cacheLookup;
    /** 统计上报器 */
    public final AdRenderer statsReporter;
    /** 错误处理器 */
    public final ErrorHandler errorHandler;
    /** 缓存写入服务 */
    public final AdCacheWriter cacheWriter;
    /** 加载器工厂 */
    public final AdLoaderFactory loaderRegistry;

    /**
     * The construction order matters because the cache writer takes the cache manager, policy,
     * loader registry and stats reporter, so all four must exist first. Loaders are registered
     * last, once the registry is built. The stats reporter reads the application context from
     * ConfigImpl, so ConfigImpl must already hold it when this manager is created.
     */
    public AdLoadManager() {
        this.loaderRegistry = new AdLoaderFactory();
        // A single CachePolicy instance is given to both the cache lookup and the cache writer, so
        // reads and refills follow the same policy.
        CachePolicy policy = new CachePolicy();
        this.cacheLookup = new CacheManager(policy);
        this.statsReporter = new AdRendererImpl(ConfigImpl.getInstance().getAppContext());
        this.cacheWriter = new AdCacheWriter(cacheLookup, policy, loaderRegistry, statsReporter);
        this.errorHandler = new DefaultErrorHandler();
        // Fills the registry that loadAd queries by AdType; without this call, every network load
        // would fail with "loader 未被创建".
        registerLoaders();
    }

    // -------------------------------------------------------------------------
    // 公开加载入口
    // -------------------------------------------------------------------------

    public void loadBanner(Context context, BXAdConfig config, BXBannerAdListener listener) {
        // Each entry point fixes the AdType. The listener's interface then decides which callbacks
        // notifySuccess, notifyFailed and wrapListener can deliver.
        loadAd(AdType.BANNER, context, config, listener);
    }

    public void loadRewardVideo(Context context, BXAdConfig config, BXRewardAdListener listener) {
        loadAd(AdType.REWARD_VIDEO, context, config, listener);
    }

    public void loadNative(Context context, BXAdConfig config, BXNativeAdListener listener) {
        loadAd(AdType.NATIVE, context, config, listener);
    }

    public void loadInteraction(Context context, BXAdConfig config, BXInteractionAdListener listener) {
        loadAd(AdType.INTERACTION, context, config, listener);
    }

    // -------------------------------------------------------------------------
    // 核心加载逻辑
    // -------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    public final <TAd, TConfig, TListener> void loadAd(AdType adType, Context context, TConfig config, TListener listener) {
        // Any Exception raised during tracking, cache lookup, wrapping or loader start is caught
        // below. It reaches the caller as a code -1 failure instead of propagating.
        try {
            // 统计：创建tracker并记录开始
            AdChainTracker tracker = statsReporter.createTracker(adType, (BXAdConfig) config);
            // The record is created before validation, so even a rejected call has an object to
            // attach stats to. The same instance then travels to the cache lookup, the loader and
            // every wrapped callback.
            CachedAd cachedAd = new CachedAd(adType, (BXAdConfig) config);
            // The tracker can be null. In that case no start, success or failure is recorded
            // anywhere in this flow.
            if (tracker != null) {
                cachedAd.chainTracker = tracker;
                // Banner 链路标识（refactor/legacy）
                if (adType == AdType.BANNER) {
                    // Reading the banner architecture flag is guarded against any Throwable, so a
                    // failure there only skips the label and does not abort the load.
                    try {
                        tracker.setLoadArch(BannerAdLoader.isRefactorEnabled() ? "refactor" : "legacy");
                    } catch (Throwable ignored) { }
                }
                // The start is recorded before parameter checks, so an invalid call still shows up
                // as a start followed by a failure.
                statsReporter.recordStart(tracker, cachedAd);
            }
            // 参数校验
            if (context == null || config == null) {
                // A null config passes the casts above without error, because casting null is
                // allowed in Java, so it is rejected here instead.
                Logger2.warn(TAG + " loadAd: context或config为空");
                AdError adError = AdError.create(-1, "参数错误：context或config为空");
                if (tracker != null) {
                    // The caller's raw listener gets this failure and no wrapper exists yet, so
                    // the stats failure has to be recorded explicitly at this point.
                    statsReporter.recordFailure(tracker, adError, cachedAd);
                }
                BxError error = adError.toBxError();
                notifyFailed(listener, error);
                return;
            }
            // 缓存检查逻辑（bid 请求不走缓存）
            boolean hit;
            // Bidding requests never read from cache. The record is marked as bidding so later
            // stages can tell it apart.
            if (((BXAdConfig) config).isBidding()) {
                Logger2.info(TAG + " loadAd: bid 请求，跳过缓存逻辑");
                cachedAd.bidding = true;
                hit = false;
            } else {
                hit = tryCacheLoad(adType, context, config, listener, tracker, cachedAd);
            }
            // A hit means tryCacheLoad has already notified the caller, so continuing would
            // deliver a second ad.
            if (hit) {
                return;
            }
            // 网络加载逻辑
            @SuppressWarnings("unchecked")
            AdLoader<?, TConfig, TListener> loader = (AdLoader<?, TConfig, TListener>) loaderRegistry.getLoader(adType);
            // The lookup returns a loader only for types registered in registerLoaders. Any other
            // type falls to the failure branch below.
            if (loader != null) {
                // 标记未渲染（此次将走网络加载）
                cachedAd.rendered = false;
                // 包装listener以处理缓存逻辑
                TListener wrappedListener = wrapListener(adType, listener, cachedAd, tracker, context);
                // The loader receives the wrapper, not the caller's listener. rendered was cleared
                // just before, and the wrapper's success callbacks write to cache only while
                // cachedAd.isRendered() is false.
                loader.load(context, config, wrappedListener, cachedAd);
            } else {
                // Unlike the validation failure, this path records no stats failure even when a
                // tracker exists.
                BxError error = AdError.create(-1, "loader 未被创建").toBxError();
                notifyFailed(listener, error);
            }
        } catch (Exception e) {
            // e.getMessage() may be null, in which case the text "null" is appended to both the
            // log line and the failure message.
            Logger2.warn(TAG + " loadAd异常: " + e.getMessage());
            notifyFailed(listener, AdError.create(-1, "加载异常: " + e.getMessage()).toBxError());
        }
    }

    /**
     * 尝试从缓存加载；若命中并处理成功返回 true，否则返回 false。
     */
    @SuppressWarnings("unchecked")
    public final <TAd, TConfig, TListener> boolean tryCacheLoad(AdType adType,
                                                          Context context,
                                                          TConfig config,
                                                          TListener listener,
                                                          AdChainTracker tracker,
                                                          CachedAd cachedAd) {
        // Returns true only after the caller's listener has been given a cached ad. Every
        // disabled, invalid, missing or failing case returns false, which sends loadAd on to the
        // network loader.
        try {
            // 判断是否启用缓存
            if (!(ConfigRequest.Holder.getInstance().getAdConfig().isCacheCapabilityEnabled())) {
                return false;
            }
            // 参数校验：确保能获取 codeId
            if (context == null || !(config instanceof BXAdConfig)) {
                Logger2.warn(TAG + " executeCacheLogic: 参数无效，跳过缓存检查");
                return false;
            }
            BXAdConfig adConfig = (BXAdConfig) config;
            String codeId = adConfig.getCodeId();
            // The codeId is the cache key, so a null or empty id cannot match an entry and the
            // lookup is skipped.
            if (codeId == null || codeId.isEmpty()) {
                Logger2.info(TAG + " executeCacheLogic: codeId为空，跳过缓存检查");
                return false;
            }
            // Interaction and reward video count as full-screen types. Banner and native do not,
            // and the flag is passed to the cache manager with the key and type.
            boolean isFullScreen = (adType == AdType.INTERACTION) || (adType == AdType.REWARD_VIDEO);
            CacheResult cacheResult = null;
            try {
                // An exception from the lookup is treated exactly like a miss, so the network path
                // still runs.
                cacheResult = cacheLookup.showCached(codeId, adType, isFullScreen, context, tracker, cachedAd, statsReporter);
            } catch (Exception ce) {
                Logger2.warn(TAG + " executeCacheLogic: 缓存检查异常: " + ce.getMessage());
                return false;
            }
            if (cacheResult == null) {
                return false;
            }
            // 缓存命中：回调 listener
            try {
                Object adResult = cacheResult.getAd();
                // A result that holds no ad object also counts as a miss.
                if (adResult == null) {
                    Logger2.warn(TAG + " executeCacheLogic: 缓存的广告对象为空");
                    return false;
                }
                // 根据广告类型处理监听器回调
                if (adType == AdType.INTERACTION && listener instanceof BXInteractionAdListener) {
                    final BXInteractionAdListener interactionListener = (BXInteractionAdListener) listener;
                    interactionListener.onLoadSuccess((BXTemplateAd) adResult);
                    PlatformSdk.MainHandlerProvider.getMainHandler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                interactionListener.onRenderSuccess((BXTemplateAd) adResult);
                            }
                        },
                        100);
                } else if (adType == AdType.REWARD_VIDEO && listener instanceof BXRewardAdListener) {
                    final BXRewardAdListener rewardListener = (BXRewardAdListener) listener;
                    rewardListener.onLoadSuccess((BXTemplateAd) adResult);
                    PlatformSdk.MainHandlerProvider.getMainHandler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                rewardListener.onRenderSuccess((BXTemplateAd) adResult);
                            }
                        },
                        100);
                } else {
                    // A null listener fails both instanceof checks above and lands here. Returning
                    // false lets loadAd continue to the network path instead of reporting a hit.
                    if (listener == null) {
                        return false;
                    }
                    // Banner and native hits go through notifySuccess, which chooses the callback
                    // by listener interface rather than by adType.
                    notifySuccess(listener, adResult);
                }
                // 异步触发一次静默补充（不影响当前回调）
                try {
                    // After serving a cached ad, the writer is asked to replenish the cache. It
                    // gets a null material type, and the same CachedAd record is used.
                    if (cacheWriter != null) {
                        cacheWriter.write(adType, context, adConfig, null, cachedAd);
                    }
                } catch (Exception se) {
                    Logger2.warn(TAG + " executeCacheLogic: 异步补充缓存异常: " + se.getMessage());
                }
                // The hit is reported even if the replenish call failed, because the caller has
                // already been notified.
                return true;
            } catch (Exception ce) {
                // A wrong ad class for the listener, such as a failed BXTemplateAd cast, ends up
                // here and returns false.
                Logger2.warn(TAG + " executeCacheLogic: 缓存回调处理异常: " + ce.getMessage());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(TAG + " executeCacheLogic: 未预期异常: "));
            return false;
        }
    }

    /**
     * 包装listener以处理缓存逻辑
     */
    @SuppressWarnings("unchecked")
    public final <T> T wrapListener(AdType adType, T listener, CachedAd cachedAd,
            AdChainTracker tracker, Context context) {
        // A null listener is returned unchanged, so the loader receives null as well.
        if (listener == null) {
            return null;
        }
        // Wrapping needs both the matching AdType and the matching listener interface. If either
        // check fails, the original listener is returned at the end, and loader results then skip
        // stats recording, error handling and cache writes.
        try {
            // Banner
            if (adType == AdType.BANNER && listener instanceof BXBannerAdListener) {
                // The banner failure path records the failure and then passes the AdError through
                // the error handler with a "load" context. The delegate receives whatever BxError
                // the handler hands back.
                final BXBannerAdListener delegate = (BXBannerAdListener) listener;
                return (T) new BXBannerAdListener() {
                    @Override
                    public void onFailed(int code, String message) {
                        AdError error = AdError.create(code, message);
                        if (tracker != null) {
                            statsReporter.recordFailure(tracker, error, cachedAd);
                        }
                        if (errorHandler != null) {
                            // The handler's result is cast to BxError. Exceptions thrown by the
                            // delegate are swallowed, so a faulty caller callback cannot break the
                            // handler.
                            errorHandler.handle(error, createLoadTaskFor(cachedAd, "load"), new ErrorHandler.ResultCallback<Object>() {
                                @Override
                                public void onResult(Object data) {
                                    try {
                                        delegate.onFailed((BxError) data);
                                    } catch (Exception e) { }
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(BXTemplateAd ad) {
                        // Success is recorded before the caller is notified. The cache write
                        // happens after the caller's onSuccess returns.
                        if (tracker != null && statsReporter != null) {
                            statsReporter.recordSuccess(tracker, cachedAd);
                        }
                        delegate.onSuccess(ad);
                        // Only a non-null ad on a record not yet marked rendered triggers a cache
                        // write. The ad's material type is passed along with the config stored on
                        // the record.
                        if (ad != null && !cachedAd.isRendered()) {
                            try {
                                if (cacheWriter != null) {
                                    cacheWriter.write(adType, context, cachedAd.getConfig(),
                                            ad.getMaterialType(), cachedAd);
                                }
                            } catch (Exception ce) { }
                        }
                    }
                };
            }
            // RewardVideo
            if (adType == AdType.REWARD_VIDEO && listener instanceof BXRewardAdListener) {
                // For reward video, load success only records stats and forwards the ad. Writing
                // to cache waits until render success.
                final BXRewardAdListener delegate = (BXRewardAdListener) listener;
                return (T) new BXRewardAdListener() {
                    @Override
                    public void onLoadFailed(int code, String message) {
                        AdError error = AdError.create(code, message);
                        try {
                            if (tracker != null) {
                                statsReporter.recordFailure(tracker, error, cachedAd);
                            }
                        } catch (Exception e) { }
                        try {
                            errorHandler.handle(error, createLoadTaskFor(cachedAd, "load"), new ErrorHandler.ResultCallback<Object>() {
                                @Override
                                public void onResult(Object data) {
                                    try {
                                        delegate.onLoadFailed((BxError) data);
                                    } catch (Exception e) { }
                                }
                            });
                        } catch (Exception e) { }
                    }

                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {
                        if (tracker != null) {
                            statsReporter.recordSuccess(tracker, cachedAd);
                        }
                        try {
                            delegate.onLoadSuccess(ad);
                        } catch (Exception e) { }
                    }

                    @Override
                    public void onRenderFail(int code, String message) {
                        try {
                            AdError error = AdError.create(code, message);
                            errorHandler.handle(error, createLoadTaskFor(cachedAd, "render"), new ErrorHandler.ResultCallback<Object>() {
                                @Override
                                public void onResult(Object data) {
                                    try {
                                        delegate.onRenderFail((BxError) data);
                                    } catch (Exception e) { }
                                }
                            });
                        } catch (Exception e) { }
                    }

                    @Override
                    public void onRenderSuccess(BXTemplateAd ad) {
                        try {
                            delegate.onRenderSuccess(ad);
                        } catch (Exception e) { }
                        // The cache write is tied to render success, after the delegate has been
                        // called, and uses the same non-null and not-rendered check as banner.
                        if (ad != null && !cachedAd.isRendered()) {
                            try {
                                cacheWriter.write(adType, context, cachedAd.getConfig(),
                                        ad.getMaterialType(), cachedAd);
                            } catch (Exception ce) { }
                        }
                    }
                };
            }
            // NativeAd
            if (adType == AdType.NATIVE && listener instanceof BXNativeAdListener) {
                final BXNativeAdListener delegate = (BXNativeAdListener) listener;
                // Each native callback step is wrapped separately in try/catch, so a failure in
                // stats, in the delegate or in the cache write does not stop the steps after it.
                return (T) new BXNativeAdListener() {
                    @Override
                    public void onFailed(int code, String message) {
                        AdError error = AdError.create(code, message);
                        try {
                            if (tracker != null) {
                                statsReporter.recordFailure(tracker, error, cachedAd);
                            }
                        } catch (Exception e) { }
                        try {
                            errorHandler.handle(error, createLoadTaskFor(cachedAd, "load"), new ErrorHandler.ResultCallback<Object>() {
                                @Override
                                public void onResult(Object data) {
                                    try {
                                        delegate.onFailed((BxError) data);
                                    } catch (Exception e) { }
                                }
                            });
                        } catch (Exception e) { }
                    }

                    @Override
                    public void onSuccess(BXNativeAd ad) {
                        try {
                            if (tracker != null) {
                                statsReporter.recordSuccess(tracker, cachedAd);
                            }
                        } catch (Exception e) { }
                        try {
                            delegate.onSuccess(ad);
                        } catch (Exception e) { }
                        try {
                            if (ad != null && !cachedAd.isRendered()) {
                                // Native writes pass null as the material type, unlike the
                                // template-based types, which pass ad.getMaterialType().
                                cacheWriter.write(adType, context, cachedAd.getConfig(), null, cachedAd);
                            }
                        } catch (Exception ce) { }
                    }
                };
            }
            // Interaction
            if (adType == AdType.INTERACTION && listener instanceof BXInteractionAdListener) {
                final BXInteractionAdListener delegate = (BXInteractionAdListener) listener;
                // Interaction mirrors reward video: stats on load success or failure, a "render"
                // error context on render failure, and a cache write after render success.
                return (T) new BXInteractionAdListener() {
                    @Override
                    public void onLoadFailed(int code, String message) {
                        AdError error = AdError.create(code, message);
                        try {
                            if (tracker != null) {
                                statsReporter.recordFailure(tracker, error, cachedAd);
                            }
                        } catch (Exception e) { }
                        try {
                            errorHandler.handle(error, createLoadTaskFor(cachedAd, "load"), new ErrorHandler.ResultCallback<Object>() {
                                @Override
                                public void onResult(Object data) {
                                    try {
                                        delegate.onLoadFailed((BxError) data);
                                    } catch (Exception e) { }
                                }
                            });
                        } catch (Exception e) { }
                    }

                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {
                        try {
                            if (tracker != null) {
                                statsReporter.recordSuccess(tracker, cachedAd);
                            }
                        } catch (Exception e) { }
                        try {
                            delegate.onLoadSuccess(ad);
                        } catch (Exception e) { }
                    }

                    @Override
                    public void onRenderFailed(int code, String message) {
                        AdError error = AdError.create(code, message);
                        try {
                            errorHandler.handle(error, createLoadTaskFor(cachedAd, "render"), new ErrorHandler.ResultCallback<Object>() {
                                @Override
                                public void onResult(Object data) {
                                    try {
                                        delegate.onRenderFailed((BxError) data);
                                    } catch (Exception e) { }
                                }
                            });
                        } catch (Exception e) { }
                    }

                    @Override
                    public void onRenderSuccess(BXTemplateAd ad) {
                        try {
                            delegate.onRenderSuccess(ad);
                        } catch (Exception e) { }
                        try {
                            if (ad != null && !cachedAd.isRendered()) {
                                cacheWriter.write(adType, context, cachedAd.getConfig(),
                                        ad.getMaterialType(), cachedAd);
                            }
                        } catch (Exception ce) { }
                    }
                };
            }
        } catch (Exception e) {
            // If building a wrapper throws, the error is logged and the unwrapped listener is
            // returned, so the load still proceeds.
            ErrorLogger.logException(e, new StringBuilder(TAG + " wrapListener异常: "));
        }
        // This is reached for a listener whose interface does not match its AdType, and after a
        // wrapping exception.
        return listener;
    }

    // -------------------------------------------------------------------------
    // 错误处理
    // -------------------------------------------------------------------------

    /**
     * 创建加载任务
     */
    public final ErrorContext createLoadTaskFor(CachedAd cachedAd, String phase) {
        // The record and phase string ("load" or "render") travel together to the error handler.
        // That lets it tell which request and which stage failed.
        return new ErrorContext(cachedAd, phase);
    }

    // -------------------------------------------------------------------------
    // 回调通知
    // -------------------------------------------------------------------------

    /** 通知加载成功（泛型） */
    @SuppressWarnings("unchecked")
    public final <T> void notifySuccess(T listener, Object ad) {
        // Dispatch follows the first interface the listener implements, in the order banner,
        // reward, native, interaction. If the ad object does not fit that callback, the
        // ClassCastException is caught and logged, and the listener is not called.
        if (listener == null || ad == null) {
            return;
        }
        try {
            if (listener instanceof BXBannerAdListener) {
                ((BXBannerAdListener) listener).onSuccess((BXTemplateAd) ad);
            } else if (listener instanceof BXRewardAdListener) {
                ((BXRewardAdListener) listener).onLoadSuccess((BXTemplateAd) ad);
            } else if (listener instanceof BXNativeAdListener) {
                ((BXNativeAdListener) listener).onSuccess((BXNativeAd) ad);
            } else if (listener instanceof BXInteractionAdListener) {
                ((BXInteractionAdListener) listener).onLoadSuccess((BXTemplateAd) ad);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(TAG + " notifySuccess异常: "));
        }
    }

    /** 通知加载失败（泛型） */
    @SuppressWarnings("unchecked")
    public final <T> void notifyFailed(T listener, BxError error) {
        // Failures are dispatched by listener interface in the same order as notifySuccess. A
        // listener implementing none of the four interfaces is silently skipped.
        if (listener == null || error == null) {
            return;
        }
        try {
            if (listener instanceof BXBannerAdListener) {
                ((BXBannerAdListener) listener).onFailed(error);
            } else if (listener instanceof BXRewardAdListener) {
                ((BXRewardAdListener) listener).onLoadFailed(error);
            } else if (listener instanceof BXNativeAdListener) {
                ((BXNativeAdListener) listener).onFailed(error);
            } else if (listener instanceof BXInteractionAdListener) {
                ((BXInteractionAdListener) listener).onLoadFailed(error);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder(TAG + " notifyFailed异常: "));
        }
    }

    // -------------------------------------------------------------------------
    // 初始化
    // -------------------------------------------------------------------------

    /**
     * 注册所有Loader
     */
    public final void registerLoaders() {
        // These four registrations define the only AdTypes that loadAd can fetch over the network.
        loaderRegistry.registerLoader(AdType.BANNER, new BannerAdLoader());
        loaderRegistry.registerLoader(AdType.REWARD_VIDEO, new RewardVideoAdLoader());
        loaderRegistry.registerLoader(AdType.NATIVE, new NativeAdLoader());
        loaderRegistry.registerLoader(AdType.INTERACTION, new InteractionAdLoader());
    }

}
