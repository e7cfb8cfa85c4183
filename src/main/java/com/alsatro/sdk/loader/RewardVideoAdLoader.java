/*
 * Loads a rewarded ad by building an InteractionAd on the shared executor and adapting its
 * interaction listener to the reward listener. When a cached entry is given, the new ad is stored
 * in it under "baseAd" and inherits its chain tracker. The entry's rendered flag is passed on to
 * load. Exceptions thrown while building or starting the load, and those thrown when submitting
 * the task, are logged and become onLoadFailed with code -1.
 */
package com.alsatro.sdk.loader;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.banner3.InteractionAd;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;

/**
 * 激励视频广告加载器
 *
 * 在后台线程中加载激励视频广告，并把结果交给监听器。 A rewarded ad is requested, rendered and shown
 * as an interstitial one is; its show handle reports to a reward listener.
 */
public class RewardVideoAdLoader implements AdLoader<BXTemplateAd, BXAdConfig, BXRewardAdListener> {

    @Override
    public void load(Context context, BXAdConfig config, BXRewardAdListener listener, CachedAd cachedAd) {
        try {
            // submit itself can throw, for example when the executor rejects the task; the outer
            // catch handles that, and the inner catch covers work on the executor thread.
            PlatformSdk.getExecutor().submit(() -> {
                try {
                    InteractionAd rewardVideoAd = new InteractionAd(context, config);
                    if (cachedAd != null) {
                        // The ad is attached to the entry before its load begins.
                        cachedAd.putExtra("baseAd", rewardVideoAd);
                        if (cachedAd.getChainTracker() != null) {
                            // Only a non-null tracker is copied, so an entry without one leaves
                            // the ad's own tracker in place.
                            rewardVideoAd.setChainTracker(cachedAd.getChainTracker());
                        }
                    }
                    // A null listener passes null to load and no adapter is made; each adapter
                    // method forwards one to one, with onRenderFailed mapped to onRenderFail. The
                    // last argument is true only for a cached entry that is already rendered.
                    rewardVideoAd.load(listener == null ? null : new BXInteractionAdListener() {
                        @Override
                        public void onLoadSuccess(BXTemplateAd ad) {
                            listener.onLoadSuccess(ad);
                        }

                        @Override
                        public void onLoadFailed(int code, String message) {
                            listener.onLoadFailed(code, message);
                        }

                        @Override
                        public void onRenderSuccess(BXTemplateAd ad) {
                            listener.onRenderSuccess(ad);
                        }

                        @Override
                        public void onRenderFailed(int code, String message) {
                            listener.onRenderFail(code, message);
                        }
                    }, cachedAd != null && cachedAd.isRendered());
                } catch (Exception error) {
                    ErrorLogger.logException(error, new StringBuilder("RewardVideoAdLoader load异常: "));
                    if (listener != null) {
                        // Both failure paths use code -1 and convert the AdError with toBxError
                        // for the public listener.
                        listener.onLoadFailed(AdError.create(-1, "加载异常: " + error.getMessage()).toBxError());
                    }
                }
            });
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("RewardVideoAdLoader 提交任务异常: "));
            if (listener != null) {
                listener.onLoadFailed(AdError.create(-1, "提交任务异常: " + error.getMessage()).toBxError());
            }
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARD_VIDEO;
    }
}
