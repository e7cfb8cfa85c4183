/*
 * Callbacks from a feed ad to its owner: filled, loaded, served, and the two failures, each with
 * an error string.
 */
package com.ap.android.trunk.sdk.ad.nativ.feed;

public interface APNativeFitListener {
    void onAdFilled(APINativeBase ad);

    void onAdLoaded(APINativeBase ad);

    void onAdServed(APINativeBase ad);

    void onAdFillFailed(APINativeBase ad, String error);

    void onAdLoadFailed(APINativeBase ad, String error);
}
