/*
 * Listener for a native feed ad's fill, load and serve notifications on behalf of an AdxBanner. No
 * callback holds Java logic: each forwards this, its arguments and its own integer constant to
 * JniLib1729765002.cV, so the reaction to every event is decided by that call.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

class AdxBanner$1 implements APNativeFitListener {
    /**
     * No Java statement assigns this field; the constructor only hands the banner to the native
     * call.
     */
    AdxBanner adxBanner;

    AdxBanner$1(AdxBanner aAdxBanner) {
        JniLib1729765002.cV(this, aAdxBanner, 1001);
    }

    @Override
    public final void onAdFilled(APINativeBase aApiNativeBase) {
        JniLib1729765002.cV(this, aApiNativeBase, 996);
    }

    @Override
    public final void onAdFillFailed(APINativeBase aApiNativeBase, String aErrorMessage) {
        JniLib1729765002.cV(this, aApiNativeBase, aErrorMessage, 997);
    }

    @Override
    public final void onAdLoaded(APINativeBase aApiNativeBase) {
        JniLib1729765002.cV(this, aApiNativeBase, 998);
    }

    @Override
    public final void onAdLoadFailed(APINativeBase aApiNativeBase, String aErrorMessage) {
        JniLib1729765002.cV(this, aApiNativeBase, aErrorMessage, 999);
    }

    @Override
    public final void onAdServed(APINativeBase aApiNativeBase) {
        JniLib1729765002.cV(this, aApiNativeBase, 1000);
    }
}
