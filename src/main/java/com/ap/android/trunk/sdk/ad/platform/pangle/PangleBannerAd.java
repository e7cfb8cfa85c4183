/*
 * Adapts a Pangle express banner to the AdBannerWrapBase lifecycle. The overrides initSdk,
 * createNetworkAd, loadNetworkAd and onDestroy pass their arguments to JniLib1729765002. Native
 * code then reaches back through the static access methods. Through them it stores the FrameLayout
 * container and the TTNativeExpressAd, reads the context, and fires the base class callbacks for
 * fill, load success, click and failure. getAdView returns the stored container, so it gives null
 * until access$34300 has set one.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.banner.AdBannerWrapBase;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fort.andJni.JniLib1729765002;

// Method bodies run in native code; the static access methods are its entry points into this class.
public class PangleBannerAd extends AdBannerWrapBase {

    /**
     * View that getAdView hands out; it is written through access$34300 and read through
     * access$35200.
     */
    private FrameLayout container;
    private TTAdNative adNative;
    private AdSlot adSlot;
    private View adView;
    /**
     * Current express ad, read through access$34400 and replaced through access$34500.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Each setter accessor returns the value it stored, so one expression can both assign the
     * value and use it.
     */
    static FrameLayout access$34300(PangleBannerAd banner, FrameLayout container) {
        banner.container = container;
        return container;
    }

    static TTNativeExpressAd access$34400(PangleBannerAd banner) {
        return banner.expressAd;
    }

    static TTNativeExpressAd access$34500(PangleBannerAd banner, TTNativeExpressAd expressAd) {
        banner.expressAd = expressAd;
        return expressAd;
    }

    /**
     * Failure with the last flag true; access$34800 does exactly the same, while access$35000
     * passes false.
     */
    static void access$34600(PangleBannerAd banner, String msg) {
        banner.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void access$34700(PangleBannerAd banner) {
        banner.callbackThirdAdFillAndStartLoad(null);
    }

    static void access$34800(PangleBannerAd banner, String msg) {
        banner.callbackAdRequestOrLoadFailed(null, msg, true);
    }

    static void access$34900(PangleBannerAd banner) {
        banner.callbackAdClicked(null);
    }

    /**
     * Only failure path in this class that passes false as the last flag.
     */
    static void access$35000(PangleBannerAd banner, String msg) {
        banner.callbackAdRequestOrLoadFailed(null, msg, false);
    }

    static Context access$35100(PangleBannerAd banner) {
        return banner.getContext();
    }

    static FrameLayout access$35200(PangleBannerAd banner) {
        return banner.container;
    }

    static void access$35300(PangleBannerAd banner) {
        banner.callbackAdLoadSuccess(null);
    }

    /**
     * Needs no native call, because the container field alone is the ad view.
     */
    @Override
    public View getAdView() throws Exception {
        return container;
    }

    @Override
    public void createNetworkAd(AdSize size) throws Exception {
        JniLib1729765002.cV(this, size, 1990);
    }

    @Override
    public void initSdk(String appId, String posId, InitCallback callback) {
        JniLib1729765002.cV(this, appId, posId, callback, 1991);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 1993);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1992);
    }

}
