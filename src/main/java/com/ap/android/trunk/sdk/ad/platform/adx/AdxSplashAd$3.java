/*
 * Follows a splash view's on-screen visibility as an ExposureView.ViewShowStateListener. The
 * constructor hands the outer ad, a view and a list to JniLib1729765002.cV, matching the three
 * fields. Each visibility callback forwards its argument with its own integer.
 */
package com.ap.android.trunk.sdk.ad.platform.adx;

import android.view.View;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

final class AdxSplashAd$3 implements ExposureView.ViewShowStateListener {
	View val$a;
	List val$b;
	AdxSplashAd val$c;

	AdxSplashAd$3(AdxSplashAd outer, View view, List list) {
		JniLib1729765002.cV(this, outer, view, list, 1161);
	}

	@Override
	public final void onShown() {
		JniLib1729765002.cV(this, 1157);
	}

	@Override
	public final void onViewVisible(View view) {
		JniLib1729765002.cV(this, view, 1158);
	}

	@Override
	public final void onExposureChanged(boolean hasFocus) {
		JniLib1729765002.cV(this, hasFocus, 1159);
	}

	@Override
	public final void onHidden() {
		JniLib1729765002.cV(this, 1160);
	}
}
