/*
 * Receives the creatives sorted from a bid response: image bids, VAST inline ads, or a failure
 * message.
 */
package com.alsatro.sdk.listener;

import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.proto.AdData;

import java.util.List;

/**
 * Result of sorting a response's bids into image and VAST creatives.
 */
public interface CreativeListener {
    void onImageLoaded(List<AdData.BidResponse.SeatBid.Bid> bids);

    void onVideoLoaded(List<VAST.Ad.InLine> inLines);

    void onFailed(String errorMessage);
}
