/*
 * Applies one fixed set of WebView settings: JavaScript and DOM storage on, zoom and saved
 * passwords off, software layer rendering, file and file-URL access off, and three JavaScript
 * interfaces removed. A null WebView is ignored. Any exception is swallowed, so a failure part way
 * leaves the earlier settings applied and the later ones not.
 */
package com.ap.android.trunk.sdk.tick.utils;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class WebViewConfigurator {
    public static void configure(WebView webView) {
        if (webView == null) {
            return;
        }

        try {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // Compatibility mode lets an HTTPS page load some HTTP content such as images while
            // still blocking riskier kinds such as scripts.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // With a wide viewport, the page lays out to its viewport meta width, and overview
            // mode starts it zoomed out to fit the screen.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setSupportZoom(false);
            settings.setSavePassword(false);
            // A software layer draws this view without hardware acceleration.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // 禁用文件访问
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);

            // 删除 JS 接口
            webView.removeJavascriptInterface(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
        }
    }

    public WebViewConfigurator() {
        JniLib1729765002.cV(this, 5656);
    }
}
