/*
 * Adapts a TradPlus reward-video slot onto BlueXSdk: loadCustomAd reads the placement id from the
 * server extras, initialises the SDK through DMSdkManager and starts a reward-video load whose
 * listener translates every outcome into TradPlus callbacks. Load failures, render failures and
 * thrown exceptions all end in notifyLoadFailed. A rendered ad is stored in templateAd, and
 * isReady, showAd and clean all work from that one field. The show callbacks are attached only
 * once rendering succeeds, so loadCustomAd must finish before showAd.
 */
package com.alsatro.sdk.ads.adapter.tradpluspd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.error.AdError;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class TPRewardVideoAdPd extends TPRewardAdapter {

    public final String logPrefix = "TradPlus激励视频-PD->";
    /**
     * Set only in onRenderSuccess and cleared by clean(), so a null value means nothing is loaded
     * or the ad has already been closed.
     */
    public BXTemplateAd templateAd;
    public String placementId;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra) {
        try {
            Log.i("BX_SDK_ADS", logPrefix + "发起非竞价请求,serverExtra =" + (serverExtra == null ? "" : serverExtra.toString()) + " ,\nlocalExtra = " + (localExtra == null ? "" : localExtra.toString()));
            // A key that is present with a null value passes this check, and the null id then goes
            // on into InternalAdConfig.create.
            if (serverExtra != null && serverExtra.containsKey("placementId")) {
                placementId = serverExtra.get("placementId");
                Log.i("BX_SDK_ADS", logPrefix + "codeId: " + placementId);

                // The SDK is initialised on every load, before the request is built, so the loader
                // below runs against an initialised SDK.
                DMSdkManager.getInstance().initSdk(context, localExtra);
                InternalAdConfig config = InternalAdConfig.create(placementId,"tradpluspd");
                BlueXSdk.getInstance().loadRewardVideoAd(context, config, new BXRewardAdListener() {
                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {

                    }

                    @Override
                    public void onLoadFailed(int code, String message) {
                        AdError error = AdError.create(code, message);
                        notifyLoadFailed(error);
                    }

                    @Override
                    public void onRenderSuccess(BXTemplateAd ad) {
                        // If either value is null this callback does nothing, and TradPlus
                        // receives neither a loaded nor a failed callback for this request.
                        if (ad != null && mLoadAdapterListener != null) {
                            templateAd = ad;

                            double price = ad.getBidPrice();
                            // Reports a winning bid at the ad's own bid price, so the charged
                            // price is exactly what the ad returned from getBidPrice.
                            ad.biddingSuccess(price);

                            ad.setRewardAdListener(new BXTemplateAd.RewardAdListener() {
                                @Override
                                public void onAdShow() {
                                    if (mShowListener != null) {
                                        mShowListener.onAdShown();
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
                                    // The ad is destroyed before the close is forwarded, so
                                    // isReady() already returns false when the TradPlus listener
                                    // handles onAdClosed.
                                    clean();
                                    if (mShowListener != null) {
                                        mShowListener.onAdClosed();
                                    }
                                }

                                @Override
                                public void onRewardArrived(boolean rewardValid, Bundle bundle) {
                                    // Only valid rewards are forwarded, and the bundle's contents
                                    // are not passed on to TradPlus.
                                    if (rewardValid && mShowListener != null) {
                                        mShowListener.onReward();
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
                                public void onVideoError() {
                                    if (mShowListener != null) {
                                        TPError error = new TPError("Didn't find valid adv.Show Failed");
                                        // TradPlus takes error codes as strings, so the numeric
                                        // NETWORK_ERROR code is converted with String.valueOf.
                                        error.setErrorCode(String.valueOf(BxErrorCode.NETWORK_ERROR.getCode()));
                                        error.setErrorMessage("播放失败");
                                        mShowListener.onAdVideoError(error);
                                    }
                                }
                            });

                            // Passing null means no extra data accompanies the loaded signal.
                            mLoadAdapterListener.loadAdapterLoaded(null);

                        }
                    }

                    @Override
                    public void onRenderFail(int code, String message) {
                        AdError error = AdError.create(code, message);
                        notifyLoadFailed(error);
                    }


                });

            } else {
                AdError error = AdError.create(BxErrorCode.REQUEST_FAILED, "服务端配置为空,无法获取广告位Id");
                notifyLoadFailed(error);
            }
        } catch (Throwable th) {
            // Catching Throwable turns any failure during setup, including errors from initSdk,
            // into a REQUEST_FAILED load failure, and the throwable is kept as the cause.
            AdError error = AdError.create(BxErrorCode.REQUEST_FAILED, "广告请求异常 : " + th).withCause(th);
            notifyLoadFailed(error);
        }
    }

    /**
     * Logs every failure, even when no listener is attached, then rewraps the code and message as
     * a TPError. The code becomes a string, for example 1001 becomes "1001".
     */
    public final void notifyLoadFailed(AdError error) {
        Log.e("BX_SDK_ADS", logPrefix + error.getMessage());
        if (mLoadAdapterListener != null) {
            TPError error1 = new TPError("Third-party network failed to provide an ad.");
            error1.setErrorCode(String.valueOf(error.getCode()));
            error1.setErrorMessage(error.getMessage());
            mLoadAdapterListener.loadAdapterLoadFailed(error1);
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
    public boolean isReady() {
        // Requires both a stored ad and the ad's own readiness, so it is false before rendering
        // succeeds and after clean().
        return templateAd != null && templateAd.isReady();
    }

    @Override
    public void showAd() {
        // The activity comes from TradPlus' global state; if it is not valid, or nothing is
        // loaded, the call returns without showing anything or reporting an error.
        final Activity activity = GlobalTradPlus.getInstance().getActivity();
        if (templateAd != null && ViewUtils.isActivityValid(activity)) {
            templateAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public void clean() {
        // Destroys the ad and drops the reference, so calling it again does nothing.
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }
}
