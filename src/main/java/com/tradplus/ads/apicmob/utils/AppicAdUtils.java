/*
 * Helpers that an ad-network adapter uses to start the network SDK and report bidding results back
 * to the mediation layer. initLoad asks the init manager to start the SDK; on success it runs the
 * adapter's load on the UI thread, and on failure it wraps the SDK's code and message in a TPError
 * for the load listener. The bidding helpers turn a network price into an "ecpm" result map,
 * forward failures, and let the bidding path report "loaded" early. The helpers share no state;
 * each call works only on its arguments.
 */
package com.tradplus.ads.apicmob.utils;

import android.content.Context;
import android.util.Log;

import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.tradplus.ads.apicmob.AppicInitManager;
import com.tradplus.ads.apicmob.IAppicAdAdapter;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;

import java.util.HashMap;
import java.util.Map;

public class AppicAdUtils {


    private static final String TAG = "TradPlus-AppicAdUtils";

    /**
     * 初始化并执行广告加载
     *
     * @param context             应用上下文
     * @param localExtras         本地传递的参数
     * @param serverExtras        服务端配置参数
     * @param isBiddingAd         是否为竞价广告
     * @param onC2STokenListener  C2S竞价Token回调
     * @param iAdapter            广告适配器接口
     * @param loadAdapterListener 广告加载结果回调
     */
    public static void initLoad(Context context, Map<String, Object> localExtras, Map<String, String> serverExtras, boolean isBiddingAd, TPBaseAdapter.OnC2STokenListener onC2STokenListener, IAppicAdAdapter<TPBaseAdapter.OnC2STokenListener> iAdapter, TPLoadAdapterListener loadAdapterListener) {
        // The init callback may arrive on any thread, so the adapter's load is always moved to the
        // main thread before it runs.
        AppicInitManager.getInstance().initSDK(context, localExtras, serverExtras, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {
                // When already on the main thread, load runs at once inside the callback instead
                // of being queued behind other UI work.
                if (ThreadUtils.isMainThread()) {
                    iAdapter.load(isBiddingAd, onC2STokenListener);
                } else {
                    ThreadUtils.post2UI(() -> {
                        iAdapter.load(isBiddingAd, onC2STokenListener);
                    });
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // With a null listener an init failure is not reported anywhere.
                if (loadAdapterListener != null) {
                    // The generic text goes in first; the code and message from the init callback
                    // are then copied onto the same error.
                    TPError tpError = new TPError("Third-party network SDK failed to init");
                    tpError.setErrorCode(code);
                    tpError.setErrorMessage(msg);
                    loadAdapterListener.loadAdapterLoadFailed(tpError);
                }
            }
        });
    }

    /**
     * 通用处理竞价失败的逻辑
     *
     * @param onC2STokenListener 竞价结果回调
     * @param errorCode          错误码
     * @param errorMessage       错误信息
     */
    public static void notifyBiddingFail(TPBaseAdapter.OnC2STokenListener onC2STokenListener, String errorCode, String errorMessage) {
        if (onC2STokenListener != null) {
            onC2STokenListener.onC2SBiddingFailed(errorCode, errorMessage);
        }
    }

    /**
     * 封装竞价广告的结果回调
     *
     * @param onC2STokenListener 竞价结果回调
     * @param ad                  广告实例
     */
    public static void notifyBiddingSuccess(TPBaseAdapter.OnC2STokenListener onC2STokenListener, APAdBannerView ad) {
        // With a null ad the listener gets neither a success nor a failure call.
        if (ad != null) {
            notifyBiddingSuccess(onC2STokenListener, ad.getECPM());
        }
    }

    /**
     * 封装竞价广告的结果回调
     *
     * @param onC2STokenListener 竞价结果回调
     * @param price                 广告价格
     */
    public static void notifyBiddingSuccess(TPBaseAdapter.OnC2STokenListener onC2STokenListener, int price) {
        if (onC2STokenListener != null) {
            Map<String, Object> bidResult = new HashMap<>();
            // Division by 100.0 keeps the fraction: a price of 1250 gives an ecpm of 12.5, while
            // integer division would give 12.
            double ecpm = price / 100.0;
            bidResult.put("ecpm", ecpm);
            onC2STokenListener.onC2SBiddingResult(bidResult);
            // The logged ecpm is read back from the map, so it shows exactly what the listener
            // received.
            Log.i(TAG, "notifyBiddingSuccess: bidPrice=" + price + ", ecpm=" + bidResult.get("ecpm"));
        }
    }

    /**
     * 判断是否为竞价广告且已加载成功
     *
     * @param onC2STokenListener  C2S竞价Token回调
     * @param isBiddingAd         是否为竞价广告
     * @param loadAdapterListener 广告加载结果回调
     * @return true如果是竞价广告且已加载成功，否则false
     */
    public static boolean isBiddingLoaded(TPBaseAdapter.OnC2STokenListener onC2STokenListener, boolean isBiddingAd, TPLoadAdapterListener loadAdapterListener) {
        // Passes a null ad, so a true result reports loaded with no ad instance.
        return isBiddingLoaded(onC2STokenListener, isBiddingAd, loadAdapterListener, null);
    }

    /**
     * 判断是否为竞价广告且已加载成功
     *
     * @param onC2STokenListener  C2S竞价Token回调
     * @param isBiddingAd         是否为竞价广告
     * @param loadAdapterListener 广告加载结果回调
     * @param ad                  广告实例
     * @return true如果是竞价广告且已加载成功，否则false
     */
    public static boolean isBiddingLoaded(TPBaseAdapter.OnC2STokenListener onC2STokenListener, boolean isBiddingAd, TPLoadAdapterListener loadAdapterListener, TPBaseAd ad) {
        // True only when a bidding token listener exists and the request is a bidding one; the ad
        // itself is not inspected.
        boolean isBiddingLoaded = onC2STokenListener != null && isBiddingAd;
        // On the bidding path the load listener is told the ad loaded right away, and the caller
        // uses the true result to skip its normal load flow.
        if (isBiddingLoaded && loadAdapterListener != null) {
            loadAdapterListener.loadAdapterLoaded(ad);
        }
        return isBiddingLoaded;
    }


}
