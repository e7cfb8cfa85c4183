/*
 * Adapts a rewarded-style video ad to AdVideoWrapBase. initSdk, loadNetworkAd, realIsReady and
 * showNetworkAd each forward this object and any arguments, with their own integer, to
 * JniLib1729765002, while createNetworkAd does nothing.
 */
package com.ap.android.trunk.sdk.ad.platform.c2s.vg;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.fort.andJni.JniLib1729765002;

public class VgVideoAd extends AdVideoWrapBase {

    /**
     * Empty, so the requested AdSize is ignored by this adapter.
     */
    @Override
    public void createNetworkAd(AdSize adSize) throws Exception {

    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1693);
    }

    @Override
    public boolean realIsReady() {
        // Readiness comes straight from the boolean call on each query, with no Java-side caching.
        return JniLib1729765002.cZ(this, 1694);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 1695);
    }

    @Override
    public void initSdk(String platformId, String mediaId, InitCallback callback) {
        JniLib1729765002.cV(this, platformId, mediaId, callback, 1692);
    }

}
