/*
 * Touch listener for an InterstitialSession ad view: each touch's ClickInfo goes to the native
 * call with the receiver, alongside the session, callback and ad unit string given to the
 * constructor.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.utils.AdViewBinder;
import com.fort.andJni.JniLib1729765002;

final class InterstitialSession$2 implements AdViewBinder.AdActionListener {
    InterstitialSession session;
    InterstitialCallback callback;
    String adUnitId;

    @Override
    public final void onAdTouched(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 718);
    }

    InterstitialSession$2(InterstitialSession session, InterstitialCallback callback1, String s) {
        JniLib1729765002.cV(this, session, callback1, s, 719);
    }


}
