/*
 * Declares the events one ad reports across its life, from load through show, click, video
 * playback, CTA and end card to close; setTracker picks the chain they are sent on.
 */
package com.alsatro.sdk.metrics;

import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.tracking.AdCloseInfo;

/**
 * Lifecycle events of one ad, sent on its chain tracker.
 */
public interface AdChainMetrics {
    void setTracker(AdChainTracker tracker);

    void onLoadStart();

    void onLoadSuccess();

    void onCacheLoadSuccess();

    void onLoadFail(String stage, AdError error);

    void onShowStart();

    void onShowSuccess();

    void onShowFail(AdError error);

    void onAdViewAppear();

    void onAdClose(long duration);

    /**
     * The detailed close adds whether the close button was tapped before expanding, and a close
     * info record.
     */
    void onAdCloseDetailed(long duration, boolean closeBtnTapBeforeExpand, AdCloseInfo closeInfo);

    void onClickStart(boolean clickStarted);

    void onClickSuccess(String clickUrl);

    void onClickFail(String clickType, AdError error);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onCtaShow(String ctaStage, boolean bannerShow, String bannerPosition, int animDuration);

    void onEndCardShow(int endCardIndex);

    void updateClickHitArea(AdData.BidResponse.SeatBid.Bid bid);
}
