/*
 * Banner adapter on AdBannerWrapBase. Creation, SDK setup, loading and teardown are handed to
 * JniLib1729765002 calls. The static access$ methods let other classes in the package raise the
 * base class's load-success, load-failure, click and enter-background callbacks for a given
 * banner.
 */
package com.ap.android.trunk.sdk.ad.platform.uttick;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.apd.sdk.tick.ut.show.services.banners.BannerView;
import com.fort.andJni.JniLib1729765002;

public class UtTickBannerAd extends AdBannerWrapBase {
    /**
     * getAdView returns this field, and no Java method in this class assigns it, so its value
     * depends on what createNetworkAd or loadNetworkAd set.
     */
    private ViewGroup bannerContainer;
    private BannerView bannerView;
    private boolean loaded;

    // Static bridges to the base-class callbacks.
    static void access$34300(UtTickBannerAd ad) {
        ad.callbackThirdAdFillAndLoadSuccess(null);
    }

    static void access$34400(UtTickBannerAd ad, String message) {
        // The message is forwarded unchanged, with null as the first argument and true as the
        // last.
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34500(UtTickBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    static void access$34600(UtTickBannerAd ad) {
        ad.callbackApplicationWillEnterBackground();
    }

    @Override
    public void createNetworkAd(final AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2214);
    }

    @Override
    public void initSdk(String appSecret, String spotId, InitCallback callback) {
        JniLib1729765002.cV(this, appSecret, spotId, callback, 2215);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2216);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 2217);
    }

    @Override
    public View getAdView() throws Exception {
        // Returns the container rather than bannerView, so the host attaches whatever the
        // container holds.
        return bannerContainer;
    }
}
