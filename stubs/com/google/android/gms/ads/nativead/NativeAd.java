// Stand-in for Google Mobile Ads' native ad (an ad service, not rebuilt here): a type and its load
// listener; the code that drives it runs natively.
package com.google.android.gms.ads.nativead;

/**
 * This stub has no asset getters such as getHeadline, which the Google Mobile Ads class declares.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
