package com.alsatro.sdk.ads.bean;

import com.alsatro.sdk.common.proto.AdData;

/**
 * The creatives of a one- or two-offer video ad. Holds only what the OM code reads so far (the
 * rest comes with the ad screens).
 */
public class MultiCreativeMaterial {

    public AdData.BidResponse.SeatBid.Bid firstAd;
    public VAST.Ad.InLine firstInLine;

    public AdData.BidResponse.SeatBid.Bid getFirstAd() {
        return firstAd;
    }

    public void setFirstAd(AdData.BidResponse.SeatBid.Bid firstAd) {
        this.firstAd = firstAd;
    }

    public VAST.Ad.InLine getFirstInLine() {
        return firstInLine;
    }

    public void setFirstInLine(VAST.Ad.InLine firstInLine) {
        this.firstInLine = firstInLine;
    }
}
