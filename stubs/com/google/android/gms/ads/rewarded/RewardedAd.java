// Stand-in for Google Mobile Ads' rewarded ad (an ad service, not rebuilt here): a type only; the
// code that drives it runs natively.
package com.google.android.gms.ads.rewarded;

/**
 * This stub is empty, unlike the Google Mobile Ads class, which has load and show.
 */
public abstract class RewardedAd {
}
