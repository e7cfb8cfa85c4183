/*
 * Sets up a WebView for ad pages and decides, URL by URL, whether the WebView loads a link itself
 * or hands it to another Activity. configureWebView applies fixed WebSettings, installs a
 * RenderSafeWebViewClient subclass and sets a plain WebChromeClient. In shouldOverrideUrlLoading,
 * a URL that matches none of three StringHelper prefixes is turned into an Intent in one of three
 * ways. That Intent is narrowed by restrictToBrowsable and launched through startActivityLogged
 * only if it resolves; otherwise an optional fallback URL is tried.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ap.android.trunk.sdk.ad.api.WebViewBridgeLoader;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.RenderSafeWebViewClient;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;
import com.safedk.android.utils.Logger;

public final class WebViewUtils {

    private static final String label = StringHelper.bytesToString(new byte[] {}, new byte[] {});

    /**
     * The context passed here is captured by the client and used for every later launch, while
     * package lookups use the WebView's own context.
     */
    public static void configureWebView(Context context, WebView webView,
                                        WebViewBridgeLoader.StringCallback messageHandler) {
        // Any Exception thrown during setup is swallowed by the empty catch below, so later steps
        // are skipped with no signal to the caller.
        try {
            final WebSettings settings = webView.getSettings();

            // if use https
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // js can create a new window
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // A wide viewport together with overview mode lays the page out at its declared width
            // and zooms out to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(false);
            // 开启 DOM storage API 功能
            settings.setDomStorageEnabled(true);
            // JavaScript is on, but file access, file-URL access and universal access from file
            // URLs are off, so page scripts cannot reach local files through file URLs.
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setSavePassword(false);
            // WebViewClient允许我们在WebView中处理各种请求事件
            webView.setWebViewClient(new RenderSafeWebViewClient() {

                @Override
                public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Null or empty URLs go straight to the default handling at the end.
                    if (url != null && !url.equals("")) {
                        // URLs starting with one of these three prefixes are left to the WebView.
                        // The third check compares against the lower-cased URL. Every other URL is
                        // handled here and consumed with true.
                        if (!url.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))
                                && !url.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))
                                && !url.toLowerCase().startsWith(
                                StringHelper.bytesToString(new byte[] {}, new byte[] {}))) {
                            Intent intent = new Intent();
                            // Only the first branch below can fill fallbackUrl, from an extra of
                            // the parsed intent, so only that branch can reach the fallback path.
                            String fallbackUrl = "";
                            if (url.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))) {
                                try {
                                    // If parsing fails, the stack trace is printed and intent
                                    // stays the empty Intent created above, with fallbackUrl still
                                    // empty.
                                    intent = restrictToBrowsable(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                                    fallbackUrl = intent.getStringExtra(
                                            StringHelper.bytesToString(new byte[] {}, new byte[] {}));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (url.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))) {
                                try {
                                    intent = restrictToBrowsable(Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any other URL becomes an Intent that carries only the URI as
                                // data, with the same browsable restriction.
                                intent.setData(Uri.parse(url));
                                restrictToBrowsable(intent);
                            }
                            PackageManager packageManager = webView.getContext().getPackageManager();
                            boolean resolve = intent.resolveActivity(packageManager) != null;
                            // The order matters: a resolvable intent is launched first. Otherwise
                            // a non-empty fallback is tried. Otherwise nothing happens, but the
                            // URL is still consumed.
                            if (resolve) {
                                startActivityLogged(context, intent);
                            } else if (!TextUtils.isEmpty(fallbackUrl)) {
                                // If APP not install, try to open FallbackUrl
                                if (fallbackUrl.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))
                                        || fallbackUrl.startsWith(
                                        StringHelper.bytesToString(new byte[] {}, new byte[] {}))) {
                                    view.loadUrl(fallbackUrl);
                                    return true;
                                }
                                try {
                                    Intent fallbackIntent = restrictToBrowsable(Intent.parseUri(fallbackUrl, 0));
                                    resolve = fallbackIntent.resolveActivity(packageManager) != null;
                                    if (resolve) {
                                        startActivityLogged(context, fallbackIntent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Returning true keeps the WebView from loading this URL even when no
                            // Activity was started.
                            return true;
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public final void onPageStarted(WebView webView, String s, Bitmap favicon) {
                    // The body is delegated to JniLib1729765002.cV with this client, the view, the
                    // URL, the favicon and key 2476.
                    JniLib1729765002.cV(this, webView, s, favicon, 2476);
                }
            });
            // WebChromeClient会负责通知WebView一些额外的信息，比如网站地址的改变、网页标题的赋值以及console提示消息
            webView.setWebChromeClient(new WebChromeClient());
        } catch (Exception ex) { /** don't care */ }
    }

    /**
     * Changes the given Intent in place and returns it, which is why the call in the last branch
     * can ignore the result. Clearing component and selector forces implicit matching, and the
     * added category limits matches to activities that declare themselves browsable.
     */
    private static Intent restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    private static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // launched.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ap/android/trunk/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        CoreUtils.startActivity(context, intent);
    }

    public WebViewUtils() {
        JniLib1729765002.cV(this, 2477);
    }
}
