/*
 * Wraps a Google NativeAd for the native-ad wrapper contract. Loading, destruction and binding to
 * a container delegate to static JniLib1729765002 calls. So does every asset getter: title,
 * description, action text, icon, image, screenshot and video controller. NativeADListener
 * receives the loaded NativeAd along with click, failure and impression events. The nativeAd field
 * holds the ad, though no Java line here assigns it.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class NativeAD extends AdNativeWrapBase {
    /**
     * Computed once during class initialization by StringHelper.bytesToString from two fixed byte
     * arrays.
     */
    private static final String NAME = StringHelper.bytesToString(new byte[]{-98, -73, -92, -65, -90, -77, -111, -110}, new byte[]{-48, -42});
    private NativeAd nativeAd;

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 948);
    }

    @Override
    public void createNetworkAd(AdSize wrap) throws Exception {
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 949);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 950);
    }

    @Override
    public void realBindAdToView(APAdNativeAdContainer container, List<View> clickView) throws Exception {
        // The container and the click-view list go to one static call together, with no null check
        // in Java first.
        JniLib1729765002.cV(this, container, clickView, 951);
    }

    @Override
    public String realGetActionText() throws Exception {
        // Each real getter casts the static call's Object result to its declared type, so a
        // mismatched type throws ClassCastException, while null is returned as is.
        return (String) JniLib1729765002.cL(this, 952);
    }

    @Override
    public String realGetDesc() throws Exception {
        return (String) JniLib1729765002.cL(this, 953);
    }

    @Override
    public Drawable realGetIcon() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 954);
    }

    @Override
    public String realGetIconUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 955);
    }

    @Override
    public String realGetImageUrl() throws Exception {
        return (String) JniLib1729765002.cL(this, 956);
    }

    @Override
    public Drawable realGetScreenshot() throws Exception {
        return (Drawable) JniLib1729765002.cL(this, 957);
    }

    @Override
    public String realGetTitle() throws Exception {
        return (String) JniLib1729765002.cL(this, 958);
    }

    @Override
    public APNativeVideoController realGetVideoController() throws Exception {
        return (APNativeVideoController) JniLib1729765002.cL(this, 959);
    }

    @Override
    public boolean realIsVideoADType() throws Exception {
        // The boolean is returned straight from cZ with no cast, unlike the Object-returning
        // getters.
        return JniLib1729765002.cZ(this, 960);
    }

    private void reportAdEvent() {
        JniLib1729765002.cV(this, 961);
    }

    /**
     * One instance can serve both as the AdListener for events and as the OnNativeAdLoadedListener
     * for the loaded ad. Being non-static, it is tied to its NativeAD.
     */
    public class NativeADListener
            extends AdListener
            implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
            // The parameter shadows the outer nativeAd field; it is passed to the static call with
            // the receiver, not assigned here.
            JniLib1729765002.cV(this, nativeAd, 947);
        }

        @Override
        public void onAdClicked() {
            JniLib1729765002.cV(this, 944);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            JniLib1729765002.cV(this, error, 945);
        }

        @Override
        public void onAdImpression() {
            JniLib1729765002.cV(this, 946);
        }
    }
}
