package com.ap.android.trunk.sdk.ad.base.nativ;

import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ViewInfo;
import com.fort.andJni.JniLib1729765002;

/**
 * Runnable that builds a ViewInfo from the container and sends it as the render report.
 */
final class AdRenderReporter implements Runnable {
    ViewGroup group;
    AdNativeWrapBase base;


    @Override
    public final void run() {
        ViewInfo info = new ViewInfo();
        // Width and height are read when run executes; before layout they are 0.
        info.viewWidth = group.getWidth();
        info.viewHeight = group.getHeight();
        info.touchCount = (int) group.getX();
        info.touchDuration = (int) group.getY();
        base.reportAdRender(info);
    }

    AdRenderReporter(AdNativeWrapBase base, ViewGroup container) {
        JniLib1729765002.cV(this, base, container, 603);
    }
}
