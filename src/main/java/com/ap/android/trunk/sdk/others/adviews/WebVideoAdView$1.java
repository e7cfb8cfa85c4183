/*
 * WebView client bound to a WebVideoAdView. It answers shouldOverrideUrlLoading through
 * JniLib1729765002; returning true tells WebView the app handles the URL itself.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.webkit.WebView;

import com.ap.android.trunk.sdk.core.utils.RenderSafeWebViewClient;
import com.fort.andJni.JniLib1729765002;

final class WebVideoAdView$1 extends RenderSafeWebViewClient  {
    final WebVideoAdView webVideoAdView;

    WebVideoAdView$1(WebVideoAdView webVideoAdView) {
        super();
        this.webVideoAdView = webVideoAdView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return JniLib1729765002.cZ(this, webView, url, 4585);
    }
}
