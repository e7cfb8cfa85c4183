/*
 * Watches the presented SplashView, on which access$37500 registers it; attaching does nothing,
 * and detaching passes the detached view and the constant 2277 to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.splash;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APAdSplash$2 implements View.OnAttachStateChangeListener {
    APAdSplash val$a;

    APAdSplash$2(APAdSplash splash) {
        JniLib1729765002.cV(this, splash, 2278);
    }

    @Override
    public final void onViewAttachedToWindow(View v) {

    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        JniLib1729765002.cV(this, v, 2277);
    }
}
