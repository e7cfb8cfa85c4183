/*
 * Adapts a TradPlus interstitial to the BlueX SDK. Loading validates the server extras,
 * initializes the SDK and requests an interaction ad. BlueX reports loading and rendering
 * separately, and only a successful render counts as loaded for TradPlus. On render success the ad
 * is stored, its bid price reported, and its show, close, click and video events relayed to
 * TradPlus's show listener. Display happens later in showAd on TradPlus's current activity, and
 * isReady depends on the stored ad. Closing the ad destroys it through clean before TradPlus hears
 * of the close.
 */
package com.alsatro.sdk.ads.adapter.tradpluspd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.util.ViewUtils;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class TPInteractionAPd extends TPInterstitialAdapter {

    public final String logTag = "TradPlus插屏-PD->";
    public String placementId;
    /**
     * Set only after a successful render. It is cleared by clean, which also runs when the ad
     * closes, so isReady turns false after a close.
     */
    public BXTemplateAd interactionAd;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        try {
            Log.i("BX_SDK_ADS", logTag + "发起非竞价请求,serverExtra =" + (serverExtras == null ? "" : serverExtras.toString()) + " ,\nlocalExtra = " + (localExtras == null ? "" : localExtras.toString()));
            // 服务端配置如果为空,则,无广告位ID
            if (serverExtras == null || !serverExtras.containsKey("placementId")) {
                notifyLoadFailed(AdError.create(BxErrorCode.REQUEST_FAILED, "服务端配置为空,无法获取广告位Id"));
                return;
            }
            // 服务端配置中的广告位ID
            placementId = serverExtras.get("placementId");
            Log.i("BX_SDK_ADS", logTag + "codeId: " + placementId);
            // Initialization runs on every load, before the interstitial request is issued.
            DMSdkManager.getInstance().initSdk(context, localExtras);

            InternalAdConfig config = InternalAdConfig.create(placementId, "tradpluspd");
            BlueXSdk.getInstance().loadInteractionAd(context, config, new BXInteractionAdListener() {

                @Override
                public void onLoadFailed(int errCode, String message) {
                    notifyLoadFailed(AdError.create(errCode, message));
                }

                // A loaded but unrendered ad is not stored, so isReady stays false and showAd does
                // nothing until onRenderSuccess arrives.
                @Override
                public void onLoadSuccess(BXTemplateAd ad) {
                    // 等待渲染完成后再处理
                }

                @Override
                public void onRenderFailed(int errCode, String message) {
                    // A render failure is reported to TradPlus as a load failure, the same as a
                    // fetch failure.
                    notifyLoadFailed(AdError.create(errCode, message));
                }

                @Override
                public void onRenderSuccess(BXTemplateAd ad) {
                    // A null ad, or no load listener, ends the callback with nothing stored and
                    // nothing reported.
                    if (ad == null || mLoadAdapterListener == null) return;
                    interactionAd = ad;
                    // 竞价成功上报
                    ad.biddingSuccess(ad.getBidPrice());
                    ad.setInteractionAdListener(new BXTemplateAd.InteractionAdListener() {
                        @Override
                        public void onAdShow() {
                            // The show listener is read into a local once, so the null check and
                            // the call use the same reference.
                            TPShowAdapterListener showListener = mShowListener;
                            if (showListener != null) showListener.onAdShown();
                        }

                        @Override
                        public void onAdClose() {
                            // clean runs first, so the ad is already destroyed and isReady returns
                            // false by the time TradPlus receives onAdClosed.
                            TPInteractionAPd.this.clean();
                            TPShowAdapterListener showListener = mShowListener;
                            if (showListener != null) showListener.onAdClosed();
                        }

                        @Override
                        public void onAdClick() {
                            TPShowAdapterListener showListener = mShowListener;
                            if (showListener != null) showListener.onAdClicked();
                        }

                        @Override
                        public void onAdVideoStart() {
                            TPShowAdapterListener showListener = mShowListener;
                            if (showListener != null) showListener.onAdVideoStart();
                        }

                        @Override
                        public void onAdVideoEnd() {
                            TPShowAdapterListener showListener = mShowListener;
                            if (showListener != null) showListener.onAdVideoEnd();
                        }

                        @Override
                        public void onVideoError() {
                            if (mShowListener != null) {
                                // A playback error is reported with the NETWORK_ERROR code and a
                                // fixed message, whatever the underlying cause.
                                TPError tpError = new TPError("Didn't find valid adv.Show Failed");
                                tpError.setErrorCode(String.valueOf(BxErrorCode.NETWORK_ERROR.getCode()));
                                tpError.setErrorMessage("播放失败");
                                mShowListener.onAdVideoError(tpError);
                            }
                        }

                    });
                    // No ad object is passed. Display later goes through showAd using the stored
                    // interactionAd.
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }

            });

        } catch (Throwable t) {
            // The message is the prefix plus the throwable's toString, and withCause also attaches
            // the throwable to the error.
            notifyLoadFailed(AdError.create(BxErrorCode.REQUEST_FAILED, "广告请求异常 : " + t).withCause(t));
        }
    }

    @Override
    public void showAd() {
        // The activity comes from TradPlus's global state at show time, not from the load context.
        Activity topActivity = GlobalTradPlus.getInstance().getActivity();
        // If no ad is stored or the activity is not valid, the call returns without showing
        // anything and without any show-failure callback.
        if (interactionAd != null && ViewUtils.isActivityValid(topActivity))
            interactionAd.showInteractionAd(topActivity);

    }

    @Override
    public boolean isReady() {
        // A local copy keeps the null check and the isReady call on the same reference.
        BXTemplateAd ad = this.interactionAd;
        return ad != null && ad.isReady();
    }

    @Override
    public void clean() {
        // Also reached from onAdClose. Nulling the field makes a second clean call a no-op.
        if (this.interactionAd != null) {
            this.interactionAd.destroy();
            this.interactionAd = null;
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

    /**
     * 加载失败
     */
    public final void notifyLoadFailed(AdError error) {
        // The error is logged even without a listener. The TPError keeps a fixed description and
        // copies the AdError's code, as a decimal string, and its message.
        Log.e("BX_SDK_ADS", logTag + error.getErrorMessage());
        if (mLoadAdapterListener != null) {
            TPError tpError = new TPError("Third-party network failed to provide an ad.");
            tpError.setErrorCode(String.valueOf(error.getErrorCode()));
            tpError.setErrorMessage(error.getErrorMessage());
            mLoadAdapterListener.loadAdapterLoadFailed(tpError);
        }
    }

}
