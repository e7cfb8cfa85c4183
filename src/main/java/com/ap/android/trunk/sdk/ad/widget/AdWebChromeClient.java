/*
 * Receives load progress from the dialog's WebView. It keeps the dialog in a final field, and
 * onProgressChanged forwards the view and the progress value with a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fort.andJni.JniLib1729765002;

final class AdWebChromeClient extends WebChromeClient {

    final AdDialog dialog;

    AdWebChromeClient(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        JniLib1729765002.cV(this, view, newProgress, 2548);
    }
}
