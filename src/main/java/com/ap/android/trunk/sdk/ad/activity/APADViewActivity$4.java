/*
 * A DownloadListener that the WebView calls when a page starts a file download. Construction and
 * each download callback, including URL, user agent, disposition, MIME type and length, are passed
 * to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.webkit.DownloadListener;

import com.fort.andJni.JniLib1729765002;

final class APADViewActivity$4 implements DownloadListener {
    APADViewActivity val$a;

    APADViewActivity$4(APADViewActivity activity) {
        JniLib1729765002.cV(this, activity, 164);
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        JniLib1729765002.cV(this, url, userAgent, contentDisposition, mimetype, contentLength, 163);
    }
}
