/*
 * Listens for a native video ad's load, show and click events. The priced show and click variants
 * carry a double price as well. Each method passes its identifiers, any price and this listener to
 * JniLib1729765002.cV with a per-method integer.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class NativeVideoAdListenerImpl implements NativeEventListener {
    DspVideoAd videoAd;

    @Override
    public final void onAdLoaded(APINativeBase nativeBase) {
        JniLib1729765002.cV(this, nativeBase, 1890);
    }

    @Override
    public final void onAdShow(String oid, String cid) {
        JniLib1729765002.cV(this, oid, cid, 1891);
    }

    @Override
    public final void onAdShowPrice(String oid, String cid, double price) {
        // The price is passed through unchanged as a double, after the same two identifiers that
        // onAdShow sends.
        JniLib1729765002.cV(this, oid, cid, price, 1892);
    }

    @Override
    public final void onAdClick(String oid, String cid) {
        JniLib1729765002.cV(this, oid, cid, 1893);
    }

    @Override
    public final void onAdClickPrice(String oid, String cid, double price) {
        JniLib1729765002.cV(this, oid, cid, price, 1894);
    }

    NativeVideoAdListenerImpl(DspVideoAd dspNativeVideoAd)
    { JniLib1729765002.cV(this, dspNativeVideoAd, 1895); }
}
