/*
 * Touch listener for an InterstitialManager's ad view: each touch's ClickInfo goes to the native
 * call with the receiver. The constructor takes the manager, callback and ad unit string and
 * passes them on.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.utils.AdViewBinder;
import com.fort.andJni.JniLib1729765002;

final class InterstitialManager$2 implements AdViewBinder.AdActionListener {
    InterstitialManager manager;
    InterstitialCallback callback;
    String adUnitId;

    @Override
    public final void onAdTouched(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 726);
    }

    InterstitialManager$2(InterstitialManager manager1, InterstitialCallback callback1, String s) {
        JniLib1729765002.cV(this, manager1, callback1, s, 727);
    }


}
