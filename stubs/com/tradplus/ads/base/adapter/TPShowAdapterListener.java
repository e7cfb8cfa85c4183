// Stand-in for the TradPlus SDK's adapter show listener (the host's side of a show).
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.common.TPError;

public interface TPShowAdapterListener {
    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdVideoError(TPError error);

    void onAdVideoStart();

    void onAdVideoEnd();

    void onReward();

    /** A splash ad's time left, in the unit its network counts in; a host may ignore it. */
    default void onTick(long timeLeft) {
    }
}
