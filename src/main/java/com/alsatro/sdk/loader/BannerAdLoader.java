/*
 * Loads a banner ad on the shared PlatformSdk executor by one of two paths picked from remote
 * config: the refactored path hands off to BannerLoadOrchestrator, and the legacy path drives a
 * BannerAd and adapts its callbacks. load picks the path once, records it on the chain tracker and
 * submits the work. An exception in the task or in submitting it reaches the listener as an error
 * with code -1 and the exception message.
 */
package com.alsatro.sdk.loader;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.banner.BannerLoadOrchestrator;
import com.alsatro.sdk.banner3.BannerAd;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.config.AdConfig;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;
import com.alsatro.sdk.common.ErrorLogger;

/**
 * Banner 广告加载器
 */
public class BannerAdLoader implements AdLoader<BXTemplateAd, BXAdConfig, BXBannerAdListener> {

    public static final String TAG = "BannerAdLoader";

    @Override
    public void load(final Context context,
                     final BXAdConfig config,
                     final BXBannerAdListener listener,
                     final CachedAd cachedAd) {
        try {
            // Read once on the calling thread, so the arch recorded on the tracker is the branch
            // the task later runs even if the config changes before the task starts.
            final boolean refactor = isRefactorEnabled();
            if (cachedAd != null) {
                // 记录本次加载实际走的分支（refactor/legacy）
                if (cachedAd.getChainTracker() != null) {
                    cachedAd.getChainTracker().setLoadArch(refactor ? "refactor" : "legacy");
                }
            }
            PlatformSdk.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (refactor) {
                            loadViaOrchestrator(context, config, listener, cachedAd);
                        } else {
                            loadLegacy(context, config, listener, cachedAd);
                        }
                    } catch (Exception error) {
                        // Errors from either path are reported to the listener on the executor
                        // thread.
                        ErrorLogger.logException(error, new StringBuilder("BannerAdLoader load\u5f02\u5e38: "));
                        if (listener != null) {
                            AdError adError = AdError.create(-1, "\u52a0\u8f7d\u5f02\u5e38: " + error.getMessage());
                            listener.onFailed(adError.toBxError());
                        }
                    }
                }
            });
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("BannerAdLoader \u63d0\u4ea4\u4efb\u52a1\u5f02\u5e38: "));
            // When submission itself fails, onFailed runs on the calling thread instead.
            if (listener != null) {
                AdError adError = AdError.create(-1, "\u63d0\u4ea4\u4efb\u52a1\u5f02\u5e38: " + error.getMessage());
                listener.onFailed(adError.toBxError());
            }
        }
    }

    public final void loadLegacy(Context context,
                                 BXAdConfig config,
                                 final BXBannerAdListener listener,
                                 CachedAd cachedAd) {
        // Stored under "baseAd" before loading begins, so the cached ad holds the banner even if
        // the load later fails.
        BannerAd bannerAd = new BannerAd(context, config);
        if (cachedAd != null) {
            cachedAd.putExtra("baseAd", bannerAd);
        }
        if (cachedAd != null && cachedAd.getChainTracker() != null) {
            bannerAd.setChainTracker(cachedAd.getChainTracker());
        }
        // False when there is no cachedAd; true when the host runs its own auction.
        boolean showImmediately = cachedAd != null && cachedAd.bidding;
        // The adapter forwards successes as they are and turns the raw code and message of a
        // failure into a BxError through AdError.
        bannerAd.loadBanner(new BXBannerAdListener() {
            @Override
            public void onSuccess(BXTemplateAd ad) {
                if (listener != null) {
                    listener.onSuccess(ad);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (listener != null) {
                    AdError error = AdError.create(errorCode, message);
                    listener.onFailed(error.toBxError());
                }
            }
        }, showImmediately);
    }

    public final void loadViaOrchestrator(Context context,
                                          BXAdConfig config,
                                          final BXBannerAdListener listener,
                                          CachedAd cachedAd) {
        // A missing context or config fails the load before any orchestrator is built, with code
        // -1 and a message naming the missing argument.
        if (context == null) {
            Logger2.warn("BannerAdLoader refactored banner load abort: context is null");
            if (listener != null) {
                AdError error = AdError.create(-1, "BannerLoadOrchestrator: context \u4e3a\u7a7a");
                listener.onFailed(error.toBxError());
            }
            return;
        }
        if (config == null) {
            Logger2.warn("BannerAdLoader refactored banner load abort: config is null");
            if (listener != null) {
                AdError error = AdError.create(-1, "BannerLoadOrchestrator: config \u4e3a\u7a7a");
                listener.onFailed(error.toBxError());
            }
            return;
        }

        Logger2.info("BannerAdLoader refactored banner load arm -> BannerLoadOrchestrator");
        // A new orchestrator is built for each load, and the same context goes to both its
        // constructor and load.
        BannerLoadOrchestrator orchestrator = new BannerLoadOrchestrator(context, config);
        orchestrator.load(context, listener, cachedAd);
    }

    /**
     * A missing config, or any Throwable while reading it, selects the legacy path.
     */
    public static boolean isRefactorEnabled() {
        try {
            AdConfig adConfig = ConfigRequest.Holder.getInstance().getAdConfig();
            return adConfig != null && adConfig.isBannerLoadRefactorEnabled();
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
