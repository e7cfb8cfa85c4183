/*
 * Banner adapter for Unity built on AdBannerWrapBase. Its init, create, load, view lookup and
 * destroy overrides each call a numbered JniLib1729765002 routine, and the Unity BannerView is
 * kept in the banner field. Three static bridges let UnityBannerAd$1 fire fill/load success, load
 * failure and click callbacks on a given instance.
 */
package com.ap.android.trunk.sdk.ad.platform.unity;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.fort.andJni.JniLib1729765002;
import com.unity3d.services.banners.BannerView;

/**
 * Method bodies run in native code; the trailing number selects the native routine.
 */
public class UnityBannerAd extends AdBannerWrapBase {
    /**
     * Private, and not set in Java code here.
     */
    private BannerView banner;

    /**
     * Called by UnityBannerAd$1 when Unity reports the banner loaded.
     */
    static void access$34300(UnityBannerAd bannerAd) {
        bannerAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    /**
     * Forwards the message with a trailing true; UnityBannerAd$1 does not call this directly.
     */
    static void access$34400(UnityBannerAd bannerAd, String message) {
        bannerAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    /**
     * Called by UnityBannerAd$1 on a banner click.
     */
    static void access$34500(UnityBannerAd bannerAd) {
        bannerAd.callbackAdClicked(null);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 2177);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2175);
    }

    @Override
    public View getAdView() throws Exception {
        return (View) JniLib1729765002.cL(this, 2176);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2178);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 2179);
    }
}
