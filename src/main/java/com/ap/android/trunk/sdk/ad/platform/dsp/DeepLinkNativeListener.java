/*
 * Receives the fill, fill-failure, load, load-failure and served callbacks of a native feed ad as
 * an APNativeFitListener. Each one hands its arguments, with this listener, to JniLib1729765002.cV
 * under its own integer, so none of the handling is written in Java.
 */
package com.ap.android.trunk.sdk.ad.platform.dsp;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

class DeepLinkNativeListener implements APNativeFitListener {
    String extra;
    DspVideoAd videoAd;

    @Override
    public final void onAdFilled(APINativeBase nativeBase){ JniLib1729765002.cV(this, nativeBase, 1725); }
    @Override
    public final void onAdFillFailed(APINativeBase nativeBase, String s){ JniLib1729765002.cV(this, nativeBase, s, 1726); }
    @Override
    public final void onAdLoaded(APINativeBase nativeBase){ JniLib1729765002.cV(this, nativeBase, 1727); }
    @Override
    public final void onAdLoadFailed(APINativeBase nativeBase, String s){ JniLib1729765002.cV(this, nativeBase, s, 1728); }
    @Override
    public final void onAdServed(APINativeBase nativeBase){ JniLib1729765002.cV( this, nativeBase, 1729); }
    /**
     * No Java statement assigns videoAd or extra; the constructor passes both arguments to cV
     * instead.
     */
    DeepLinkNativeListener (DspVideoAd dspVideoAd, String extra) { JniLib1729765002.cV(this, dspVideoAd, extra, 1730); }
}
