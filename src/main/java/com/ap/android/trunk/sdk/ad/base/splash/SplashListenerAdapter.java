/*
 * Adapts SplashView's show, tick and click callbacks for a splash wrapper; each callback, like the
 * constructor, passes its arguments to JniLib1729765002.cV with a fixed integer.
 */
package com.ap.android.trunk.sdk.ad.base.splash;

import com.ap.android.trunk.sdk.ad.splash.SplashView;
import com.fort.andJni.JniLib1729765002;

final class SplashListenerAdapter implements SplashView.SplashListener {
    AdSplashWrapBase base;


    @Override
    public final void onAdShow() {
        JniLib1729765002.cV(this, 627);
    }


    @Override
    public final void onTick(int millisUntilFinished) {
        // millisUntilFinished arrives here as an int, whereas SplashAdEventListener.onSplashTick
        // takes a long.
        JniLib1729765002.cV(this, millisUntilFinished, 628);
    }


    @Override
    public final void onAdClick() {
        JniLib1729765002.cV(this, 629);
    }

    SplashListenerAdapter(AdSplashWrapBase base) {
        JniLib1729765002.cV(this, base, 630);
    }
}
