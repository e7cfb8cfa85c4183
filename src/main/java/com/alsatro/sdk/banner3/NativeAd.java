/*
 * Loads a native ad through the shared bid request path: it builds one impression from the config,
 * sends it, and on success wraps the first bid in a BXNativeAd handed to the listener. The wrapper
 * reads this object's bid field, not a copy of the bid. Its price and loss report therefore follow
 * whatever that field holds. Destroying the wrapper calls release, which clears both the bid and
 * the config.
 */
package com.alsatro.sdk.banner3;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAdListener;
import com.alsatro.sdk.bidding.ImpBuilder;
import com.alsatro.sdk.callback.BidListener;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.alsatro.sdk.util.Logger2;

import java.util.List;

/**
 * 原生广告: requests bids and hands the first one to the listener as a BXNativeAd, which reports
 * a bidding loss to the bid's loss URL.
 */
public class NativeAd extends Ad {

    public final String tag = "原生->";
    public final Context context;
    public BXAdConfig adConfig;
    /**
     * The bid taken by the last successful load, replaced on each one. After release clears it,
     * the wrapper reports a price of 0 and sends no loss report.
     */
    public AdData.BidResponse.SeatBid.Bid bid;

    public NativeAd(Context context, BXAdConfig adConfig) {
        super(context);
        this.context = context;
        this.adConfig = adConfig;
    }

    @Override
    public String getLogTag() {
        return tag;
    }

    @Override
    public void release() {
        bid = null;
        adConfig = null;
    }

    /**
     * @param showImmediately whether the cache asked for the ad; a native ad has nothing to
     *                        prepare either way
     */
    public void load(BXNativeAdListener listener, boolean showImmediately) {
        sendBidRequest(context, ImpBuilder.getInstance().buildImp(adConfig), adConfig, new BidListener() {
            @Override
            public void onError(AdError error) {
                // Request errors pass straight through: the code, plus the message with any cause
                // appended by AdError.
                listener.onFailed(error.getCode(), error.getErrorMessage());
            }

            @Override
            public void onSuccess(List<AdData.BidResponse.SeatBid.Bid> bids) {
                // A null or empty bid list is a failure with AD_LOAD_FAILED (2001), not an empty
                // success. When there are several bids, only the first is used.
                if (bids == null || bids.isEmpty()) {
                    listener.onFailed(BxErrorCode.AD_LOAD_FAILED.getCode(), "广告数据为空");
                    return;
                }
                bid = bids.get(0);
                Logger2.info(tag + "广告加载成功, price: " + bid.getPrice());
                listener.onSuccess(new BXNativeAd() {
                    @Override
                    public double getBidPrice() {
                        return bid != null ? bid.getPrice() : 0;
                    }

                    @Override
                    public void biddingFailed(double price, int reason) {
                        if (bid != null) {
                            // Reports the lost auction to the bid's loss URL with the price and
                            // reason the caller passes in.
                            ThirdPartyTracker.report(bid.getLurl(), price, false, reason);
                        }
                    }

                    @Override
                    public void destroy() {
                        release();
                    }
                });
            }
        });
    }
}
