/*
 * Runs JavaScript in a WebView, first through evaluateJavascript with a prefix built by
 * StringHelper, and through loadUrl with the bare script if that call throws. runScript does this
 * for one script and lets a loadUrl failure propagate to its caller. runScripts does it for each
 * script in order, returns early on a null WebView or an empty or null list, and swallows loadUrl
 * failures so one bad script does not stop the rest.
 */
package com.ap.android.trunk.sdk.tick.utils;

import android.webkit.WebView;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class WebViewJsHelper {
	private static void runScript(WebView webView, String script) throws Exception {
		// success turns true only when evaluateJavascript returns without throwing; the result
		// callback is null, so the script's value is not read.
		boolean success = false;
		try {
			webView.evaluateJavascript(StringHelper.bytesToString(new byte[]{}, new byte[]{}) + script, null);
			success = true;
		} catch (Throwable e) {
		}
		
		if (!success) {
			webView.loadUrl(script); // 执行失败时回退到 loadUrl
		}
	}
	
	private static void runScripts(WebView webView, String...scripts) {
		if(webView == null) {
			return;
		}
		if(scripts == null || scripts.length == 0) {
			return;
		}
		for (String script : scripts) {
			boolean success;
			try {
				byte[] data = new byte[]{33, 40, 61, 40, 56, 42, 57, 32, 59, 61, 113};
				// Set before the call so that it stays true only if evaluateJavascript does not
				// throw; the catch resets it to false.
				success = true;
				webView.evaluateJavascript(StringHelper.bytesToString(data, new byte[]{}) + script, null);
			} catch (Throwable e) {
				success = false;
			}
			if (!success) {
				try {
					webView.loadUrl(script);
				} catch (Exception e) {}
			}
		}
	}
	
	public WebViewJsHelper() {
		JniLib1729765002.cV(this, 5622);
	}
}
