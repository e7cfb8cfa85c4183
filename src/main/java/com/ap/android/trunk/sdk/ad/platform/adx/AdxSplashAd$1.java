/*
 * Receives native-ad callbacks for an AdxSplashAd. None of the thirteen overrides does any work in
 * Java. Each one passes this, its own arguments and a distinct fixed integer to
 * JniLib1729765002.cV. The constructor does the same with the outer ad, so the reaction to every
 * event is decided outside this class.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import com.ap.android.trunk.sdk.ad.nativ.feed.APINativeBase;
import com.ap.android.trunk.sdk.ad.nativ.feed.NativeAdCallback;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class AdxSplashAd$1 implements NativeAdCallback {
	AdxSplashAd val$a;

	/**
	 * Nothing in Java assigns val$a. The outer ad is handed to cV together with 1150 instead of
	 * being stored by this body.
	 */
	AdxSplashAd$1(AdxSplashAd outer) {
		JniLib1729765002.cV(this, outer, 1150);
	}

	@Override
	public final void onAdExpose() {
		JniLib1729765002.cV(this, 1137);
	}

	@Override
	public final void onAdReady(APINativeBase ad) {
		JniLib1729765002.cV(this, ad, 1138);
	}

	@Override
	public final void onAdError(String deeplink) {
		JniLib1729765002.cV(this, deeplink, 1139);
	}

	@Override
	public final void onAdEvent(String url, String packageName) {
		JniLib1729765002.cV(this, url, packageName, 1140);
	}

	@Override
	public final void onAdEventList(String url, List<String> urls) {
		// The list reference goes to cV exactly as received, with no copy and no null check in
		// this method.
		JniLib1729765002.cV(this, url, urls, 1141);
	}

	@Override
	public final void onAdClose() {
		JniLib1729765002.cV(this, 1142);
	}

	@Override
	public final void onAdShown(APINativeBase ad) {
		JniLib1729765002.cV(this, ad, 1143);
	}

	@Override
	public final void onAdWarn(String deeplink) {
		JniLib1729765002.cV(this, deeplink, 1144);
	}

	@Override
	public final void onAdInfo(String url, String packageName) {
		JniLib1729765002.cV(this, url, packageName, 1145);
	}

	@Override
	public final void onAdInfoList(String url, List<String> urls) {
		JniLib1729765002.cV(this, url, urls, 1146);
	}

	@Override
	public final void onAdClicked(APINativeBase ad) {
		JniLib1729765002.cV(this, ad, 1147);
	}

	@Override
	public final void onAdNotice(String deeplink) {
		JniLib1729765002.cV(this, deeplink, 1148);
	}

	@Override
	public final void onAdDestroy(APINativeBase ad) {
		JniLib1729765002.cV(this, ad, 1149);
	}
}
