/*
 * Applies one fixed set of WebSettings to a WebView: JavaScript and DOM storage on, file and
 * file-URL access off, compatibility mode for mixed content, wide viewport with overview loading,
 * no zoom, and JavaScript allowed to open windows. Any Throwable, including one caused by a null
 * webView, is swallowed, and settings applied before the failure stay in place.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fort.andJni.JniLib1729765002;

public final class WebViewUtils {

    public static void configureWebView(WebView webView){
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setSavePassword(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDisplayZoomControls(false);
        } catch (Throwable e) {
        }
    }

    public WebViewUtils() {
        JniLib1729765002.cV(this, 3148);
    }
}
