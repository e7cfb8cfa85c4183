/*
 * Runs the splash display step. It clears the host container, then rejects it with error 51011 and
 * a SPLASH_CONTAINER_INVALID event if it is not visible or is shorter than 75% of the screen.
 * Otherwise it builds a SplashView, applies the splash's stored settings through
 * APAdSplash.access$37200, sizes the view to the container minus any bottom view, attaches it and
 * asks the ad wrapper to show.
 */
package com.ap.android.trunk.sdk.ad.splash;

import android.widget.LinearLayout;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.base.splash.AdSplashWrapBase;
import com.ap.android.trunk.sdk.ad.utils.ViewUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.analytics.EventReporter;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.MapUtils2;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

final class APAdSplash$1 implements Runnable {
    /**
     * The splash whose container, settings and error reporting run uses; val$a supplies the loaded
     * ad that gets shown.
     */
    APAdSplash val$b;
    APADIntegrationHandler val$a;

    APAdSplash$1(APAdSplash splash, APADIntegrationHandler handler) {
        JniLib1729765002.cV(this, splash, handler, 2276);
    }

    @Override
    public final void run() {
        // The container is cleared before any check, so a repeated run does not leave an earlier
        // SplashView underneath the new one.
        CoreUtils.removeAllViews(val$b.splashContainer);

        final boolean isMove = !ViewUtils.isViewVisible(val$b.splashContainer);
        if (isMove) {
            val$b.reportError(51011);
            EventReporter.report(EventType.SPLASH_CONTAINER_INVALID, MapUtils2.zipToMap(new String[0], new Object[]{val$b.placementId}));
        } else {
            LogUtils.i(val$b.tag, StringHelper.bytesToString(new byte[0], new byte[0]));
            int screenH = CoreUtils.getScreenHeight(APCore.getContext());
            LogUtils.i(val$b.tag, StringHelper.bytesToString(new byte[0], new byte[0]) + screenH);
            int rootH = val$b.splashContainer.getHeight();
            LogUtils.i(val$b.tag, StringHelper.bytesToString(new byte[0], new byte[0]) + rootH);
            // Minimum usable container height, truncated to int: a 2000 px screen gives 1500, so a
            // 1400 px container is rejected and a 1600 px one passes.
            int yardsticks = (int) (screenH * 0.75);
            LogUtils.i(val$b.tag, StringHelper.bytesToString(new byte[0], new byte[0]) + yardsticks);
            // 容器高度低于屏幕高度的 75% 时不展示
            boolean isError = rootH < yardsticks;
            LogUtils.i(val$b.tag, StringHelper.bytesToString(new byte[0], new byte[0]) + "true");
            if (isError) {
                LogUtils.e(val$b.tag, StringHelper.bytesToString(new byte[0], new byte[0]));
                val$b.reportError(51011);
                EventReporter.report(EventType.SPLASH_CONTAINER_INVALID, MapUtils2.zipToMap(new String[0], new Object[]{val$b.placementId}));
            } else {
                val$b.splashView = new SplashView(APCore.getContext());
                APAdSplash.access$37200(val$b, val$b.splashView);
                SplashView splashView = val$b.splashView;
                int width = val$b.splashContainer.getWidth();
                // This overwrites the height that access$37200 already reduced, so the bottom view
                // height is taken off exactly once, just below: a 1920 px container with a 200 px
                // bottom view leaves 1720.
                splashView.containerHeight = val$b.splashContainer.getHeight();
                splashView.containerWidth = width;
                if (splashView.bottomHeight > 0) {
                    splashView.containerHeight -= (float) splashView.bottomHeight;
                }
                splashView.container.setLayoutParams(new LinearLayout.LayoutParams((int) splashView.containerWidth, (int) splashView.containerHeight));
                // Only an AdSplashWrapBase ad is attached and shown; any other ad type ends the
                // run with the container left empty and no error reported.
                if (val$a.ad instanceof AdSplashWrapBase) {
                    ((AdSplashWrapBase) val$a.ad).setSplashRootView(val$b.splashView);
                    val$b.splashContainer.addView(val$b.splashView);
                    ((AdSplashWrapBase) val$a.ad).showAd();
                }
            }
        }
    }
}
