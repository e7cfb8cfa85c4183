package com.alsatro.sdk.ads.adtype.reward;

import android.app.Activity;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.util.Logger2;

import java.util.List;

/**
 * Shows a full-screen (reward or interstitial) ad. Holds only what its callers call so far: the
 * screens it starts (ads/adtype/reward/ui, interstitial) are not in the build yet, so a show ends
 * as a video error.
 */
public class RewardAdPlayer {

    public AdChainMetrics chainMetrics;
    public ResourceMetrics resourceMetrics;

    public void bind(AdChainMetrics chainMetrics, ResourceMetrics resourceMetrics) {
        this.chainMetrics = chainMetrics;
        this.resourceMetrics = resourceMetrics;
    }

    /**
     * A VAST video ad.
     */
    public void show(Activity activity, BXAdConfig config, List<VAST.Ad.InLine> inLines, List<AdData.BidResponse.SeatBid.Bid> bids,
                     long requestTime, double price, String rid, BXTemplateAd.BaseAdListener listener) {
        unavailable(listener);
    }

    /**
     * An HTML ad, one page per offer.
     */
    public void show(Activity activity, List<String> htmlContents, List<AdData.BidResponse.SeatBid.Bid> bids,
                     double price, String rid, BXTemplateAd.BaseAdListener listener) {
        unavailable(listener);
    }

    public void unavailable(BXTemplateAd.BaseAdListener listener) {
        Logger2.error("全屏广告页面不可用");
        if (listener != null) {
            listener.onVideoError();
        }
    }
}
