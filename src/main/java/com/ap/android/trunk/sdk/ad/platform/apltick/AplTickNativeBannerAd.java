/*
 * Banner adapter whose lifecycle (SDK init, ad creation, loading, view and destroy) runs in native
 * calls. The static hooks let listener classes in the package report fill, failure, load success
 * and clicks to the base class, and reach this ad's proxy and image holder.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class AplTickNativeBannerAd extends AdBannerWrapBase {

    private AplTickNativeProxy listener;
    /**
     * One image holder per ad, created with it and never replaced.
     */
    private final AplTickImageHolder helper = new AplTickImageHolder();

    // Static hooks that give the package's listener classes access to this ad.
    static void notifyFillAndStartLoad(AplTickNativeBannerAd ad) {
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    static void notifyRequestFailed(AplTickNativeBannerAd ad, String error) {
        // Request and load failures end in the same base call with the same arguments, so the base
        // class can't tell the two stages apart.
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static AplTickNativeProxy getListener(AplTickNativeBannerAd ad) {
        return ad.listener;
    }

    static void notifyLoadFailed(AplTickNativeBannerAd ad, String error) {
        ad.callbackAdRequestOrLoadFailed(null, error, true);
    }

    static void notifyLoadSuccess(AplTickNativeBannerAd ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static AplTickImageHolder getHelper(AplTickNativeBannerAd ad) {
        return ad.helper;
    }

    static void notifyClicked(AplTickNativeBannerAd ad) {
        ad.callbackAdClicked(null);
    }

    @Override
    public void initSdk(String appID, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appID, appKey, callback, 1272);
    }

    @Override
    public void createNetworkAd(AdSize size) throws Exception {
        JniLib1729765002.cV(this, size, 1270);
    }
 
    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1274);
    }

    @Override
    public View getAdView() throws Exception {
        // The native result is cast to View; a result of any other type throws ClassCastException
        // here.
        return (View) JniLib1729765002.cL(this, 1271);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1273);
    }
    
}
