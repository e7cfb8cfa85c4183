// Stand-in for Google Mobile Ads' interstitial ad (an ad service, not rebuilt here): a type only;
// the code that drives it runs natively.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
