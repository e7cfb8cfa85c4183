package com.ap.android.trunk.sdk.ad.base.nativ;

import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

/**
 * Runnable that builds a ClickInfo from the container and sends it as the render report.
 */
final class AdRenderReporter implements Runnable {
    ViewGroup group;
    AdNativeWrapBase base;


    @Override
    public final void run() {
        ClickInfo info = new ClickInfo();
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
