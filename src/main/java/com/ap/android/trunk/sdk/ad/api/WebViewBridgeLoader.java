/*
 * Connects a WebView to two callback interfaces, one that receives a ClickInfo and one that
 * receives a String. load passes the context, view, URL and both callbacks, together with a fixed
 * integer, to JniLib1729765002.cV. BridgeCallback is the WebViewBridge.JsCallback that pairs a
 * WebView with a ResponseCallback.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.Context;
import android.webkit.WebView;

import com.fort.andJni.JniLib1729765002;

public final class WebViewBridgeLoader {
    public static void load(Context context, WebView webView, String url, ResponseCallback responseCallback, StringCallback blankCallback) {
        JniLib1729765002.cV(context, webView, url, responseCallback, blankCallback, 400);
    }

    public interface StringCallback {
        void onResult(String str);
    }

    public interface ResponseCallback {
        void onResponse(ClickInfo adResponse);
    }

    public static final class BridgeCallback implements WebViewBridge.JsCallback {
        private ResponseCallback callback;
        private WebView webView;

        public BridgeCallback(WebView webView, ResponseCallback responseCallback) {
            JniLib1729765002.cV(this, webView, responseCallback, 397);
        }

        @Override
        public final void onMessage(String str) {
            JniLib1729765002.cV(this, str, 396);
        }

        /**
         * Uses the same call pattern through cL. The result is cast to ClickInfo, so a returned
         * object of any other type throws ClassCastException here.
         */
        private static ClickInfo obtainBridge(WebView webView, int bridgeId, int messageType, int reqWidth, int reqHeight) {
            return (ClickInfo) JniLib1729765002.cL(webView, bridgeId, messageType, reqWidth, reqHeight, 398);
        }
    }

    public WebViewBridgeLoader() {
        JniLib1729765002.cV(this, 399);
    }
}
