/*
 * Watches a view's window attachment for one WrapADBase. Attaching does nothing; only detaching
 * from the window forwards the view to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.ad.base;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class WrapADBase$3 implements View.OnAttachStateChangeListener {
    WrapADBase base;

    WrapADBase$3(WrapADBase base) {
        JniLib1729765002.cV(this, base, 492);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        JniLib1729765002.cV(this, view, 491);
    }
}
