/*
 * A WebView client for the ad activity that keeps URL navigation out of the WebView. For a
 * non-null, non-empty URL outside three prefixes, it builds an Intent in one of three ways:
 * parsing with URI_INTENT_SCHEME, parsing with URI_ANDROID_APP_SCHEME, or setting the URL as plain
 * data. It then narrows the intent to browsable targets and launches it externally if an activity
 * resolves. If nothing resolves, it tries an extra URL taken from the parsed intent. Page start,
 * finish, error and request interception are passed to JniLib1729765002.cV. The activity stored in
 * val$a supplies the PackageManager and is what $2$3 finishes.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ap.android.trunk.sdk.core.utils.RenderSafeWebViewClient;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$2 extends RenderSafeWebViewClient {
    final APADViewActivity val$a;

    APADViewActivity$2(APADViewActivity activity) {
        super();
        val$a = activity;
    }

    /**
     * A static bridge to the private finishActivity, for use by code outside this class.
     */
    static void access$34300(APADViewActivity$2 client) {
        client.finishActivity();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // A null URL skips all handling and goes straight to the superclass.
        if (url != null) {
            // This stays empty unless the URI_INTENT_SCHEME branch reads an extra. It is the
            // fallback target when the main intent does not resolve.
            String extraUrl = "";
            // Links outside the excluded prefixes are resolved to an intent and opened outside the WebView
            if (!url.equals("") && !url.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))
                    && !url.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {})) && !url.toLowerCase()
                    .startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))) {
                // The intent is created before parsing, so a parse that throws leaves this empty
                // intent in place rather than null, and the method still ends by returning true.
                Intent intent = new Intent();
                if (url.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))) {
                    try {
                        // URI_INTENT_SCHEME reads the whole URL as a serialized intent, including
                        // action, component, flags and extras. That is why restrictToBrowsable is
                        // applied straight away.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        restrictToBrowsable(intent);
                        // The extra is read only in this branch, after the intent has been
                        // narrowed, so extraUrl stays empty for the other two URL forms.
                        extraUrl = intent.getStringExtra(StringHelper.bytesToString(new byte[] {}, new byte[] {}));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith(StringHelper.bytesToString(new byte[] {},
                        new byte[] {}))) {
                    try {
                        // URI_ANDROID_APP_SCHEME builds the intent from an app-scheme URI. It is
                        // narrowed in the same way but supplies no fallback URL.
                        intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                        restrictToBrowsable(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other URL becomes an intent whose only content is the URL as its data.
                    intent.setData(Uri.parse(url));
                }
                PackageManager packageManager = val$a.getPackageManager();
                // resolveActivity returns null when no installed activity matches. In that case
                // the fallback URL, if there is one, is tried instead.
                if (intent.resolveActivity(packageManager) != null) {
                    // The flag is true only when the original URL starts with this prefix. The
                    // fallback path below always passes true.
                    openExternalIntent(intent,
                            url.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {})));
                } else if (!TextUtils.isEmpty(extraUrl)) {
                    // A fallback URL with either of these prefixes is handed back to the
                    // superclass instead of being launched as an intent.
                    if (extraUrl.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))
                            || extraUrl.startsWith(StringHelper.bytesToString(new byte[] {}, new byte[] {}))) {
                        return super.shouldOverrideUrlLoading(webView, extraUrl);
                    }
                    try {
                        // Any parse or resolution failure here is only logged. The URL then goes
                        // unhandled but is still consumed by the return below.
                        Intent extraIntent = Intent.parseUri(extraUrl, 0);
                        restrictToBrowsable(extraIntent);
                        if (extraIntent.resolveActivity(packageManager) != null) {
                            openExternalIntent(extraIntent, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true stops the WebView from loading the URL itself, whether or not an
                // external app was launched.
                return true;
            }
        }
        // URLs that are null, empty or match an excluded prefix are left to the superclass's
        // decision.
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Narrows a parsed intent so it can reach only activities that accept browsable links. It adds
     * the category, clears the explicit component and selector so resolution goes through intent
     * filters, and strips URI permission grants. Without this, a parsed URL could name a specific
     * component or hand URI permissions to the receiver.
     */
    private static void restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        // For example, flags 0x10000003 (new task plus read and write grants) become 0x10000000,
        // because only the four grant bits are cleared.
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
    }

    private void finishActivity() {
        JniLib1729765002.cV(this, 153);
    }

    private void openExternalIntent(Intent intent, boolean finishParent) {
        JniLib1729765002.cV(this, intent, finishParent, 154);
    }

    private void onLoadStart() {
        JniLib1729765002.cV(this, 155);
    }

    private void onLoadError() {
        JniLib1729765002.cV(this, 156);
    }

    private void onLoadFinish() {
        JniLib1729765002.cV(this, 157);
    }

    /**
     * The page lifecycle overrides below do not call the superclass in Java; they pass every
     * argument to JniLib1729765002.cV.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        JniLib1729765002.cV(this, webView, url, 149);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap facIconBitmap) {
        JniLib1729765002.cV(this, webView, url, facIconBitmap, 150);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        JniLib1729765002.cV(this, webView, request, error, 151);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // The cast requires the result of cL to be a WebResourceResponse or null. A null result
        // lets the WebView fetch the resource normally.
        return (WebResourceResponse) JniLib1729765002.cL(this, webView, request, 152);
    }
}
