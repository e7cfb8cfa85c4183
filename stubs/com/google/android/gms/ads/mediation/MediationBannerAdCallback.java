// Stand-in for Google Mobile Ads' banner event callback (the host's side of a shown banner).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
}
