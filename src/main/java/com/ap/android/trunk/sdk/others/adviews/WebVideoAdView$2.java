/*
 * Chrome client bound to a WebVideoAdView. It passes each page-load progress value, from 0 to 100,
 * and the WebView to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fort.andJni.JniLib1729765002;

final class WebVideoAdView$2 extends WebChromeClient {
    final WebVideoAdView webVideoAdView;

    WebVideoAdView$2(WebVideoAdView webVideoAdView) {
        super();
        this.webVideoAdView = webVideoAdView;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        JniLib1729765002.cV(this, webView, newProgress, 4586);
    }
}
