/*
 * Interstitial ad built on a native-ad material and a bitmap loader. The lifecycle overrides
 * (init, create, load, show, destroy, isVideo) are delegated to JniLib1729765002. Package-level
 * callback classes report events back through the static access$ methods. Each of those methods
 * maps one event to a base-class callback or reads or writes private state. The only state kept in
 * Java is the ready flag and the references to the loader and the material.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.facebook;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.interstitial.AdInterstitialWrapBase;
import com.ap.android.trunk.sdk.others.annotation.DocumentedMarker;
import com.fort.andJni.JniLib1729765002;

@DocumentedMarker
public class FbInterstitialAd2 extends AdInterstitialWrapBase {
    // data
    private final BitmapLoader imageLoader = new BitmapLoader();

    /**
     * Starts false; realIsReady returns it unchanged.
     */
    private boolean ready;

    /**
     * Read by the callbacks through access$34600; this class never assigns it in Java, so it stays
     * null unless the delegated code sets it.
     */
    private FbNativeAdHelper material;

    // accessors used by the callback classes
    static void access$34300(FbInterstitialAd2 ad) {
        // Reports that the third-party ad filled and loading has begun, before the load result is
        // known.
        ad.callbackThirdAdFillAndStartLoad(null);
    }

    /**
     * Shares its failure report, with the flag set to true, with access$34800; the two exist as
     * separate entry points for different callers.
     */
    static void access$34500(FbInterstitialAd2 ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static FbNativeAdHelper access$34600(FbInterstitialAd2 ad) {
        return ad.material;
    }

    static void access$34700(FbInterstitialAd2 ad, ClickInfo clickInfo) {
        ad.callbackAdClose(clickInfo);
    }

    static void access$34800(FbInterstitialAd2 ad, String message) {
        ad.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34900(FbInterstitialAd2 ad, String message) {
        ad.callbackAdExposureFailed(message);
    }

    /**
     * Sets the flag that realIsReady returns and always yields true, so a caller can use it inside
     * an expression.
     */
    static boolean access$35000(FbInterstitialAd2 ad) {
        ad.ready = true;
        return true;
    }

    static void access$35100(FbInterstitialAd2 ad) {
        ad.callbackAdLoadSuccess(null);
    }

    static BitmapLoader access$35200(FbInterstitialAd2 ad) {
        return ad.imageLoader;
    }

    /**
     * NativeLoadCallback.onAdClicked calls this directly.
     */
    static void access$35300(FbInterstitialAd2 ad) {
        ad.callbackAdClicked(null);
    }

    /**
     * Exposes the base-class TAG to code outside the subclass.
     */
    static String access$35400(FbInterstitialAd2 ad) {
        return ad.TAG;
    }

    // implementation
    @Override
    public void createNetworkAd(AdSize expectSize) throws Exception {
        JniLib1729765002.cV(this, expectSize, 1471);
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    @Override
    public void initSdk(String appId, String placementId, InitCallback callback) {
        JniLib1729765002.cV(this, appId, placementId, callback, 1472);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1474);
    }

    @Override
    public boolean isVideo() {
        return JniLib1729765002.cZ(this, 1473);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1476);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1475);
    }
}
