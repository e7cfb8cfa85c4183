/*
 * Follows page start, finish and load errors in the dialog's WebView, on top of
 * RenderSafeWebViewClient. The constructor stores the dialog and the WebView in final fields. Each
 * callback and private helper passes this, its arguments and its own fixed integer to
 * JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ap.android.trunk.sdk.core.utils.RenderSafeWebViewClient;
import com.fort.andJni.JniLib1729765002;

final class AdWebViewClient extends RenderSafeWebViewClient {

    final AdDialog dialog;
    final WebView webView;

    AdWebViewClient(AdDialog dialog, WebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        JniLib1729765002.cV(this, view, url, 2540);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        JniLib1729765002.cV(this, view, url, favicon, 2541);
    }

    /**
     * Platform versions before API level 23 do not call this overload, which takes
     * WebResourceRequest and WebResourceError.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        JniLib1729765002.cV(this, view, request, error, 2542);
    }

    private void onLoadStart() {
        JniLib1729765002.cV(this, 2543);
    }

    private void onLoadEnd() {
        JniLib1729765002.cV(this, 2544);
    }
}
