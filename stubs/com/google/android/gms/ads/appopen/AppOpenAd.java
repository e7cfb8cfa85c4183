// Stand-in for Google Mobile Ads' app-open ad (an ad service, not rebuilt here): a type and its
// load callback; the code that drives it runs natively.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
