/*
 * Connects BlueX banner ads to TradPlus client-to-server bidding. getC2SBidding takes the
 * placement id from serverExtra, starts the SDK and requests a banner. On success it keeps the ad,
 * sends its bid price to TradPlus as "ecpm" and sets adLoaded. TradPlus then calls loadCustomAd,
 * which acts only when a bid has succeeded: it reports the win, wraps the banner view and forwards
 * show, click and close events. setLossNotifications passes the winning price back when the bid
 * loses, and clean resets the flag and destroys the ad.
 */
package com.alsatro.sdk.ads.adapter.tradplus;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alsatro.sdk.ads.BlueXSdk;
import com.alsatro.sdk.ads.adapter.DMSdkManager;
import com.alsatro.sdk.ads.config.InternalAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.tradplus.ads.base.adapter.banner.TPBannerAdImpl;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class TPBannerAd extends TPBannerAdapter {

    /**
     * Added to the front of every log line written under the BX_SDK_ADS tag.
     */
    public final String logPrefix = "TradPlus-Banner->";
    public String placementCode;
    /**
     * Becomes true only after a successful bid with a non-null ad and a listener. It gates
     * loadCustomAd and is reset by onAdClose and clean.
     */
    public boolean adLoaded;
    /**
     * Kept in a field so the asynchronous load callbacks and reportError can reach it after
     * getC2SBidding has returned.
     */
    public OnC2STokenListener tokenListener;
    public BXTemplateAd templateAd;

    @Override
    public void getC2SBidding(final Context context, Map<String, Object> localMap, Map<String, String> serverExtra, OnC2STokenListener listener) {
        // Stored before anything else so that reportError in the else branch and the catch block
        // can still report the failure.
        tokenListener = listener;
        try {
            Log.i("BX_SDK_ADS", logPrefix + "发起bidding竞价请求,serverExtra =" + (serverExtra == null ? "" : serverExtra.toString())
                    + " ,\nlocalExtra = " + (localMap == null ? "" : localMap.toString()));
            // A missing "placementId" key, or a null serverExtra, ends the bid with REQUEST_FAILED
            // through reportError.
            if (serverExtra != null && serverExtra.containsKey("placementId")) {
                placementCode = serverExtra.get("placementId");
                Log.i("BX_SDK_ADS", logPrefix + "codeId = " + placementCode);
                DMSdkManager.getInstance().initSdk(context, localMap);
                InternalAdConfig adConfig = InternalAdConfig.create(placementCode, "tradplus");
                BlueXSdk.getInstance().loadBannerAd(context, adConfig, new BXBannerAdListener() {

                    @Override
                    public void onSuccess(BXTemplateAd ad) {
                        // If the ad or the listener is null, nothing is reported and adLoaded
                        // stays false, so a later loadCustomAd does nothing.
                        if (ad != null && tokenListener != null) {
                            templateAd = ad;
                            double price = ad.getBidPrice();
                            // Produces a result map such as {"ecpm": 1.5} when the ad bids 1.5.
                            Map<String, Object> extraMap = new HashMap<>();
                            extraMap.put("ecpm", price);
                            tokenListener.onC2SBiddingResult(extraMap);
                            //设置一个广告标志位,用于竞价成功后，是否需要再次请求广告接口
                            adLoaded = true;
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String msg ) {
                        if (tokenListener != null) {
                            // Appending "" turns the int error code into its decimal text, which
                            // is the form the listener expects.
                            tokenListener.onC2SBiddingFailed(errCode + "", msg);
                        }
                    }
                });
            } else {
                reportError("服务端配置为空,无法获取广告位Id");
            }
        } catch (Throwable e) {
            // Any throwable raised by initSdk, config creation or the load call becomes a bidding
            // failure.
            reportError("广告请求异常 : " + e);
        }
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localMap, Map<String, String> serverExtra) {
        // Without a won bid, a listener and a stored ad, this returns with no load callback at
        // all.
        if (adLoaded && mLoadAdapterListener != null && templateAd != null) {
            try {
                // The win is reported to BlueX with the ad's own bid price once TradPlus loads
                // this ad as the auction winner, not when the ad is shown.
                templateAd.biddingSuccess(templateAd.getBidPrice());
                // Only the banner's template view is handed to TradPlus; the first argument is
                // null.
                TPBannerAdImpl adImpl = new TPBannerAdImpl(null, templateAd.getTemplateView());
                // The listener is attached before loadAdapterLoaded so that events after display
                // are forwarded.
                templateAd.setTemplateAdListener(new BXTemplateAd.AdListener() {

                    @Override
                    public void onAdShow() {
                        if (adImpl != null) {
                            adImpl.adShown();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (adImpl != null) {
                            adImpl.adClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Clearing the flag means a later loadCustomAd with no new bid does
                        // nothing. The ad itself is destroyed only in clean.
                        adLoaded = false;
                        if (adImpl != null) {
                            adImpl.adClosed();
                        }
                    }
                });
                mLoadAdapterListener.loadAdapterLoaded(adImpl);
            } catch (Throwable e) {
                ErrorLogger.log(logPrefix + "竞价完成,处理广告请求成功回调时出现异常 : ", e);
                if (mLoadAdapterListener != null) {
                    // A failure while handing over the ad is reported as a load failure with the
                    // REQUEST_FAILED code and the exception text.
                    TPError tpError = new TPError("Third-party network failed to provide an ad.");
                    tpError.setErrorCode(String.valueOf(BxErrorCode.REQUEST_FAILED.getCode()));
                    tpError.setErrorMessage("处理广告请求成功回调时出现异常 : " + e);
                    mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        }
    }

    /**
     * C2s竞价失败回调 通知失败结果  Loss Notification
     */
    @Override
    public void setLossNotifications(String winPrice, String price, String reason) {
        // The base class is notified first, and the forwarding to BlueX below cannot throw past
        // the catch.
        super.setLossNotifications(winPrice, price, reason);
        try {
            // An empty price is skipped. A non-numeric price throws NumberFormatException, which
            // is caught and logged. For example, "2.35" reaches biddingFailed as 2.35, with 0 as
            // the second argument.
            if (templateAd != null && !TextUtils.isEmpty(winPrice)) {
                templateAd.biddingFailed(Double.valueOf(winPrice), 0);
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
        // Nulling the ad after destroy makes later loss notifications and loadCustomAd calls skip
        // it.
        adLoaded = false;
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }
    }

    /**
     * Logs the message and ends the bid with the REQUEST_FAILED code as text, provided a listener
     * has been stored.
     */
    public final void reportError(String msg) {
        Log.e("BX_SDK_ADS", logPrefix + msg);
        if (tokenListener != null) {
            tokenListener.onC2SBiddingFailed(String.valueOf(BxErrorCode.REQUEST_FAILED.getCode()), msg);
        }
    }
}
