/*
 * Exposes onCallback to page JavaScript through @JavascriptInterface and holds the JsCallback that
 * receives messages; the constructor and onCallback are each one JniLib1729765002.cV call with a
 * fixed integer.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.webkit.JavascriptInterface;

import com.fort.andJni.JniLib1729765002;

public class WebViewBridge {
    JsCallback mListener;

    public WebViewBridge(JsCallback jsCallback) {
        JniLib1729765002.cV(this, jsCallback, 389);
    }

    @JavascriptInterface
    public void onCallback(String string) {
        JniLib1729765002.cV(this, string, 388);
    }

    public interface JsCallback {
        void onMessage(String webCallback);
    }
}
