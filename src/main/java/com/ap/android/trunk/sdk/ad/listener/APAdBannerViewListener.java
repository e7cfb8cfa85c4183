/*
 * Callbacks an app implements to follow one banner view's load result, its presentation and its
 * clicks; a failed load also carries an APAdError.
 */
package com.ap.android.trunk.sdk.ad.listener;

import com.ap.android.trunk.sdk.ad.banner.APAdBannerView;
import com.ap.android.trunk.sdk.core.others.APAdError;

public interface APAdBannerViewListener {
    void onAPAdBannerViewLoadSuccess(APAdBannerView view);

    void onAPAdBannerViewLoadFail(APAdBannerView view, APAdError err);

    void onAPAdBannerViewPresentSuccess(APAdBannerView view);

    void onAPAdBannerViewClick(APAdBannerView view);
}
