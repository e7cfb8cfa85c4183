/*
 * Touch listener for a view of an APIBaseAD owner; onTouch returns whatever JniLib1729765002.cZ
 * yields for the view and event, and under View.OnTouchListener a true result consumes the event.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.view.MotionEvent;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APIBaseAD$5 implements View.OnTouchListener {
    View view;
    APIBaseAD owner;

    APIBaseAD$5(APIBaseAD owner, View view) {
        JniLib1729765002.cV(this, owner, view, 376);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return JniLib1729765002.cZ(this, v, event, 375);
    }
}
