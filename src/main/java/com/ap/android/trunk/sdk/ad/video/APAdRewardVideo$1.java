/*
 * Listener object that ties one APAdRewardVideo to one AdVideoWrapBase and receives the
 * integration events of a video ad. Its constructor and every callback pass this and their
 * arguments to JniLib1729765002.cV. Each call uses its own key, running from 2478 to 2491, so the
 * key alone selects the handling. Apart from onAdShow, every event carries the
 * APADIntegrationHandler that raised it. The add and remove methods pass a handler the same way.
 */
package com.ap.android.trunk.sdk.ad.video;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoIntegrationListener;
import com.fort.andJni.JniLib1729765002;

final class APAdRewardVideo$1 implements AdVideoIntegrationListener {

    /**
     * These fields are package-visible, and no Java statement in this class writes them; the
     * constructor passes its arguments to cV instead.
     */
    APAdRewardVideo rewardVideo;
    AdVideoWrapBase wrapBase;

    APAdRewardVideo$1(final APAdRewardVideo rewardVideo, final AdVideoWrapBase wrapBase) {
        JniLib1729765002.cV(this, rewardVideo, wrapBase, 2491);
    }

    @Override
    public final void onAdShow() {
        // This is the only event that carries no handler argument.
        JniLib1729765002.cV(this, 2478);
    }

    @Override
    public final void onAdFill(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2479);
    }

    @Override
    public final void onAdFailed(APADIntegrationHandler handler, String message) {
        JniLib1729765002.cV(this, handler, message, 2480);
    }

    @Override
    public final void onAdClick(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2481);
    }

    @Override
    public final void onAdError(APADIntegrationHandler handler, String message) {
        JniLib1729765002.cV(this, handler, message, 2482);
    }

    @Override
    public final void onAdClose(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2483);
    }

    @Override
    public final void onAdExpose(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2484);
    }

    @Override
    public final void onAdSkip(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2485);
    }

    @Override
    public final void onAdVideoComplete(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2486);
    }

    @Override
    public final void onAdDownload(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2487);
    }

    @Override
    public final void onAdInstall(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2488);
    }

    @Override
    public final void addIntegrationHandler(APADIntegrationHandler handler) {
        // Registration and removal of handlers follow the same pattern, with keys 2489 and 2490.
        JniLib1729765002.cV(this, handler, 2489);
    }

    @Override
    public final void removeIntegrationHandler(APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, handler, 2490);
    }
}
