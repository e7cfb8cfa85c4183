/*
 * Adapts a splash ad to the AdSplashWrapBase lifecycle. initSdk, loadNetworkAd, showNetworkAd,
 * getAdView and onDestroy each forward this object and any arguments, with their own integer, to
 * JniLib1729765002. createNetworkAd does nothing. The two static keys are built once, at class
 * load, by passing StringHelper.bytesToString output through SdkConfig.prefixApped.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.kwai;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class KwaiSplashAd2 extends AdSplashWrapBase {

    private Object adObject;

    /**
     * Empty, so the AdSize argument has no effect here.
     */
    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1654);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1656);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1655);
    }

    @Override
    public View getAdView() throws Exception {
        // The call's result is cast to View, so a non-View result would throw ClassCastException
        // at this point.
        return (View) JniLib1729765002.cL(this, 1652);
    }

    /**
     * Both keys are evaluated during class initialisation, so an exception in either call would
     * surface as an initialisation error of the whole class.
     */
    private static final String primaryKey = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    private static final String secondaryKey = SdkConfig.prefixApped(StringHelper.bytesToString(new byte[]{}, new byte[]{}));

    @Override
    public void initSdk(String placementId, String mediaId, final InitCallback callback) {
        JniLib1729765002.cV(this, placementId, mediaId, callback, 1653);
    }

}
