/*
 * Banner adapter that reaches the ad network only through reflection, using class names passed
 * through SdkConfig.prefixApped. initSdk, loadNetworkAd, onDestroy and loadAdInternal go to
 * JniLib1729765002, createNetworkAd does nothing, and getAdView returns the adView field. The
 * access$ methods let other classes in the package start loadAdInternal and report
 * fill-and-success, click or failure.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class FbBannerAd extends AdBannerWrapBase {
    /**
     * Both names are computed once at class initialization, so an exception here fails the first
     * use of the class with ExceptionInInitializerError.
     */
    private static final String adClassName = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[] {}, new byte[] {}));
    private static final String listenerClassName = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[] {}, new byte[] {}));

    /**
     * getAdView returns this directly, so it is null until something assigns it.
     */
    private View adView;

    static void access$34300(FbBannerAd bannerAd) {
        bannerAd.loadAdInternal();
    }

    static void access$34400(FbBannerAd bannerAd) {
        bannerAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34500(FbBannerAd bannerAd) {
        bannerAd.callbackAdClicked(null);
    }

    static void access$34600(FbBannerAd bannerAd) {
        // Reports failure with a null message, while the other adapters pass the network's
        // message.
        bannerAd.callbackAdRequestOrLoadFailed(null, null, true);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appId, appKey, callback, 1403);
    }
    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {}
    @Override
    public View getAdView() throws Exception { return adView; }
    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1404);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1405);
    }

    private void loadAdInternal() {
        JniLib1729765002.cV(this, 1406);
    }
}
