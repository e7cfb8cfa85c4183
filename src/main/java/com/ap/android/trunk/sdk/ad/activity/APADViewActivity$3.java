/*
 * A WebChromeClient for the ad activity that keeps the activity in val$a. Progress and title
 * updates are passed, with the instance, to JniLib1729765002.cV, so their effect is not written in
 * Java.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$3 extends WebChromeClient {
    final APADViewActivity val$a;

    APADViewActivity$3(APADViewActivity activity) {
        super();
        val$a = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        JniLib1729765002.cV(this, webView, newProgress, 158);
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        JniLib1729765002.cV(this, webView, title, 159);
    }
}
