/*
 * Decides in native code what happens when a WebView's renderer process dies; under the
 * WebViewClient contract, returning false lets the system kill the app.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fort.andJni.JniLib1729765002;

public class RenderSafeWebViewClient extends WebViewClient {

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return JniLib1729765002.cZ(this, view, detail, 148);
    }
}
