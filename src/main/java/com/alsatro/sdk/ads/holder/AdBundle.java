/*
 * Carries one ad load's reporting objects, an AdChainMetrics reporter and a ResourceMetrics
 * context, together with optional VAST inline ads and OpenRTB bids; all fields are final and
 * public.
 */
package com.alsatro.sdk.ads.holder;

import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.proto.AdData;

import java.util.List;

public class AdBundle {

    public final AdChainMetrics reporter;
    /**
     * 广告数据。
     */
    public final List<VAST.Ad.InLine> inlines;
    public final List<AdData.BidResponse.SeatBid.Bid> bids;
    public final ResourceMetrics context;

    /**
     * Metrics-only form: inlines and bids are left null, so readers must null-check both lists.
     */
    public AdBundle(AdChainMetrics reporter, ResourceMetrics context) {
        this.reporter = reporter;
        this.context = context;
        this.inlines = null;
        this.bids = null;
    }

    public AdBundle(AdChainMetrics reporter, ResourceMetrics context, List<VAST.Ad.InLine> inlines, List<AdData.BidResponse.SeatBid.Bid> bids) {
        this.reporter = reporter;
        this.context = context;
        this.inlines = inlines;
        this.bids = bids;
    }
}
