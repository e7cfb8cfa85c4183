// Stand-in for Google Mobile Ads' per-ad event callback (the host's side of a shown ad).
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
