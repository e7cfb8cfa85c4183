// Stand-in for Google Mobile Ads' mediated banner (an ad service's API): the host shows its view.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
