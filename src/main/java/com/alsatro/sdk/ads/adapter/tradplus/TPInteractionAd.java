/*
 * Connects BlueX interstitial ads to TradPlus client-to-server bidding. getC2SBidding requests an
 * interstitial for the placement id in serverExtra. It reports the ad's bid price to TradPlus only
 * once the ad has rendered; load or render failures become bidding failures carrying BlueX error
 * codes. loadCustomAd attaches a listener that forwards show, video, click, close and video-error
 * events to TradPlus's show listener, then signals loaded. showAd reports the win at TradPlus's
 * c2s price and shows the ad on TradPlus's current activity. Closing the ad calls clean, which
 * destroys it, so isReady then returns false.
 */
package com.alsatro.sdk.ads.adapter.tradplus;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class TPInteractionAd extends TPInterstitialAdapter {

    public final String logPrefix = "TradPlus插屏广告->";
    /**
     * Set when a rendered ad's bid has been delivered. Cleared by clean and by a video error.
     */
    public boolean adLoaded;
    public OnC2STokenListener tokenListener;
    public String placementCode;
    public BXTemplateAd templateAd;

    @Override
    public void getC2SBidding(Context context, Map<String, Object> localMap, Map<String, String> serverExtra, OnC2STokenListener listener) {
        // Stored first so that every reportError path, including the catch block, can reach the
        // listener.
        tokenListener = listener;
        try {
            Log.i("BX_SDK_ADS", logPrefix + "发起bidding竞价请求,serverExtra =" + (serverExtra == null ? "" : serverExtra.toString())
                    + " ,\nlocalExtra = " + (localMap == null ? "" : localMap.toString()));
            if (serverExtra != null && serverExtra.containsKey("placementId")) {
                placementCode = serverExtra.get("placementId");
                Log.i("BX_SDK_ADS", logPrefix + "codeId: " + placementCode);
                DMSdkManager.getInstance().initSdk(context, localMap);
                InternalAdConfig adConfig = InternalAdConfig.create(placementCode, "tradplus");
                BlueXSdk.getInstance().loadInteractionAd(context, adConfig, new BXInteractionAdListener() {
                    @Override
                    public void onLoadFailed(int errCode, String msg ) {
                        // Load failures pass BlueX's own code and message straight to TradPlus.
                        reportError(AdError.create(errCode, msg));
                    }

                    @Override
                    public void onRenderSuccess(BXTemplateAd ad) {
                        // The bid is made only here, after render, so TradPlus never receives a
                        // price for an ad that failed to render.
                        templateAd = ad;
                        if (tokenListener != null) {
                            Map<String, Object> extraMap = new HashMap<>();
                            extraMap.put("ecpm", ad.getBidPrice());
                            tokenListener.onC2SBiddingResult(extraMap);
                            //设置一个广告标志位,用于竞价成功后，是否需要再次请求广告接口
                            adLoaded = true;
                        }
                    }

                    @Override
                    public void onRenderFailed(int errCode, String msg ) {
                        reportError(AdError.create(errCode, msg));
                    }

                    // Left empty, because bidding waits for onRenderSuccess.
                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {

                    }
                });
            } else {
                // A missing placement id is reported with PARAM_MISSING, where the banner and feed
                // adapters use REQUEST_FAILED.
                reportError(AdError.create(BxErrorCode.PARAM_MISSING, "服务端配置为空,无法获取广告位Id"));
            }
        } catch (Throwable e) {
            // withCause keeps the original throwable alongside the message that is reported.
            reportError(AdError.create(BxErrorCode.REQUEST_FAILED, "广告请求异常 : " + e.getMessage()).withCause(e));
        }
    }

    /**
     * C2s竞价失败回调 通知失败结果  Loss Notification
     */
    @Override
    public void setLossNotifications(String winPrice, String price, String reason) {
        super.setLossNotifications(winPrice, price, reason);
        try {
            // An empty price is skipped. A non-numeric price throws, and the exception is caught
            // and logged. For example, "3.0" becomes 3.0, with 0 as the second argument.
            if (templateAd != null && !TextUtils.isEmpty(winPrice)) {
                templateAd.biddingFailed(Double.valueOf(winPrice), 0);
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "竞价失败回调处理异常: ", e);
        }
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localMap, Map<String, String> serverExtra) {
        // Without a rendered and won ad, or without a load listener, the call returns without any
        // callback.
        if (adLoaded && templateAd != null) {
            if (mLoadAdapterListener != null) {
                // The listener is attached before loaded is signalled, so events from a later
                // showAd are forwarded.
                templateAd.setInteractionAdListener(new BXTemplateAd.InteractionAdListener() {
                    @Override
                    public void onAdShow() {
                        if (mShowListener != null) {
                            mShowListener.onAdShown();
                        }
                    }

                    @Override
                    public void onAdVideoStart() {
                        if (mShowListener != null) {
                            mShowListener.onAdVideoStart();
                        }
                    }

                    @Override
                    public void onAdVideoEnd() {
                        if (mShowListener != null) {
                            mShowListener.onAdVideoEnd();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (mShowListener != null) {
                            mShowListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        // clean runs before the close callback, so by the time TradPlus hears of
                        // the close the ad is destroyed and isReady is false.
                        clean();
                        if (mShowListener != null) {
                            mShowListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        // Only the flag is cleared; the ad stays stored, and isReady still follows
                        // templateAd.isReady().
                        adLoaded = false;
                        if (mShowListener != null) {
                            TPError error = new TPError("Didn't find valid adv.Show Failed");
                            // The BlueX VIDEO_PLAY_FAILED code and message are copied into the
                            // TPError given to TradPlus.
                            AdError err = AdError.create(BxErrorCode.VIDEO_PLAY_FAILED, "播放失败");
                            error.setErrorCode(String.valueOf(err.getErrorCode()));
                            error.setErrorMessage(err.getErrorMessage());
                            mShowListener.onAdVideoError(error);
                        }
                    }
                });
                // No ad object is passed: the ad is displayed later through showAd using the
                // stored templateAd.
                mLoadAdapterListener.loadAdapterLoaded(null);
            }
        }
    }

    @Override
    public boolean isReady() {
        // False once clean has nulled the ad, otherwise whatever BlueX reports for the stored ad.
        return templateAd != null && templateAd.isReady();
    }


    @Override
    public void clean() {
        adLoaded = false;
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

    @Override
    public String getNetworkName() {
        return "BlueX";
    }

    @Override
    public String getNetworkVersion() {
        return BlueXSdk.config().getSdkVersion();
    }

    @Override
    public void showAd() {
        try {
            // The ad is shown on the activity TradPlus currently holds, not on a context kept from
            // bidding.
            Activity context = GlobalTradPlus.getInstance().getActivity();
            // With no ad or an invalid activity, nothing is shown and no callback fires.
            if (templateAd != null && ViewUtils.isActivityValid(context)) {
                //竞价成功 通知服务端竞价胜利
                double price = getC2sprice();
                Logger2.debug(logPrefix + "竞价成功的报价: " + price + " 美元");
                templateAd.biddingSuccess(price);
                templateAd.showInteractionAd(context);
            }
        } catch (Throwable e) {
            // Exceptions during show reach TradPlus as a video error with the AD_SHOW_FAILED code
            // and the exception message.
            if (mShowListener != null) {
                TPError error = new TPError("Didn't find valid adv.Show Failed");
                AdError err = AdError.create(BxErrorCode.AD_SHOW_FAILED, "曝光异常: " + e.getMessage()).withCause(e);
                error.setErrorCode(String.valueOf(err.getErrorCode()));
                error.setErrorMessage(err.getErrorMessage());
                mShowListener.onAdVideoError(error);
            }
        }
    }

    /**
     * Logs the AdError message and forwards its code, as text, and message as a bidding failure
     * when a listener is stored.
     */
    public final void reportError(AdError err) {
        Log.e("BX_SDK_ADS", logPrefix + err.getErrorMessage());
        if (tokenListener != null) {
            tokenListener.onC2SBiddingFailed(String.valueOf(err.getErrorCode()), err.getErrorMessage());
        }
    }
}
