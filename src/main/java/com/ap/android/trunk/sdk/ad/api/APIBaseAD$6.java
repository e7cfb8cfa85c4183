/*
 * Touch listener like its sibling but also holding a ClickInfo field; onTouch returns the boolean
 * from JniLib1729765002.cZ, and a true result stops the view's own handling of that event.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.view.MotionEvent;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class APIBaseAD$6 implements View.OnTouchListener {
    ClickInfo clickInfo;
    View view;
    APIBaseAD owner;

    APIBaseAD$6(APIBaseAD owner, View view) {
        JniLib1729765002.cV(this, owner, view, 378);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return JniLib1729765002.cZ(this, v, event, 377);
    }
}
