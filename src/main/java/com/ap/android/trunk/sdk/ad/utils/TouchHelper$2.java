/*
 * Touch listener that keeps a TouchHelper and a TouchFilter; its constructor and onTouch pass
 * their arguments with a fixed number to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

public final class TouchHelper$2 implements View.OnTouchListener {
    TouchHelper.TouchFilter filter;
    TouchHelper helper;

    public TouchHelper$2(TouchHelper helper, TouchHelper.TouchFilter filter) {
        JniLib1729765002.cV(this, helper, filter, 2389);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A false result lets the event go on to the view's own onTouchEvent.
        return JniLib1729765002.cZ(this, view, motionEvent, 2388);
    }
}
