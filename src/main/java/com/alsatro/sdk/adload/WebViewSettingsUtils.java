/*
 * Configures WebViews that show ads. applyAdSettings is the entry point; it calls
 * applyBaseSettings, which enables JavaScript, DOM storage and caching, fits the page to the view,
 * disables zoom, and then calls applyIframeSupport. applyIframeSupport allows mixed content and
 * third-party cookies while keeping cross-file access from file URLs off.
 */
package com.alsatro.sdk.adload;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;

public final class WebViewSettingsUtils {

    public static final String TAG = "WebViewSettingsUtils";

    /**
     * 广告 WebView 设置。
     */
    public static void applyAdSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        // getSettings is called outside the try, so only failures inside the settings calls are
        // caught and logged.
        WebSettings settings = webView.getSettings();
        try {
            applyBaseSettings(webView, settings);
        } catch (Throwable t) {
            ErrorLogger.log("WebViewSettingsUtils applyAdWebViewSettings 异常: ", t);
        }
    }

    public static void applyBaseSettings(WebView webView, WebSettings settings) {
        // An exception here stops all later settings, including the iframe setup at the end.
        try {
            // 允许JavaScript
            settings.setJavaScriptEnabled(true);
            // 关闭水平滚动条
            webView.setHorizontalScrollBarEnabled(false);

            // 使用缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // 启用DOM Storage和数据库
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // 设置默认字体大小
            settings.setTextZoom(100);

            // 适配跟 webView 大小
            settings.setLoadWithOverviewMode(true);
            // 启用 wideViewport
            settings.setUseWideViewPort(true);
            // 关闭 缩放功能
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            // Pages loaded from file URLs cannot read content from other origins.
            settings.setAllowUniversalAccessFromFileURLs(false);

            // iframe 支持：混合内容、第三方 Cookie、文件访问
            applyIframeSupport(webView, settings);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("WebView setting exception "));
        }
    }

    public static void applyIframeSupport(WebView webView, WebSettings settings) {
        if (webView == null || settings == null) {
            return;
        }
        try {
            // Compatibility mode lets an HTTPS page load some HTTP content, such as images, under
            // the platform's rules.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            if (cookieManager != null) {
                // Third-party cookies are enabled for this WebView only, so iframes served from
                // other domains can keep their cookies.
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            }
            settings.setAllowFileAccessFromFileURLs(false);
        } catch (Exception e) {
            Logger2.info(TAG + " applyIframeSupport: " + e.getMessage());
        }
    }

}
