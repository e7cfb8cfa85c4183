/*
 * Reward-video adapter that links Pangle's TTAdNative and TTRewardVideoAd to the SDK's
 * AdVideoWrapBase steps: initSdk, createNetworkAd, loadNetworkAd and showNetworkAd. Those four
 * steps are handed to JniLib1729765002.cV. The Java side keeps the ad state and a set of static
 * bridges. Package code uses them to store the loaded ad, mark it ready and fire the base class
 * callbacks for fill, load success, failure, start, exposure, click, close and complete. Each
 * callback receives null as its first argument.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fort.andJni.JniLib1729765002;

public class PangleRewardVideoAdapter extends AdVideoWrapBase {

    @Override
    public boolean realIsReady() {
        return ready;
    }

    /**
     * Starts false, and only access$35300 changes it, to true. No code in this class sets it back,
     * so realIsReady stays true after the first successful load.
     */
    private boolean ready;
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;
    private AdSlot adSlot;

    /**
     * Stores the loaded ad and returns the same object, so the caller can use the assignment as an
     * expression.
     */
    static TTRewardVideoAd access$34300(PangleRewardVideoAdapter adapter, TTRewardVideoAd ad) {
        adapter.rewardVideoAd = ad;
        return ad;
    }

    static void access$34400(PangleRewardVideoAdapter adapter) {
        adapter.callbackThirdAdFillAndStartLoad(null);
    }

    /**
     * Every failure is reported with true as the third argument to callbackAdRequestOrLoadFailed.
     */
    static void access$34500(PangleRewardVideoAdapter adapter, String message) {
        adapter.callbackAdRequestOrLoadFailed(null, message, true);
    }

    /**
     * Logs at error level through logE, passing the message and its format arguments unchanged.
     */
    static void access$34600(PangleRewardVideoAdapter adapter, String message, Object[] args) {
        adapter.logE(message, args);
    }

    static void access$34700(PangleRewardVideoAdapter adapter) {
        adapter.callbackAdVideoStart(null);
    }

    static void access$34800(PangleRewardVideoAdapter adapter) {
        adapter.callbackAdExposure(null);
    }

    static void access$34900(PangleRewardVideoAdapter adapter) {
        adapter.callbackAdClicked(null);
    }

    static void access$35000(PangleRewardVideoAdapter adapter) {
        adapter.callbackAdClose(null);
    }

    static void access$35100(PangleRewardVideoAdapter adapter) {
        adapter.callbackAdVideoComplete(null);
    }

    static TTRewardVideoAd access$35200(PangleRewardVideoAdapter adapter) {
        return adapter.rewardVideoAd;
    }

    static boolean access$35300(PangleRewardVideoAdapter adapter) {
        adapter.ready = true;
        return true;
    }

    static void access$35400(PangleRewardVideoAdapter adapter) {
        adapter.callbackAdLoadSuccess(null);
    }

    @Override
    public void initSdk(String appId, String appKey, InitCallback callback) {
        JniLib1729765002.cV(this, appId, appKey, callback, 2050);
    }

    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {
        JniLib1729765002.cV(this, adSize, 2049);
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2051);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 2052);
    }
}
