/*
 * An ImageLoader.MapCallback tied to a TpnBitmapLoader, two strings and a LoadCallback. Its
 * constructor and onLoaded each forward everything they receive, along with a fixed int, in a
 * single JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.ad.platform.tpntick;

import android.graphics.Bitmap;

import com.ap.android.trunk.sdk.core.utils.ImageLoader;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

final class TpnBitmapLoader$1 implements ImageLoader.MapCallback {
	String val$a;
	String val$b;
	TpnBitmapLoader.LoadCallback val$c;
	TpnBitmapLoader val$d;
	
	/**
	 * Parameter order differs from field order: the loader comes first here, while val$d is the
	 * last field declared.
	 */
	TpnBitmapLoader$1(TpnBitmapLoader loaderVar, String urlVar, String backVar, TpnBitmapLoader.LoadCallback callbackVar){
		JniLib1729765002.cV(this, loaderVar, urlVar, backVar, callbackVar, 2112);
	}

	@Override
	public final void onLoaded(Map<String, Bitmap> map) {
		// The map of String to Bitmap is passed on unchanged.
		JniLib1729765002.cV(this, map, 2111);
	}
}
