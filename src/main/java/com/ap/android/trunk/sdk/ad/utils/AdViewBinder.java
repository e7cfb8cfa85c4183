/*
 * Binds ad views to touch handling and hands touches to AdActionListener.onAdTouched as a
 * ClickInfo. Callers build it with the ad title, description and listener, then call bind with the
 * ad's view. Private helpers attach handling to the title and description views and to a touch
 * area with a button, alongside a readiness check. All bodies run through JniLib1729765002, and
 * AdViewBinder$1 to $4 take this binder as a constructor argument.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class AdViewBinder {

    private static final String LOG_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public String description;
    public String title;
    private AdActionListener listener;

    public AdViewBinder(String adTitle, String adDesc, final AdActionListener listener) {
        JniLib1729765002.cV(this, adTitle, adDesc, listener, 2464);
    }

    private void bindClickViews(View titleView, View descText) {
        JniLib1729765002.cV(this, titleView, descText, 2465);
    }

    private void bindTouchArea(ViewGroup touchView, APIBaseAD adData, View buttonView) {
        JniLib1729765002.cV(this, touchView, adData, buttonView, 2466);
    }

    private boolean isReady() {
        return JniLib1729765002.cZ(this, 2467);
    }

    public final void bind(final View view) {
        JniLib1729765002.cV(this, view, 2463);
    }

    public interface AdActionListener {

        void onAdTouched(ClickInfo clickInfo);
    }
}
