/*
 * Touch listener that keeps a TouchHelper and a TouchCallback; its constructor and onTouch pass
 * their arguments with a fixed number to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.MotionEvent;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

public final class TouchHelper$1 implements View.OnTouchListener {
    TouchHelper.TouchCallback callback;
    TouchHelper helper;

    public TouchHelper$1(TouchHelper helper, TouchHelper.TouchCallback callback) {
        JniLib1729765002.cV(this, helper, callback, 2387);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A true result marks the event consumed, so the view's own onTouchEvent is not called for
        // it.
        return JniLib1729765002.cZ(this, v, event, 2386);
    }
}
