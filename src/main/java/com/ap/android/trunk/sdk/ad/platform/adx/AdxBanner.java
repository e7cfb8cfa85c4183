/*
 * Banner adapter on AdBannerWrapBase in which SDK init, ad creation, loading and view lookup all
 * run through JniLib1729765002 calls, each with its own integer constant. The Java side keeps the
 * native ad and its container as fields, plus static helpers for view info and the container.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.ad.platform.adx.fit.AdxNative;
import com.fort.andJni.JniLib1729765002;

public class AdxBanner extends AdBannerWrapBase {

    @Override
    public void initSdk(String aConfig, String aPlaceId, InitCallback aInitCb) {
        JniLib1729765002.cV(this, aConfig, aPlaceId, aInitCb, 1056);
    }

    private static ClickInfo resolveViewInfo(final AdxBanner banner, View view) {
        // Returns the ClickInfo that the banner's getViewInfo builds for the given view.
        return banner.getViewInfo(view);
    }

    private static ViewGroup getContainer(AdxBanner adxBanner) {
        return adxBanner.container;
    }

    private AdxNative nativeAd;

    private ViewGroup container;

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1057);
    }

    @Override
    public View getAdView() throws Exception {
        // The native result is cast to View, so any other type returned fails here with
        // ClassCastException.
        return (View) JniLib1729765002.cL(this, 1055);
    }

    @Override
    public void createNetworkAd(AdSize aSize) throws Exception {
        JniLib1729765002.cV(this, aSize, 1054);
    }
}
