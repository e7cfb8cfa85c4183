/*
 * Receives a bid request's outcome. A success can still hold a null or empty list, which NativeAd
 * treats as a failure.
 */
package com.alsatro.sdk.callback;

import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.proto.AdData;

import java.util.List;

/**
 * Result of a bid request: the bids of the response, or the error.
 */
public interface BidListener {
    void onError(AdError error);

    void onSuccess(List<AdData.BidResponse.SeatBid.Bid> bids);
}
