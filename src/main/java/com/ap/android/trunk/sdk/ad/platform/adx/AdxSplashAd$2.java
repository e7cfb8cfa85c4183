/*
 * Listens for show and click events of a native ad for an AdxSplashAd. Each call's arguments go to
 * JniLib1729765002.cV along with a distinct fixed integer, and the constructor sends the outer ad
 * the same way.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeEventListener;
import com.fort.andJni.JniLib1729765002;

final class AdxSplashAd$2 implements NativeEventListener {
	AdxSplashAd val$a;

	AdxSplashAd$2(AdxSplashAd outer) {
		JniLib1729765002.cV(this, outer, 1156);
	}

	@Override
	public final void onAdLoaded(APINativeBase ad) {
		JniLib1729765002.cV(this, ad, 1151);
	}

	@Override
	public final void onAdShow(String url, String packageName) {
		JniLib1729765002.cV(this, url, packageName, 1152);
	}

	/**
	 * The two Price variants add a double, which passes through unchanged as the last argument
	 * before the index.
	 */
	@Override
	public final void onAdShowPrice(String url, String packageName, double progress) {
		JniLib1729765002.cV(this, url, packageName, progress, 1153);
	}

	@Override
	public final void onAdClick(String url, String packageName) {
		JniLib1729765002.cV(this, url, packageName, 1154);
	}

	@Override
	public final void onAdClickPrice(String url, String packageName, double progress) {
		JniLib1729765002.cV(this, url, packageName, progress, 1155);
	}
}
