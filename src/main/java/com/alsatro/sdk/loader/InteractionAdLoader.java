/*
 * Loads an interaction ad on the shared PlatformSdk executor by building an InteractionAd and
 * forwarding its load and render callbacks to the caller's listener. All setup runs inside the
 * submitted task, so the cached ad's "baseAd" extra and chain tracker are set on the executor
 * thread, not the caller's. Failures in the task or in submitting it reach the listener as
 * onLoadFailed with code -1 and the exception message.
 */
package com.alsatro.sdk.loader;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.banner3.InteractionAd;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;
import com.alsatro.sdk.common.ErrorLogger;

/**
 * 插屏广告加载器
 * 
 * 在后台线程中加载插屏广告，并把结果转发给监听器。
 */
public class InteractionAdLoader implements AdLoader<BXTemplateAd, BXAdConfig, BXInteractionAdListener> {
    
    public static final String TAG = "InteractionAdLoader";
    
    @Override
    public void load(final Context context, 
                    final BXAdConfig config, 
                    final BXInteractionAdListener listener,
                    final CachedAd cachedAd) {
        try {
            PlatformSdk.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                   try {
                       // A new InteractionAd is built for each load and stored as "baseAd" before
                       // loading, so it stays on the cached ad whether or not the load succeeds.
                       InteractionAd interactionAd = new InteractionAd(context, config);
                       if (cachedAd != null) {
                           cachedAd.putExtra("baseAd", interactionAd);
                       }
                       if (cachedAd != null && cachedAd.getChainTracker() != null) {
                           interactionAd.setChainTracker(cachedAd.getChainTracker());
                       }
                       // Unlike the banner loader, which uses the bidding flag, this one uses the
                       // cached ad's rendered flag; with no cached ad it is false.
                       boolean showImmediately = cachedAd != null && cachedAd.isRendered();

                       // 加载插屏广告
                       interactionAd.load(new BXInteractionAdListener() {
                           @Override
                           public void onLoadSuccess(BXTemplateAd bannerAd) {
                               if (listener != null) {
                                   listener.onLoadSuccess(bannerAd);
                               }
                           }

                           @Override
                           public void onLoadFailed(int errorCode, String message) {
                               if (listener != null) {
                                   AdError error = AdError.create(errorCode, message);
                                   listener.onLoadFailed(error.toBxError());
                               }
                           }
                           @Override
                           public void onRenderSuccess(BXTemplateAd adInfo) {
                               if (listener != null) {
                                   listener.onRenderSuccess(adInfo);
                               }
                           }

                           @Override
                           public void onRenderFailed(int errorCode, String message) {
                               if (listener != null) {
                                   AdError error = AdError.create(errorCode, message);
                                   listener.onRenderFailed(error.toBxError());
                               }
                           }
                       }, showImmediately);
                   } catch (Exception error) {
                       ErrorLogger.logException(error, new StringBuilder("InteractionAdLoader load\u5f02\u5e38: "));
                       // 将异常透传给上层
                       if (listener != null) {
                           AdError adError = AdError.create(-1, "\u52a0\u8f7d\u5f02\u5e38: " + error.getMessage());
                           listener.onLoadFailed(adError.toBxError());
                       }
                   }
                }
            });
        } catch (Exception error) {
            // If submission fails, the listener is called on the calling thread.
            ErrorLogger.logException(error, new StringBuilder("InteractionAdLoader \u63d0\u4ea4\u4efb\u52a1\u5f02\u5e38: "));
            if (listener != null) {
                AdError adError = AdError.create(-1, "\u63d0\u4ea4\u4efb\u52a1\u5f02\u5e38: " + error.getMessage());
                listener.onLoadFailed(adError.toBxError());
            }
        }
    }
    
    @Override
    public boolean isSupported() {
        return true;
    }
    
    @Override
    public AdType getAdType() {
        return AdType.INTERACTION;
    }
}
