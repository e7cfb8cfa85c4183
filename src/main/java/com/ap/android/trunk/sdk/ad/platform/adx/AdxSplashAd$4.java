/*
 * Relays the fill, load and serve results of an AdxSplashAd's native ad to JniLib1729765002.cV,
 * each with its own fixed integer.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.APNativeFitListener;
import com.fort.andJni.JniLib1729765002;

class AdxSplashAd$4 implements APNativeFitListener {
	AdxSplashAd val$a;

	AdxSplashAd$4(AdxSplashAd outer) {
		JniLib1729765002.cV(this, outer, 1025);
	}

	@Override
	public final void onAdFilled(APINativeBase ad) {
		JniLib1729765002.cV(this, ad, 1020);
	}

	@Override
	public final void onAdFillFailed(APINativeBase ad, String error) {
		JniLib1729765002.cV(this, ad, error, 1021);
	}

	@Override
	public final void onAdLoaded(APINativeBase ad) {
		JniLib1729765002.cV(this, ad, 1022);
	}

	@Override
	public final void onAdLoadFailed(APINativeBase ad, String error) {
		JniLib1729765002.cV(this, ad, error, 1023);
	}

	@Override
	public final void onAdServed(APINativeBase ad) {
		JniLib1729765002.cV(this, ad, 1024);
	}
}
