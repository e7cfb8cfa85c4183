/*
 * Video-ad adapter built on AdVideoWrapBase. Its init, create, load, show and destroy overrides
 * each call a numbered JniLib1729765002 routine and keep the network ad in an untyped delegate
 * field. Package-level static bridges let outside code such as TpnVideoAd$1 fire the base class
 * callbacks: completion, failure, click, exposure, render, video start, fill/load success and
 * close. One bridge, access$35000, also sets the ready flag that realIsReady reports.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

/**
 * Method bodies run in native code; the trailing number selects the native routine.
 */
public class TpnVideoAd extends AdVideoWrapBase {
    private static final String adSourceKey = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String adTypeKey = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Typed as Object and private, so only native routines read or write the network ad it holds.
     */
    private Object delegate;
    /**
     * Starts false. In the Java code here, only access$35000 sets it, always to true, and nothing
     * here resets it.
     */
    private boolean ready;

    /**
     * Except where noted, each bridge calls one base-class callback with null as its argument.
     */
    static void access$34300(TpnVideoAd videoAd) {
        videoAd.callbackAdVideoComplete(null);
    }

    /**
     * Passes the message through with a trailing true.
     */
    static void access$34400(TpnVideoAd videoAd, String message) {
        videoAd.callbackAdRequestOrLoadFailed(null, message, true);
    }

    static void access$34500(TpnVideoAd videoAd) {
        videoAd.callbackAdClicked(null);
    }

    static void access$34600(TpnVideoAd videoAd) {
        videoAd.callbackAdExposure(null);
    }

    /**
     * Unlike its neighbours, this reports a render to the base class rather than calling a
     * callback method.
     */
    static void access$34700(TpnVideoAd videoAd) {
        videoAd.reportAdRender(null);
    }

    static void access$34800(TpnVideoAd videoAd) {
        videoAd.callbackAdVideoStart(null);
    }

    static void access$34900(TpnVideoAd videoAd) {
        videoAd.callbackThirdAdFillAndLoadSuccess(null);
    }

    /**
     * Always returns true after setting the flag, so the return value carries no information
     * beyond the call having run.
     */
    static boolean access$35000(TpnVideoAd videoAd) {
        videoAd.ready = true;
        return true;
    }

    static void access$35100(TpnVideoAd videoAd) {
        videoAd.callbackAdClose(null);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 2147);
    }

    /**
     * Reads the flag directly, with no native call, so it stays false until access$35000 has run
     * on this instance.
     */
    @Override
    public boolean realIsReady() {
        return this.ready;
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2146);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2148);
    }

    @Override
    public void onDestroy() throws Exception {
        JniLib1729765002.cV(this, 2149);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2150);
    }
}
