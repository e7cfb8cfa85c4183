/*
 * Receives the NativeAdEventListener callbacks for one wrapped native ad on behalf of its
 * APAdNative. Each instance pairs one APAdNative with one AdNativeWrapBase through its
 * constructor. The constructor body, like every callback here, is a single call into
 * JniLib1729765002 that passes the receiver, the callback's arguments and a distinct int. The
 * class is package-private and final, so only this package creates it.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.base.nativ.NativeAdEventListener;
import com.fort.andJni.JniLib1729765002;

final class NativeAdListenerAdapter implements NativeAdEventListener {

    /**
     * Neither field is assigned in Java; the constructor passes parent and wrapBase to
     * JniLib1729765002 together with this.
     */
    AdNativeWrapBase wrapBase;
    APAdNative adNative;

    NativeAdListenerAdapter(APAdNative parent, AdNativeWrapBase wrapBase) {
        JniLib1729765002.cV(this, parent, wrapBase, 778);
    }

    /**
     * The only callback here that takes no APADIntegrationHandler.
     */
    @Override
    public final void onAdShow() {
        JniLib1729765002.cV(this, 762);
    }

    @Override
    public final void onAdFill(APADIntegrationHandler base) {
        JniLib1729765002.cV(this, base, 763);
    }

    /**
     * Three failure callbacks, onAdFailed, onAdError and onAdFailed2, each take a message string
     * along with the handler.
     */
    @Override
    public final void onAdFailed(APADIntegrationHandler base, String msg) {
        JniLib1729765002.cV(this, base, msg, 764);
    }

    @Override
    public final void onAdClick(APADIntegrationHandler base) {
        JniLib1729765002.cV(this, base, 765);
    }

    @Override
    public final void onAdError(APADIntegrationHandler base, String msg) {
        JniLib1729765002.cV(this, base, msg, 766);
    }

    @Override
    public final void onAdClose(APADIntegrationHandler base) {
        JniLib1729765002.cV(this, base, 767);
    }

    @Override
    public final void onAdFailed2(APADIntegrationHandler base, String msg) {
        JniLib1729765002.cV(this, base, msg, 768);
    }

    /**
     * Pairs such as onAdExpose and onAdExposed, onAdClick and onAdClicked, and onAdClose and
     * onAdClosed are separate interface methods, and each gets its own int.
     */
    @Override
    public final void onAdExpose(APADIntegrationHandler base) {
        JniLib1729765002.cV(this, base, 769);
    }

    @Override
    public final void onAdSkip(APADIntegrationHandler base) {
        JniLib1729765002.cV(this, base, 770);
    }

    @Override
    public final void onAdVideoComplete(APADIntegrationHandler base) {
        JniLib1729765002.cV(this, base, 771);
    }

    @Override
    public final void onAdDownload(APADIntegrationHandler APADIntegrationHandler) {
        JniLib1729765002.cV(this, APADIntegrationHandler, 772);
    }

    @Override
    public final void onAdInstall(APADIntegrationHandler APADIntegrationHandler) {
        JniLib1729765002.cV(this, APADIntegrationHandler, 773);
    }

    @Override
    public final void onAdExposed(APADIntegrationHandler APADIntegrationHandler) {
        JniLib1729765002.cV(this, APADIntegrationHandler, 774);
    }

    @Override
    public final void onAdClicked(APADIntegrationHandler APADIntegrationHandler) {
        JniLib1729765002.cV(this, APADIntegrationHandler, 775);
    }

    @Override
    public final void onAdClosed(APADIntegrationHandler APADIntegrationHandler) {
        JniLib1729765002.cV(this, APADIntegrationHandler, 776);
    }

    @Override
    public final void onAdDownloadStart(APADIntegrationHandler APADIntegrationHandler) {
        JniLib1729765002.cV(this, APADIntegrationHandler, 777);
    }
}
