/*
 * A TickTracker.TickListener that routes tracker events to the TpnNativeAd held in val$a. Click,
 * show and load call the native ad's static access$ methods directly, which fire the base class's
 * click, exposure and fill callbacks. The two error events carry a message and go through
 * JniLib1729765002 instead.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import com.fort.andJni.JniLib1729765002;

final class TpnNativeAd$1 implements TickTracker.TickListener {
    /**
     * Every direct forward below dereferences this inside the access method, so it must be set
     * before an event arrives or that call throws NullPointerException.
     */
    TpnNativeAd val$a;

    TpnNativeAd$1(TpnNativeAd nativeAdVar) {
        JniLib1729765002.cV(this, nativeAdVar, 2118);
    }

    @Override
    public final void onError(String s) {
    	// The error text s is passed along with this.
    	JniLib1729765002.cV(this, s, 2116);
    }

    @Override
    public final void onClick() {
    	// Maps to callbackAdClicked(null).
    	TpnNativeAd.access$34500(val$a);
    }

    @Override
    public final void onShowError(String s) {
    	// Handles show errors apart from onError, with its own fixed int.
    	JniLib1729765002.cV(this, s, 2117);
    }

    @Override
    public final void onShow() {
    	// A successful show is reported as exposure through callbackAdExposure(null).
    	TpnNativeAd.access$34700(val$a);
    }

    @Override
    public final void onLoaded() {
    	// Loaded is reported as fill plus load success in one callback.
    	TpnNativeAd.access$34300(val$a);
    }
}
