/*
 * Touch listener over a touchView and a hiddenView, with a pressed flag and ad ClickInfo;
 * constructor and onTouch run through JniLib1729765002, and AdViewBinder$2$1 reads hiddenView from
 * it to show that view.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.fort.andJni.JniLib1729765002;

public final class AdViewBinder$2 implements View.OnTouchListener {
    public AdViewBinder$2(AdViewBinder this$0, View touchView, View hiddenView)
    {
        JniLib1729765002.cV(this, this$0, touchView, hiddenView, 2457);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        return JniLib1729765002.cZ(this, view, motionEvent, 2456);
    }

    boolean pressed;

    ClickInfo adData;

    AdViewBinder binder;

    View hiddenView;

    View touchView;
}
