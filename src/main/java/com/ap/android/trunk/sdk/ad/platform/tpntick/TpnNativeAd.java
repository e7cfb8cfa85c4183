/*
 * Native ad adapter over AdNativeWrapBase. Events from the TickTracker in nativeAd reach the base
 * class through the static access$ methods, and TpnNativeAd$1 calls three of them directly. The
 * lifecycle, binding and asset getters (title, description, action text, icon, image, screenshot,
 * video controller, video type) are each one JniLib1729765002 call whose result is cast to the
 * declared type.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.nativ.AdNativeWrapBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public final class TpnNativeAd extends AdNativeWrapBase {
	/**
	 * Field initializers run after the superclass constructor, so hashCode is called on a partly
	 * built object; the appended number ties the tag to this instance.
	 */
	private final String tag = StringHelper.bytesToString(new byte[]{}, new byte[]{}) + hashCode();
	/**
	 * Starts empty; realBindAdToView has a parameter of the same name, so inside that method the
	 * field is reachable only as this.clickViews.
	 */
	private List<View> clickViews = new ArrayList<>();
	private TickTracker nativeAd;

	static void access$34300(TpnNativeAd ad) {
		ad.callbackThirdAdFillAndLoadSuccess(null);
	}

	static void access$34400(TpnNativeAd ad, String s) {
		ad.callbackAdRequestOrLoadFailed(null, s, true);
	}

	static void access$34500(TpnNativeAd ad) {
		ad.callbackAdClicked(null);
	}

	/**
	 * Forwards s as the exposure failure message, the same shape as the s in
	 * TpnNativeAd$1.onShowError.
	 */
	static void access$34600(TpnNativeAd ad, String s) {
		ad.callbackAdExposureFailed(s);
	}

	static void access$34700(TpnNativeAd ad) {
		ad.callbackAdExposure(null);
	}

	@Override
	public final void createNetworkAd(AdSize adSize) throws Exception {
		JniLib1729765002.cV(this, adSize, 2119);
	}

	@Override
	public final void initSdk(String appId, String appKey, InitCallback initCallback) {
		JniLib1729765002.cV(this, appId, appKey, initCallback, 2120);
	}

	@Override
	public final void loadNetworkAd() throws Exception {
		JniLib1729765002.cV(this, 2121);
	}

	@Override
	public final void onDestroy() throws Exception {
		JniLib1729765002.cV(this, 2122);
	}

	@Override
	public final void realBindAdToView(APAdNativeAdContainer adNativeAdContainer, List<View> clickViews) throws Exception {
		// Container and the caller's click view list go to the native call; the list parameter
		// here is not the clickViews field.
		JniLib1729765002.cV(this, adNativeAdContainer, clickViews, 2123);
	}

	@Override
	public final String realGetActionText() throws Exception {
		return (String) (JniLib1729765002.cL(this, 2124));
	}

	@Override
	public final String realGetDesc() throws Exception {
		return (String) (JniLib1729765002.cL(this, 2125));
	}

	@Override
	public final Drawable realGetIcon() throws Exception {
		// A non-Drawable result fails at this cast with ClassCastException; null passes through.
		return (Drawable) (JniLib1729765002.cL(this, 2126));
	}

	@Override
	public final String realGetIconUrl() throws Exception {
		return (String) (JniLib1729765002.cL(this, 2127));
	}

	@Override
	public final String realGetImageUrl() throws Exception {
		return (String) (JniLib1729765002.cL(this, 2128));
	}

	@Override
	public final Drawable realGetScreenshot() throws Exception {
		return (Drawable) (JniLib1729765002.cL(this, 2129));
	}

	@Override
	public final String realGetTitle() throws Exception {		
		return (String) (JniLib1729765002.cL(this, 2130));
	}

	@Override
	public final APNativeVideoController realGetVideoController() throws Exception {
		return (APNativeVideoController) (JniLib1729765002.cL(this, 2131));
	}

	@Override
	public final boolean realIsVideoADType() throws Exception {
		// Boolean comes straight from cZ with no Java-side fallback.
		return (JniLib1729765002.cZ(this, 2132));
	}

}
