/*
 * Bridges AppLovin MAX mediation to BlueXSdk for banner, interstitial and rewarded ads. MAX calls
 * initialize first, then a load method, then the matching show method, and finally onDestroy. Each
 * load builds an InternalAdConfig from MAX's third-party placement id tagged "max" and requests
 * through BlueXSdk. On success it hops onto the main handler, stores the ad in that format's
 * field, attaches a BXTemplateAd listener that forwards clicks, shows and closes to MAX's
 * listener, and reports the load. The three public ad fields are the only shared state; show reads
 * them, each later successful load overwrites them, and onDestroy releases them.
 */
package com.alsatro.sdk.ads.adapter.max;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.error.ErrorFormatter;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.core.PlatformSdk;

/**
 * Max适配器
 */
public class MaxNetworkAdapter extends MediationAdapterBase implements MaxAdViewAdapter, MaxRewardedAdapter, MaxInterstitialAdapter {

    /*
     ******************************************** 初始化相关 ********************************************
     */

    @Override
    public String getAdapterVersion() {
        // Reports the linked AppLovin SDK's own version string as the adapter version.
        return AppLovinSdk.VERSION;
    }

    @Override
    public String getSdkVersion() {
        // Reports the version held in BlueXSdk's global config, so BlueXSdk must be configured
        // before MAX queries this.
        return BlueXSdk.config().getSdkVersion();
    }

