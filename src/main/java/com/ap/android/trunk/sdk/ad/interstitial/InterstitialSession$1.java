/*
 * Show-state listener for an InterstitialSession: shown, visible and hidden events go to the
 * native call with the receiver, and exposure changes are ignored. Unlike InterstitialManager$1,
 * it holds no layout or present callback, only the session and its callback.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.view.View;

import com.ap.android.trunk.sdk.ad.utils.ExposureView;
import com.fort.andJni.JniLib1729765002;

final class InterstitialSession$1 implements ExposureView.ViewShowStateListener {
    InterstitialSession session;
    InterstitialCallback callback;

    @Override
    public final void onShown() {
        JniLib1729765002.cV(this, 714);
    }

    @Override
    public final void onViewVisible(View view) {
        JniLib1729765002.cV(this, view, 715);
    }

    /**
     * With no body, exposure changes never reach native code.
     */
    @Override
    public final void onExposureChanged(boolean exposed) {

    }

    @Override
    public final void onHidden() {
        JniLib1729765002.cV(this, 716);
    }

    /**
     * The session and callback go to the native call; the fields are not assigned in Java here.
     */
    InterstitialSession$1(InterstitialSession session, InterstitialCallback callback1) {
        JniLib1729765002.cV(this, session, callback1, 717);
    }


}
