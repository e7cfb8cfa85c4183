/*
 * Connects BlueX feed (native) ads to TradPlus client-to-server bidding. getC2SBidding reads the
 * placement id from serverExtra and an optional "bx_close_native_view_click" flag from localMap,
 * copies the flag into the ad config and requests a feed ad. The returned ad's bid price goes to
 * TradPlus as "ecpm", and adLoaded is set. When TradPlus later calls loadCustomAd, the stored ad
 * is wrapped in TPNativeAd and handed over. Unlike the banner adapter, no win is reported to BlueX
 * here. setLossNotifications and clean act on the same stored ad.
 */
package com.alsatro.sdk.ads.adapter.tradplus;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAdListener;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;

import java.util.HashMap;
import java.util.Map;

public class TPFeedAd extends TPNativeAdapter {

    /**
     * Defaults to false and is overwritten only when localMap carries the key, so a value set by
     * an earlier call stays in place on the same instance.
     */
    public boolean closeNativeViewClick = false;
    public final String logPrefix = "TradPlus信息流->";
    public String placementCode;
    /**
     * Set only when the bid result has been delivered to a listener. Only clean resets it.
     */
    public boolean adLoaded;
    public OnC2STokenListener tokenListener;
    public BXNativeAd nativeAd;

    @Override
    public void getC2SBidding(final Context context, final Map<String, Object> localMap, Map<String, String> serverExtra, final OnC2STokenListener listener) {
        // Stored first so that reportError can reach the listener from the else branch and the
        // catch block.
        tokenListener = listener;
        try {
            Log.i("BX_SDK_ADS", logPrefix + "发起bidding竞价请求,serverExtra =" + (serverExtra == null ? "" : serverExtra.toString())
                    + " ,\nlocalExtra = " + (localMap == null ? "" : localMap.toString()));
            if (serverExtra != null && serverExtra.containsKey("placementId")) {
                placementCode = serverExtra.get("placementId");
                if (localMap != null && localMap.containsKey("bx_close_native_view_click")) {
                    // The value must be a Boolean. A null or other type throws on the cast or
                    // unboxing, and the catch below turns that into a bidding failure.
                    closeNativeViewClick = (boolean) localMap.get("bx_close_native_view_click");
                }
                Log.i("BX_SDK_ADS", logPrefix + "codeId = " + placementCode);
                DMSdkManager.getInstance().initSdk(context, localMap);
                BXAdConfig adConfig = InternalAdConfig.create(placementCode, "tradplus");
                // The flag travels to BlueX through the config, not through the adapter.
                adConfig.setCloseNativeViewClick(closeNativeViewClick);
                BlueXSdk.getInstance().loadFeedNativeAd(context, adConfig, new BXNativeAdListener() {

                    @Override
                    public void onSuccess( final BXNativeAd ad) {
                        // The ad is kept even when no listener is present, but adLoaded then stays
                        // false, so loadCustomAd ignores it.
                        nativeAd = ad;
                        if (tokenListener != null) {
                            Map<String, Object> extraMap = new HashMap<>();
                            // The bid is sent to TradPlus under the "ecpm" key, for example
                            // {"ecpm": 0.8} for a bid of 0.8.
                            extraMap.put("ecpm", ad.getBidPrice());
                            tokenListener.onC2SBiddingResult(extraMap);
                            //设置一个广告标志位,用于竞价成功后，是否需要再次请求广告接口
                            adLoaded = true;
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String msg) {
                        if (tokenListener != null) {
                            // The int error code is passed as its decimal text.
                            tokenListener.onC2SBiddingFailed(errCode + "", msg);
                        }
                    }
                });
            } else {
                reportError("服务端配置为空,无法获取广告位Id");
            }
        } catch (Throwable e) {
            reportError("广告请求异常 : " + e);
        }
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localMap, Map<String, String> serverExtra) {
        //不在此执行广告请求操作,应该在竞价完成后再加载广告
        if (adLoaded && nativeAd != null) {
            // With no TradPlus load listener, nothing is delivered and no error is raised.
            if (mLoadAdapterListener != null) {
                Logger2.debug(logPrefix + "竞价完成,回调请求成功");
                // A new wrapper is built on each call, using the context from this call rather
                // than the one from bidding.
                mLoadAdapterListener.loadAdapterLoaded(new TPNativeAd(context, nativeAd));
            }
        }
    }

    /**
     * C2s竞价失败回调 通知失败结果  Loss Notification
     */
    @Override
    public void setLossNotifications(String winPrice, String price, String reason) {
        super.setLossNotifications(winPrice, price, reason);
        try {
            // An empty price is skipped. A non-numeric one throws, and the exception is caught and
            // logged below. For example, "1.2" becomes 1.2, with 0 as the second argument.
            if (nativeAd != null && !TextUtils.isEmpty(winPrice)) {
                nativeAd.biddingFailed(Double.valueOf(winPrice), 0);
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "竞价失败回调处理异常: ", e);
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
    public void clean() {
        // Resetting the flag and nulling the ad makes loadCustomAd and setLossNotifications skip
        // it afterwards.
        adLoaded = false;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Logs the message and ends the bid with the REQUEST_FAILED code when a listener has been
     * stored.
     */
    public final void reportError(String msg) {
        Log.e("BX_SDK_ADS", logPrefix + msg);
        if (tokenListener != null) {
            tokenListener.onC2SBiddingFailed(String.valueOf(BxErrorCode.REQUEST_FAILED.getCode()), msg);
        }
    }
}
