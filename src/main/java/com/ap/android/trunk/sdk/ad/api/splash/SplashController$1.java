/*
 * Shake listener that keeps a StatsInfo and a SplashController. Its constructor and onShake each
 * pass this object, their arguments and a fixed integer to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.api.splash;

import com.ap.android.trunk.sdk.ad.utils.ShakeDetector;
import com.ap.android.trunk.sdk.others.model.StatsInfo;
import com.fort.andJni.JniLib1729765002;

public final class SplashController$1 implements ShakeDetector.ShakeListener {
    StatsInfo statsInfo;
    SplashController controller;

    public SplashController$1(SplashController splashController, StatsInfo statsInfo) {
        JniLib1729765002.cV(this, splashController, statsInfo, 404);
    }

    @Override
    public final void onShake() {
        JniLib1729765002.cV(this, 403);
    }
}
