/*
 * Receives Unity BannerView events for a UnityBannerAd and routes them into its callbacks. A load
 * calls the fill/load-success bridge, and a click calls the click bridge. Leaving the application
 * calls callbackApplicationWillEnterBackground directly. A failed load passes the BannerErrorInfo
 * to a JniLib1729765002 routine instead of using a bridge.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import com.fort.andJni.JniLib1729765002;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

final class UnityBannerAd$1 implements BannerView.IListener {
    /**
     * Not assigned in Java code here; the constructor hands the UnityBannerAd to native routine
     * 2173.
     */
    UnityBannerAd bannerAd;

    UnityBannerAd$1(UnityBannerAd bannerAd2) {
        JniLib1729765002.cV(this, bannerAd2, 2173);
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        UnityBannerAd.access$34300(bannerAd);
    }

    @Override
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        // Only the error info is passed on; the BannerView argument is dropped.
        JniLib1729765002.cV(this, bannerErrorInfo, 2174);
    }

    @Override
    public final void onBannerClick(BannerView bannerView) {
        UnityBannerAd.access$34500(bannerAd);
    }

    @Override
    public final void onBannerLeftApplication(BannerView bannerView) {
        bannerAd.callbackApplicationWillEnterBackground();
    }
}
