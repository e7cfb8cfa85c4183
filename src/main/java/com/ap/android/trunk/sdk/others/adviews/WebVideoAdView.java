/*
 * Hosts a web video ad in a WebView with a ProgressBar. The private constructor, setup,
 * handleStatus and both view lookups go through JniLib1729765002 with their own integer codes. The
 * progress helpers act directly on progressBar, which must already be set.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ap.android.trunk.sdk.ad.api.APIAD;
import com.ap.android.trunk.sdk.ad.api.APIADVideoController;
import com.fort.andJni.JniLib1729765002;

public final class WebVideoAdView {
    public static final int MODE_PROGRESS_HIDE = 10002;
    public static final int MODE_PROGRESS_SHOW = 10001;

    private View rootView;
    ProgressBar progressBar;
    private WebView webView;
    private int state;
    private APIADVideoController.Listener listener;
    private APIAD apiAd;
    private Context context;

    private WebVideoAdView(Context context,
                                  APIAD apiAd,
                                  int state,
                                  APIADVideoController.Listener listener) {
        JniLib1729765002.cV(this, context, apiAd, state, listener, 4587);
    }

    private void setup() {
        JniLib1729765002.cV(this, 4589);
    }

    private void handleStatus(int mode) {
        JniLib1729765002.cV(this, mode, 4590);
    }

    private View findChildView(ViewGroup parent) {
        return (View) JniLib1729765002.cL(this, parent, 4588);
    }

    private View findProgressView(ViewGroup group) {
        return (View) JniLib1729765002.cL(this, group, 4591);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Makes the bar visible again on every update, so a later progress value undoes an earlier
     * hide.
     */
    private static void updateProgress(WebVideoAdView view, int progress) {
        view.progressBar.setVisibility(View.VISIBLE);
        view.progressBar.setProgress(progress);
    }

    /**
     * Same effect as hideProgressBar, but applied to a given instance instead of this.
     */
    private static void hideProgress(WebVideoAdView view) {
        view.progressBar.setVisibility(View.GONE);
    }
}
