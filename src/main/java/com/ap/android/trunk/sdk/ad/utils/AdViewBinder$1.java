/*
 * Touch listener that holds an AdViewBinder and the ad's ClickInfo; its constructor and its
 * onTouch result are both computed by calls into JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

final class AdViewBinder$1 implements View.OnTouchListener {
    AdViewBinder$1(AdViewBinder this$0, ClickInfo adData)
    {
        JniLib1729765002.cV(this, this$0, adData, 2454);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        // A true result tells Android the event was consumed, so the view's own touch handling
        // does not also get it.
        return JniLib1729765002.cZ(this, view, motionEvent, 2453);
    }

    ClickInfo adData;

    AdViewBinder binder;
}
