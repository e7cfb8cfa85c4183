// Stand-in for Google Mobile Ads' mediated interstitial (an ad service's API): the host shows it.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
