/*
 * Reports an interstitial exposure from a Runnable, measuring the given view at the moment it
 * runs.
 */
package com.ap.android.trunk.sdk.ad.platform.apltick;

import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

final class ExposureRunnable implements Runnable {
    InterstitialAdListener listener;
    View view;

    ExposureRunnable(InterstitialAdListener l, View v) {
        JniLib1729765002.cV(this, l, v, 1281);
    }

    @Override
    public final void run() {
        // Width and height are 0 if the view is not laid out yet. Position is truncated into int
        // fields: X 12.7 and Y 340.9 give touchCount 12 and touchDuration 340.
        ClickInfo clickInfo = new ClickInfo();
        clickInfo.viewWidth = view.getWidth();
        clickInfo.viewHeight = view.getHeight();
        clickInfo.touchDuration = (int) view.getY();
        clickInfo.touchCount = (int) view.getX();

        listener.ad.callbackAdExposure(clickInfo);  
    }

}
