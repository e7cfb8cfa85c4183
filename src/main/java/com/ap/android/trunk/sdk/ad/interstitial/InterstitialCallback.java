/*
 * Events an interstitial loader reports to its caller: which close and click views to bind,
 * readiness, display with ClickInfo, and failure as a string.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;

import java.util.List;

public interface InterstitialCallback {
    void bindCloseView(View view);

    void bindClickViews(ViewGroup viewGroup, List<View> views);

    void onAdShown(ClickInfo clickInfo);

    void onAdReady(ClickInfo clickInfo);

    void onAdFailed(String string);
}
