/*
 * Adapts a TradPlus native feed request to the BlueX SDK. It reads the placement ID from the
 * server extras and the optional bx_close_native_view_click flag from the local extras. It
 * initializes the SDK, puts the flag into the ad config and loads a feed native ad. On success the
 * BlueX ad is wrapped in a TPNativeAd and reported as loaded; the raw ad is kept only so clean can
 * destroy it. Failures from the callback, missing configuration and thrown exceptions all go
 * through notifyLoadFailed.
 */
package com.alsatro.sdk.ads.adapter.tradpluspd;

import android.content.Context;
import android.util.Log;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.adapter.tradplus.TPNativeAd;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAdListener;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.error.ErrorFormatter;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

public class TPFeedAdPd extends TPNativeAdapter {

    public final String logTag = "TradPlus信息流-PD->";
    public String placementId;
    /**
     * Defaults to false and changes only when the local extras carry the flag key.
     */
    public boolean closeOnNativeClick = false;
    public BXNativeAd nativeAd;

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

            // 本地配置: 原生视图点击关闭开关
            if (localExtras != null && localExtras.containsKey("bx_close_native_view_click"))
                closeOnNativeClick = (boolean) localExtras.get("bx_close_native_view_click");

            Log.i("BX_SDK_ADS", logTag + "codeId = " + placementId);
            // Initialization runs on every load, before the feed request is issued, and receives
            // the local extras unchanged.
            DMSdkManager.getInstance().initSdk(context, localExtras);

            // The result of InternalAdConfig.create is held as a BXAdConfig so the close-on-click
            // flag can be set on it before loading.
            BXAdConfig adConfig = InternalAdConfig.create(placementId, "tradpluspd");
            adConfig.setCloseNativeViewClick(closeOnNativeClick);
            BlueXSdk.getInstance().loadFeedNativeAd(context, adConfig, new BXNativeAdListener() {

                @Override
                public void onFailed(int errCode, String message) {
                    notifyLoadFailed(AdError.create(errCode, message));
                }

                @Override
                public void onSuccess(BXNativeAd ad) {
                    // A null ad, or no listener to report to, ends the callback with nothing
                    // stored and nothing reported.
                    if (ad == null || mLoadAdapterListener == null) return;
                    nativeAd = ad;
                    // The wrapper is built with the context captured from loadCustomAd.
                    mLoadAdapterListener.loadAdapterLoaded(new TPNativeAd(context, ad));
                }

            });

        } catch (Throwable t) {
            // Any throwable during setup is formatted with the prefix and reported under
            // REQUEST_FAILED.
            failWithMessage(ErrorFormatter.format("广告请求异常 : ", t));
        }
    }

    @Override
    public void clean() {
        // Clearing the reference after destroy makes repeated clean calls harmless.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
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

    public final void failWithMessage(String message) {
        notifyLoadFailed(AdError.create(BxErrorCode.REQUEST_FAILED, message));
    }

    /**
     * 加载失败
     */
    public final void notifyLoadFailed(AdError error) {
        // The error is logged even without a listener. The TPError carries a fixed description
        // plus the AdError's code and message.
        Log.e("BX_SDK_ADS", logTag + error.getErrorMessage());
        if (mLoadAdapterListener != null) {
            TPError tpError = new TPError("Third-party network failed to provide an ad.");
            tpError.setErrorCode(String.valueOf(error.getErrorCode()));
            tpError.setErrorMessage(error.getErrorMessage());
            mLoadAdapterListener.loadAdapterLoadFailed(tpError);

        }

    }

}