    /**
     * If the activity is invalid or the completion listener is null, this returns after logging
     * and never calls onCompletion. A Throwable is also only logged, so in both cases MAX receives
     * no status from this call.
     */
    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, final Activity activity, final OnCompletionListener onCompletionListener) {
        try {
            Log.i("BX_SDK_ADS", "Max-触发初始化接口");
            //判空
            if (!ViewUtils.isActivityValid(activity) || onCompletionListener == null) {
                Log.e("BX_SDK_ADS", "Max-适配器初始化失败");
                return;
            }
            // Starts the underlying SDK through the DMSdkManager singleton with this activity and
            // a null second argument.
            DMSdkManager.getInstance().initSdk(activity, null);
            // Success is reported as soon as initSdk returns, with an empty message. Nothing here
            // waits for a later signal that setup has finished.
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "");
        } catch (Throwable e) {
            Log.e("BX_SDK_ADS", "Max-适配器初始化异常: " + e);
        }
    }

    /*
     ******************************************** 广告请求相关 ********************************************
     */


    public BXTemplateAd bannerAd;
    /**
     * Loads a banner. Every path ends in onAdViewAdLoaded or onAdViewAdLoadFailed, except when the
     * success callback returns early on a null listener or ad. Error codes here are -2 for an
     * invalid activity or null parameters and -3 for a thrown exception. Code -1 means a failure
     * after the load succeeded. Any other code is passed through from BlueXSdk.
     */
    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat maxAdFormat, final Activity activity,
                             final MaxAdViewAdapterListener adListener) {
        try {
            if (ViewUtils.isActivityValid(activity) && parameters != null) {

                // The MAX placement id is used directly as BlueXSdk's code id; a null value is not
                // checked here.
                String codeId = parameters.getThirdPartyAdPlacementId();
                Logger2.debug("Max-Banner->发起请求,codeId: " + codeId);

                //获取内部广告数据
                InternalAdConfig tempConfig = InternalAdConfig.create(codeId, "max");

                // The listener is an anonymous class, so the nested Runnable below can call its
                // onFailed to route post-success errors to MAX.
                BlueXSdk.getInstance().loadBannerAd(activity, tempConfig, new BXBannerAdListener() {
                    @Override
                    public void onSuccess(final BXTemplateAd tempad) {
                        try {
                            // A null listener or ad ends the success path silently; MAX then gets
                            // neither a loaded nor a failed callback.
                            if (adListener == null || tempad == null) {
                                return;
                            }

                            // The ad setup and MAX callbacks run inside a Runnable posted to the
                            // provided main handler. This keeps view access and listener calls on
                            // that handler's thread, whichever thread BlueXSdk used to deliver
                            // success.
                            PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // The ad is stored before any step below can fail. After a
                                        // post-success failure the field still holds it, so
                                        // onDestroy will still release it.
                                        bannerAd = tempad;
                                        // The ad's own bid price is passed back to biddingSuccess
                                        // at load time for banners.
                                        tempad.biddingSuccess(tempad.getBidPrice());
                                        tempad.setTemplateAdListener(new BXTemplateAd.AdListener() {
                                            @Override
                                            public void onAdClick() {
                                                if (adListener != null) {
                                                    adListener.onAdViewAdClicked();
                                                }
                                            }

                                            @Override
                                            public void onAdClose() {
                                                if (adListener != null) {
                                                    adListener.onAdViewAdHidden();
                                                }
                                            }

                                            @Override
                                            public void onAdShow() {
                                                if (adListener != null) {
                                                    adListener.onAdViewAdDisplayed();
                                                }
                                            }
                                        });

                                        // The listener must be attached before the view is handed
                                        // to MAX, so the first show event already reaches
                                        // adListener.
                                        adListener.onAdViewAdLoaded(tempad.getTemplateView());
                                    } catch (Throwable e) {
                                        ErrorLogger.log("Max->Banner->请求成功后处理异常: ", e);
                                        // Calls the enclosing BXBannerAdListener's onFailed, which
                                        // reports code -1 with the formatted exception text to
                                        // MAX.
                                        onFailed(-1, ErrorFormatter.format("请求成功后处理异常: ", e));
                                    }
                                }
                            });
                        } catch (Throwable e) {
                            ErrorLogger.log("Max-banner->请求成功后处理异常: ", e);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (adListener != null) {
                            // BlueXSdk's failure code and message are wrapped unchanged in a
                            // MaxAdapterError.
                            adListener.onAdViewAdLoadFailed(new MaxAdapterError(code, msg));
                        }
                    }
                });
            } else {
                String msg = "发起请求失败,参数为空";
                Logger2.error("Max-Banner->" + msg);
                if (adListener != null) {
                    // Code -2 marks the precondition failure: the activity failed
                    // ViewUtils.isActivityValid or parameters was null.
                    adListener.onAdViewAdLoadFailed(new MaxAdapterError(-2, msg));
                }
            }
        } catch (Throwable e) {
            Logger2.debug("Max-Banner->广告请求异常 : " + e);
            if (adListener != null) {
                // Any Throwable from building the config or starting the request is reported as
                // code -3.
                adListener.onAdViewAdLoadFailed(new MaxAdapterError(-3, ErrorFormatter.format("广告请求异常 : ", e)));
            }
        }
    }


    public BXTemplateAd interstitialAd;
    /**
     * Loads an interstitial. MAX is told the ad is loaded only after BlueXSdk reports a successful
     * render; load success alone does nothing. Codes: -3 invalid activity or null parameters, -4
     * thrown exception, -2 failure after render, -1 video error during display. Other codes come
     * from BlueXSdk's load or render failures.
     */
    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters parameters,
                                   final Activity activity, final MaxInterstitialAdapterListener interstitialListener) {
        try {

            if (!ViewUtils.isActivityValid(activity) || parameters == null) {
                String msg = "发起请求失败,参数为空";
                Logger2.error("Max-插屏->" + msg);
                if (interstitialListener != null) {
                    // For interstitials the precondition failure uses -3, unlike -2 for banner and
                    // rewarded.
                    interstitialListener.onInterstitialAdLoadFailed(new MaxAdapterError(-3, msg));
                }
                return;
            }

            String codeId = parameters.getThirdPartyAdPlacementId();
            Logger2.debug("Max-插屏广告->codeId: " + codeId);

            //准备数据
            InternalAdConfig tempConfig = InternalAdConfig.create(codeId, "max");
            //开始请求广告
            BlueXSdk.getInstance().loadInteractionAd(activity, tempConfig, new BXInteractionAdListener() {
                // Intentionally a no-op: readiness is signalled from onRenderSuccess.
                @Override
                public void onLoadSuccess(BXTemplateAd tempad) {
                }

                @Override
                public void onLoadFailed(int code, String msg) {
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdLoadFailed(new MaxAdapterError(code, msg));
                    }
                }

                @Override
                public void onRenderSuccess(final BXTemplateAd tempad) {
                    try {
                        if (interstitialListener == null || tempad == null) {
                            return;
                        }

                        // As with banners, wiring and the loaded callback are posted to the main
                        // handler.
                        PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // Video start and end are ignored. Display is reported on
                                    // onAdShow, and a video error becomes a display failure with
                                    // code -1.
                                    tempad.setInteractionAdListener(new BXTemplateAd.InteractionAdListener() {
                                        @Override
                                        public void onVideoError() {
                                            if (interstitialListener != null) {
                                                interstitialListener.onInterstitialAdDisplayFailed(
                                                        new MaxAdapterError(-1, "广告播放失败"));
                                            }
                                        }

                                        @Override
                                        public void onAdVideoStart() {
                                        }

                                        @Override
                                        public void onAdVideoEnd() {
                                        }

                                        @Override
                                        public void onAdShow() {
                                            if (interstitialListener != null) {
                                                interstitialListener.onInterstitialAdDisplayed();
                                            }
                                        }

                                        @Override
                                        public void onAdClose() {
                                            if (interstitialListener != null) {
                                                interstitialListener.onInterstitialAdHidden();
                                            }
                                        }

                                        @Override
                                        public void onAdClick() {
                                            if (interstitialListener != null) {
                                                interstitialListener.onInterstitialAdClicked();
                                            }
                                        }
                                    });

                                    // The field is set only after the listener is attached.
                                    // showInterstitialAd reads it and requires isReady before
                                    // showing.
                                    interstitialAd = tempad;
                                    tempad.biddingSuccess(tempad.getBidPrice());
                                    // If the listener setup above threw, this line is skipped and
                                    // the catch reports load failure with code -2.
                                    interstitialListener.onInterstitialAdLoaded();
                                } catch (Throwable e) {
                                    ErrorLogger.log("Max->Banner->请求成功后处理异常: ", e);
                                    // Calls the enclosing BXInteractionAdListener's onLoadFailed,
                                    // so the MAX listener receives a load failure with code -2.
                                    onLoadFailed(-2, ErrorFormatter.format("请求成功后处理异常: ", e));
                                }
                            }
                        });
                    } catch (Throwable e) {
                        ErrorLogger.log("Max->插屏渲染完成后处理异常: ", e);
                    }
                }

                // A render failure is reported to MAX as a load failure, not a display failure,
                // since nothing has been shown yet.
                @Override
                public void onRenderFailed(int code, String msg) {
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdLoadFailed(new MaxAdapterError(code, msg));
                    }
                }
            });
        } catch (Throwable e) {
            Logger2.debug("Max-插屏->广告请求异常 : " + e);
            if (interstitialListener != null) {
                // Code -4 marks a Throwable thrown while starting the interstitial request.
                interstitialListener.onInterstitialAdLoadFailed(new MaxAdapterError(-4, ErrorFormatter.format("广告请求异常 : ", e)));
            }
        }
    }


    public BXTemplateAd rewardedAd;
    /**
     * Loads a rewarded video. Completion is signalled from onRenderSuccess, and onLoadSuccess is
     * ignored. Codes: -2 invalid activity or null parameters, -3 thrown exception, -1 failure
     * after render. Render and load failures keep BlueXSdk's code. Unlike the other formats,
     * biddingSuccess is not called here but in showRewardedAd.
     */
    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters,
                               final Activity activity, final MaxRewardedAdapterListener rewardedListener) {
        try {

            if (!ViewUtils.isActivityValid(activity) || parameters == null) {
                String msg = "发起请求失败,参数为空";
                Logger2.error("Max-激励视频->" + msg);
                if (rewardedListener != null) {
                    // Precondition failure for rewarded ads is code -2.
                    rewardedListener.onRewardedAdLoadFailed(new MaxAdapterError(-2, msg));
                }
                return;
            }

            String codeId = parameters.getThirdPartyAdPlacementId();
            Logger2.debug("Max-激励视频->codeId: " + codeId);

            //准备数据
            InternalAdConfig tempConfig = InternalAdConfig.create(codeId, "max");
            //开始请求广告
            BlueXSdk.getInstance().loadRewardVideoAd(activity, tempConfig, new BXRewardAdListener() {
                @Override
                public void onLoadFailed(int code, String msg) {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedAdLoadFailed(new MaxAdapterError(code, msg));
                    }
                }

                // A null listener or ad returns without any callback to MAX, as for the other
                // formats.
                @Override
                public void onRenderSuccess(final BXTemplateAd tempad) {
                    try {
                        if (rewardedListener == null || tempad == null) {
                            return;
                        }

                        PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The ad is stored before the listener is attached, so a
                                    // failure while attaching still leaves it in rewardedAd for
                                    // show and destroy.
                                    rewardedAd = tempad;
                                    tempad.setRewardAdListener(new BXTemplateAd.RewardAdListener() {
                                        @Override
                                        public void onVideoError() {
                                            if (rewardedListener != null) {
                                                // A video error maps to MAX's predefined
                                                // AD_NOT_READY error, not a custom code.
                                                rewardedListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
                                            }
                                        }

                                        @Override
                                        public void onRewardArrived(boolean isRewardValid, Bundle extraInfo) {
                                            // The reward is granted only when BlueXSdk marks it
                                            // valid. The Bundle of extra info is not used.
                                            if (isRewardValid && rewardedListener != null) {
                                                rewardedListener.onUserRewarded(new MaxReward() {
                                                    @Override
                                                    public int getAmount() {
                                                        // The reward always carries an amount of 0 and a
                                                        // blank label; no value from extraInfo reaches MAX.
                                                        return 0;
                                                    }

                                                    @Override
                                                    public String getLabel() {
                                                        return "";
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onAdVideoStart() {
                                            // For rewarded ads MAX's displayed event comes from
                                            // video start; onAdShow below is left empty.
                                            if (rewardedListener != null) {
                                                rewardedListener.onRewardedAdDisplayed();
                                            }
                                        }

                                        @Override
                                        public void onAdVideoEnd() {

                                        }

                                        @Override
                                        public void onAdShow() {
                                        }

                                        @Override
                                        public void onAdClose() {
                                            if (rewardedListener != null) {
                                                rewardedListener.onRewardedAdHidden();
                                            }
                                        }

                                        @Override
                                        public void onAdClick() {
                                            if (rewardedListener != null) {
                                                rewardedListener.onRewardedAdClicked();
                                            }
                                        }
                                    });

                                    // This reaches MAX only if attaching the listener did not
                                    // throw. Otherwise the catch reports code -1 through
                                    // onLoadFailed.
                                    rewardedListener.onRewardedAdLoaded();
                                } catch (Throwable e) {
                                    ErrorLogger.log("Max->Banner->请求成功后处理异常: ", e);
                                    onLoadFailed(-1, ErrorFormatter.format("请求成功后处理异常: ", e));
                                }
                            }
                        });
                    } catch (Throwable e) {
                        ErrorLogger.log("Max->激励视频渲染完成后处理异常: ", e);
                    }
                }

                @Override
                public void onLoadSuccess(BXTemplateAd tempad) {
                }

                // BlueXSdk's render-failure code and message are forwarded as a load failure.
                @Override
                public void onRenderFail(int i, String s) {
                    if (rewardedListener != null) {
                        rewardedListener.onRewardedAdLoadFailed(new MaxAdapterError(i, s));
                    }
                }
            });

        } catch (Throwable e) {
            Logger2.debug("Max-激励视频->广告请求异常 : " + e);
            if (rewardedListener != null) {
                // Code -3 marks a Throwable thrown while starting the rewarded request.
                rewardedListener.onRewardedAdLoadFailed(new MaxAdapterError(-3, ErrorFormatter.format("广告请求异常 : ", e)));
            }
        }

    }

    /*
     ******************************************** 展示广告 ********************************************
     */

    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters parameters,
                                   Activity activity, MaxInterstitialAdapterListener interstitialListener) {
        // Shows only when the activity is valid, a loaded ad exists and it reports isReady.
        // Otherwise it reports display failure code -5. A thrown exception is only logged, and MAX
        // gets no callback for it.
        try {
            //展示广告
            if (ViewUtils.isActivityValid(activity) && interstitialAd != null && interstitialAd.isReady()) {
                // The stored ad's InteractionAdListener, attached at load, forwards the show,
                // click and close events to MAX.
                interstitialAd.showInteractionAd(activity);
            } else if (interstitialListener != null) {
                // A single code, -5, covers all three failed conditions: invalid activity, no
                // stored ad, or not ready.
                interstitialListener.onInterstitialAdDisplayFailed(new MaxAdapterError(-5,
                        "Activity为空或广告对象为空,播放失败"));
            }

        } catch (Throwable e) {
            ErrorLogger.log("Max->插屏显示异常: ", e);
        }
    }

    @Override
    public void showRewardedAd(MaxAdapterResponseParameters parameters,
                               Activity activity, MaxRewardedAdapterListener rewardedListener) {
        try {
            // Only the stored ad is checked. The activity's validity and the ad's readiness are
            // not checked before showing.
            if (rewardedAd != null) {
                // The rewarded load path never calls biddingSuccess, so it happens here, each time
                // show is called.
                rewardedAd.biddingSuccess(rewardedAd.getBidPrice());
                //播放广告
                rewardedAd.showRewardVideoAd(activity);
            } else {
                if (rewardedListener != null) {
                    // Code -3 here means no rewarded ad was stored, either because no load
                    // succeeded or because onDestroy cleared it.
                    rewardedListener.onRewardedAdDisplayFailed(new MaxAdapterError(-3, "ad is null , show failed "));
                }
            }
        } catch (Throwable e) {
            //播放失败
            ErrorLogger.log("Max->激励视频显示异常: ", e);
        }
    }


    /*
     ******************************************** 销毁接口 ********************************************
     */

    @Override
    public void onDestroy() {
        // Each stored ad is destroyed and its field nulled, so a second onDestroy call does
        // nothing and later show calls take their failure branches.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    /**
     * Passes the AppLovinSdk instance to MediationAdapterBase; this class keeps no other
     * constructor state.
     */
    public MaxNetworkAdapter(AppLovinSdk sdk) {
        super(sdk);
    }
}
