// Stand-in for Google Mobile Ads' adapter load callback (the host's side of an adapter's load): on
// success the host answers with the callback that the ad reports its events to.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}
