/*
 * Adapts a TradPlus banner load request to the BlueX SDK. loadCustomAd takes the placement ID from
 * the server extras, initializes the SDK through DMSdkManager and asks BlueXSdk for a banner. On
 * success it stores the template ad, reports the ad's bid price back to it, and wraps the template
 * view in a TPBannerAdImpl. The ad's shown, closed and clicked events are relayed to that wrapper
 * before TradPlus is told the load succeeded. Every failure path, thrown exceptions included, ends
 * in notifyLoadFailed, which turns an AdError into a TPError. clean destroys whichever ad was
 * stored.
 */
package com.alsatro.sdk.ads.adapter.tradpluspd;

import android.content.Context;
import android.util.Log;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.error.ErrorFormatter;
import com.tradplus.ads.base.adapter.banner.TPBannerAdImpl;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class TPBannerAdPd extends TPBannerAdapter {

    public final String logTag = "TradPlus-Banner-PD->";
    public String placementId;
    /**
     * Set only in onSuccess and kept so clean can destroy it.
     */
    public BXTemplateAd templateAd;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        // The whole setup is wrapped so an exception from initSdk, config creation or loadBannerAd
        // is reported as a load failure instead of escaping into TradPlus.
        try {
            Log.i("BX_SDK_ADS", logTag + "发起非竞价请求,serverExtra =" + (serverExtras == null ? "" : serverExtras.toString()) + " ,\nlocalExtra = " + (localExtras == null ? "" : localExtras.toString()));
            // 服务端配置如果为空,则,无广告位ID
            if (serverExtras == null || !serverExtras.containsKey("placementId")) {
                notifyLoadFailed(AdError.create(BxErrorCode.REQUEST_FAILED, "服务端配置为空,无法获取广告位Id"));
                return;
            }
            // 服务端配置中的广告位ID
            placementId = serverExtras.get("placementId");
            Log.i("BX_SDK_ADS", logTag + "codeId = " + placementId);
            // Initialization runs on every load, before the BlueX request is issued, and receives
            // the local extras unchanged.
            DMSdkManager.getInstance().initSdk(context, localExtras);

            // The config pairs the placement ID with the fixed source string "tradpluspd".
            InternalAdConfig config = InternalAdConfig.create(placementId, "tradpluspd");
            BlueXSdk.getInstance().loadBannerAd(context, config, new BXBannerAdListener() {
                @Override
                public void onFailed(int errCode, String message) {
                    notifyLoadFailed(AdError.create(errCode, message));
                }

                @Override
                public void onSuccess(BXTemplateAd ad) {
                    // A null ad, or no TradPlus listener to report to, ends the callback silently:
                    // nothing is stored, destroyed or reported.
                    if (ad == null || mLoadAdapterListener == null) return;
                    try {
                        templateAd = ad;
                        // 竞价成功上报
                        templateAd.biddingSuccess(ad.getBidPrice());
                        // The wrapper gets null as its first argument and the BlueX template view
                        // as the banner view.
                        TPBannerAdImpl adImpl = new TPBannerAdImpl(null, ad.getTemplateView());
                        ad.setTemplateAdListener(new BXTemplateAd.AdListener() {
                            @Override
                            public void onAdShow() {
                                if (adImpl != null) adImpl.adShown();
                            }

                            @Override
                            public void onAdClose() {
                                if (adImpl != null) adImpl.adClosed();
                            }

                            @Override
                            public void onAdClick() {
                                if (adImpl != null) adImpl.adClicked();
                            }
                        });
                        // The event relays are attached before this hand-off, so the wrapper is
                        // already wired when TradPlus receives it.
                        mLoadAdapterListener.loadAdapterLoaded(adImpl);
                    } catch (Throwable t) {
                        // An exception after a successful fetch, for example from biddingSuccess
                        // or getTemplateView, becomes a REQUEST_FAILED failure with the
                        // throwable's toString appended.
                        failWithMessage("广告请求成功后处理出现异常: " + t);
                    }
                }
            });

        } catch (Throwable t) {
            // ErrorFormatter combines the prefix with the throwable, and the result is reported
            // under REQUEST_FAILED.
            failWithMessage(ErrorFormatter.format("广告请求异常: ", t));
        }
    }

    public final void failWithMessage(String message) {
        notifyLoadFailed(AdError.create(BxErrorCode.REQUEST_FAILED, message));
    }

    @Override
    public void clean() {
        // Clearing the reference after destroy makes later clean calls no-ops, so each stored ad
        // is destroyed at most once.
        if (this.templateAd != null) {
            this.templateAd.destroy();
            this.templateAd = null;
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
        // The error is logged even when no listener is set. The TPError keeps a fixed description,
        // and its code is the AdError code as a decimal string.
        Log.e("BX_SDK_ADS", logTag + error.getErrorMessage());
        if (mLoadAdapterListener != null) {
            TPError tpError = new TPError("Third-party network failed to provide an ad.");
            tpError.setErrorCode(String.valueOf(error.getErrorCode()));
            tpError.setErrorMessage(error.getErrorMessage());
            mLoadAdapterListener.loadAdapterLoadFailed(tpError);
        }
    }

}
