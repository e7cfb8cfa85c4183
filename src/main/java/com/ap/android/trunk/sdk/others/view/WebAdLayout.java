/*
 * Builds and shows an interstitial that loads a page in a WebView with a close button and a title,
 * for an ad id, a url and an InterstitialCallback given at construction. The static access$
 * methods let other classes in the package reach titleView, handler and callback, call dismiss,
 * and hide the close button. createAdResult builds a ClickInfo from a view and a rectangle; it is
 * static, so it needs no layout instance. Construction, show, dismiss, release and both createView
 * overloads hand their work to JniLib1729765002 calls.
 */
package com.ap.android.trunk.sdk.others.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.api.WebViewBridgeLoader;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.ap.android.trunk.sdk.ad.utils.AdViewBinder;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class WebAdLayout {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private Handler handler;
    public Context context;
    public View rootView;
    public ImageView closeButton;
    public TextView titleView;
    private InterstitialCallback callback;
    public WebView webView;
    public String adId;
    private String url;

    static TextView access$34300(WebAdLayout layout) {
        return layout.titleView;
    }

    static Handler access$34400(WebAdLayout layout) {
        return layout.handler;
    }

    static void access$34500(WebAdLayout layout) {
        layout.dismiss();
    }

    static InterstitialCallback access$34600(WebAdLayout layout) {
        return layout.callback;
    }

    /**
     * GONE rather than INVISIBLE means the button also stops taking layout space; while
     * closeButton is still null, this does nothing.
     */
    static void access$34700(WebAdLayout layout) {
        ImageView closeButton = layout.closeButton;
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    private View createView(Context context, ViewGroup group, WebViewBridgeLoader
            .StringCallback callback) {
        return (View) JniLib1729765002.cL(this, context, group, callback, 4628);
    }

    private View createView(ViewGroup group, AdViewBinder binder, WebViewBridgeLoader
            .StringCallback callback) {
        return (View) JniLib1729765002.cL(this, group, binder, callback, 4629);
    }

    /**
     * The view and the x, y, width and height values go to the call in that order, and the result
     * is cast to ClickInfo.
     */
    private static ClickInfo createAdResult(View view, int x, int y, int width, int height) {
        return (ClickInfo) JniLib1729765002.cL(view, x, y, width, height, 4630);
    }

    public WebAdLayout(Context context, String adId, String url,

                       com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback callback) {
        JniLib1729765002.cV(this, context, adId, url, callback, 4627);
    }

    public final void show() {
        JniLib1729765002.cV(this, 4626);
    }

    private void dismiss() {
        JniLib1729765002.cV(this, 4631);
    }

    private void release() {
        JniLib1729765002.cV(this, 4632);
    }
}
