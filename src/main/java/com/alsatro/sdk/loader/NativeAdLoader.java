/*
 * Loads a native ad on the shared PlatformSdk executor. The submitted task builds a NativeAd, sets
 * the cached ad's "baseAd" extra and chain tracker, starts the load and forwards success or
 * failure to the caller's listener. Errors inside the task or in submitting it reach the
 * listener's onFailed with code -1 and the exception message.
 */
package com.alsatro.sdk.loader;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAdListener;
import com.alsatro.sdk.banner3.NativeAd;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;
import com.alsatro.sdk.common.ErrorLogger;

/**
 * 原生广告加载器
 * 
 * 在后台线程中加载原生广告，并把结果转发给监听器。
 */
public class NativeAdLoader implements AdLoader<BXNativeAd, BXAdConfig, BXNativeAdListener> {
    
    public static final String TAG = "NativeAdLoader";
    
    @Override
    public void load(final Context context, 
                    final BXAdConfig config, 
                    final BXNativeAdListener listener,
                    final CachedAd cachedAd) {
        try {
            PlatformSdk.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                   try {
                       // A new NativeAd is built for each load and stored before loading starts,
                       // so it stays on the cached ad even after a failure.
                       NativeAd nativeAd = new NativeAd(context, config);
                       if (cachedAd != null) {
                           cachedAd.putExtra("baseAd", nativeAd);
                       }
                       if (cachedAd != null && cachedAd.getChainTracker() != null) {
                           nativeAd.setChainTracker(cachedAd.getChainTracker());
                       }
                       // Taken from the cached ad's rendered flag, as in the interaction loader;
                       // with no cached ad it is false.
                       boolean showImmediately = cachedAd != null && cachedAd.isRendered();

                       // 加载原生广告
                       nativeAd.load(new BXNativeAdListener() {

                           @Override
                           public void onSuccess(BXNativeAd nativeAd) {
                               if (listener != null) {
                                   listener.onSuccess(nativeAd);
                               }
                           }

                           @Override
                           public void onFailed(int errorCode, String message) {
                               // The raw code and message become a BxError through AdError before
                               // they reach the listener.
                               if (listener != null) {
                                   AdError error = AdError.create(errorCode, message);
                                   listener.onFailed(error.toBxError());
                               }
                           }
                       }, showImmediately);
                   } catch (Exception error) {
                       ErrorLogger.logException(error, new StringBuilder("NativeAdLoader load\u5f02\u5e38: "));
                       // 将异常透传给上层
                       if (listener != null) {
                           AdError adError = AdError.create(-1, "\u52a0\u8f7d\u5f02\u5e38: " + error.getMessage());
                           listener.onFailed(adError.toBxError());
                       }
                   }
                }
            });
        } catch (Exception error) {
            ErrorLogger.logException(error, new StringBuilder("NativeAdLoader \u63d0\u4ea4\u4efb\u52a1\u5f02\u5e38: "));
            if (listener != null) {
                // Submission failures are reported on the calling thread.
                AdError adError = AdError.create(-1, "\u63d0\u4ea4\u4efb\u52a1\u5f02\u5e38: " + error.getMessage());
                listener.onFailed(adError.toBxError());
            }
        }
    }
    
    @Override
    public boolean isSupported() {
        return true;
    }
    
    @Override
    public AdType getAdType() {
        return AdType.NATIVE;
    }
}
