/*
 * The reward page forwards WebView readiness, page loads, taps and activity lifecycle to one
 * handler, which also owns the countdown.
 */
package com.alsatro.sdk.ads.ui.creative.image;

import android.webkit.WebView;

/**
 * Runs an HTML (image) ad's offers in the reward page's WebView: loading, countdown, clicks and
 * the page's lifecycle.
 */
public interface ImgCreativeHandler {

    /**
     * Takes the countdown length in milliseconds; stopCountDown cancels it.
     */
    void createCountDown(int timeMs);

    void stopCountDown();

    void onWebViewReady();

    void onPageFinished(WebView webView, String url);

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    /**
     * @return whether the handler took the close tap itself
     */
    boolean onCloseClick();

    void onWebViewClick();
}
