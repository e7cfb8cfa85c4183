/*
 * Banner ad adapter built on a native ad: it keeps an FbNativeAdHelper and a BitmapLoader, and its
 * lifecycle overrides (initSdk, createNetworkAd, loadNetworkAd, onDestroy, getAdView) go to
 * JniLib1729765002. The static access$ methods let other classes in the package reach the helper
 * and loader fields and the protected callbacks of AdBannerWrapBase.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class FbBanner extends AdBannerWrapBase {
    /**
     * Returned to other classes by access$34500; no Java code in this class assigns it.
     */
    private FbNativeAdHelper helper;
    /**
     * Final and created with the banner, so access$34800 always returns this same loader, never
     * null.
     */
    private final BitmapLoader bitmapLoader = new BitmapLoader();

    static void access$34300(FbBanner banner) {
        // Reports that the network filled the request and loading has started; the null first
        // argument is passed as is.
        banner.callbackThirdAdFillAndStartLoad(null);
    }

    /**
     * Same body as access$34600: both report a load failure with the given message and true as the
     * third argument.
     */
    static void access$34400(FbBanner banner, String message) {
        banner.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static FbNativeAdHelper access$34500(FbBanner banner) {
        return banner.helper;
    }

    static void access$34600(FbBanner banner, String message) {
        banner.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34700(FbBanner banner) {
        // Reports load success on its own, while the other adapters here report fill and success
        // in one call.
        banner.callbackAdLoadSuccess(null);
    }

    static BitmapLoader access$34800(FbBanner banner) {
        return banner.bitmapLoader;
    }

    /**
     * Called by FbBanner$1.onAdClicked.
     */
    static void access$34900(FbBanner banner) {
        banner.callbackAdClicked(null);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appId, appKey, callback, 1456);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 1454);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1457);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1458);
    }

    @Override
    public View getAdView() throws Exception { return (View) JniLib1729765002.cL(this, 1455); }
}
