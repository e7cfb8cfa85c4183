/*
 * Splash countdown listener holding a PangleSplashAdapter. Tick and show events are passed to
 * JniLib1729765002.cV. A click calls the adapter's onSplashTickComplete directly in Java.
 */
package com.ap.android.trunk.sdk.ad.platform.pangle;

import com.ap.android.trunk.sdk.ad.splash.SplashView;
import com.fort.andJni.JniLib1729765002;

final class PangleSplashAdapter$1 implements SplashView.SplashListener {
    @Override
    public final void onTick(int tickMillisecond) {
        JniLib1729765002.cV(this, tickMillisecond, 2025);
    }

    @Override
    public final void onAdShow() {
        JniLib1729765002.cV(this, 2024);
    }

    @Override
    public final void onAdClick() {
        adapter.onSplashTickComplete();
    }

    PangleSplashAdapter adapter;

    PangleSplashAdapter$1(PangleSplashAdapter adapter) {
        JniLib1729765002.cV(this, adapter, 2026);
    }
}
