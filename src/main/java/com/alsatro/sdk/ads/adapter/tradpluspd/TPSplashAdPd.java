/*
 * Adapts a TradPlus splash slot onto BlueXSdk: loadCustomAd reads the placement id from the server
 * extras and an optional template size from the local extras, then starts a splash load whose
 * single listener reports the load result and later the show, click and close events. Unlike the
 * reward-video adapter, "loaded" is reported straight from onLoadSuccess. Failures all go through
 * notifyLoadFailed. The loaded ad is held in templateAd until clean(), and showAd draws it into
 * TradPlus' container view.
 */
package com.alsatro.sdk.ads.adapter.tradpluspd;

import android.content.Context;
import android.util.Log;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXSplashAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.error.ErrorFormatter;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.error.AdError;
import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class TPSplashAdPd extends TPSplashAdapter {

    public final String logPrefix = "TradPlus开屏-PD->";

    public BXTemplateAd templateAd;
    public String placementId;

    /**
     * The size fields are not reset between loads, so a second load on the same instance reuses
     * the earlier size unless the extras override it.
     */
    public int width=0;
    public int height=0;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra) {
        try {
            Log.i("BX_SDK_ADS", logPrefix + "发起非竞价请求,serverExtra =" + (serverExtra == null ? "" : serverExtra.toString()) + " ,\nlocalExtra = " + (localExtra == null ? "" : localExtra.toString()));
            if (serverExtra != null && serverExtra.containsKey("placementId")) {

                placementId = serverExtra.get("placementId");
                if (localExtra != null && localExtra.size() > 0) {
                    if (localExtra.containsKey("bx_splash_width")) {
                        // The cast unboxes the value, so a non-Integer value throws
                        // ClassCastException and a null value throws NullPointerException; the
                        // catch below turns either into a REQUEST_FAILED load failure.
                        width = (int) localExtra.get("bx_splash_width");
                    }
                    if (localExtra.containsKey("bx_splash_height")) {
                        height = (int) localExtra.get("bx_splash_height");
                    }
                }

                Log.i("BX_SDK_ADS", logPrefix + "codeId = " + placementId);
                DMSdkManager.getInstance().initSdk(context, localExtra);
                BXAdConfig config = InternalAdConfig.create(placementId,"tradpluspd");
                // If neither size key was supplied, both dimensions are passed as 0.
                config.setTemplateViewSize(width, height);
                BlueXSdk.getInstance().loadSplashAd(context, config, new BXSplashAdListener() {
                    @Override
                    public void onLoadSuccess(BXTemplateAd ad) {
                        if (ad != null && mLoadAdapterListener != null) {
                            templateAd = ad;

                            double price = ad.getBidPrice();
                            // Confirms the bid at the ad's own price before TradPlus is told that
                            // the load succeeded.
                            ad.biddingSuccess(price);

                            // If the ad or the load listener is null, the load result is never
                            // reported.
                            mLoadAdapterListener.loadAdapterLoaded(null);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        AdError error = AdError.create(code, message);
                        notifyLoadFailed(error);
                    }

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
                    public void onAdClose(int code) {
                        if (mShowListener != null) {
                            mShowListener.onAdClosed();
                        }
                    }
                });
            } else {
                AdError error = AdError.create(BxErrorCode.REQUEST_FAILED, "服务端配置为空,无法获取广告位Id");
                notifyLoadFailed(error);
            }
        } catch (Throwable th) {
            // The throwable is folded into the message text through ErrorFormatter; no cause is
            // attached to the AdError, unlike in the reward adapter.
            String message = ErrorFormatter.format("广告请求异常 : ", th);
            AdError error = AdError.create(BxErrorCode.REQUEST_FAILED, message);
            notifyLoadFailed(error);
        }
    }

    /**
     * Wraps a bare message as a REQUEST_FAILED failure and sends it down the same path as any
     * other load failure.
     */
    public final void failWithMessage(String message) {
        AdError error = AdError.create(BxErrorCode.REQUEST_FAILED, message);
        notifyLoadFailed(error);
    }

    /**
     * Logs the failure, then forwards it as a TPError carrying the code as a string and the
     * original message, but only if a load listener is attached.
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
        return templateAd != null && templateAd.isReady();
    }

    @Override
    public void showAd() {
        // Needs both a loaded ad and the container view supplied by TradPlus; if either is missing
        // the call returns silently.
        if (templateAd != null && mAdContainerView != null) {
            templateAd.showSplashAd(mAdContainerView);
        }
    }

    @Override
    public void clean() {
        // Destroying the ad and nulling the field makes isReady() false and makes repeated calls
        // do nothing.
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }
}
