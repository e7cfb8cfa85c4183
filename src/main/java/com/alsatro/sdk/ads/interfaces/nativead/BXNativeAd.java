/*
 * Exposes a native ad's bid price, lets the host report a lost bid, and releases the ad.
 */
package com.alsatro.sdk.ads.interfaces.nativead;

/**
 * A loaded native ad as the host receives it.
 */
public interface BXNativeAd {
    double getBidPrice();

    void biddingFailed(double price, int reason);

    void destroy();
}
