/*
 * Runnable that grows a view's touch area by expandSize pixels on every side and installs it as
 * container's TouchDelegate; getHitRect is in parent coordinates, so container must be the view's
 * parent for the area to line up.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class TouchExpander implements Runnable {
    View view;
    int expandSize;
    View container;

    TouchExpander(View view, int expandSize, View container) {
        JniLib1729765002.cV(this, view, expandSize, container, 3136);
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        // For example, a hit rect of (10, 10, 50, 50) with expandSize 20 becomes (-10, -10, 70,
        // 70).
        this.view.getHitRect(rect);
        rect.top -= this.expandSize;
        rect.bottom += this.expandSize;
        rect.left -= this.expandSize;
        rect.right += this.expandSize;
        this.container.setTouchDelegate(new TouchDelegate(rect, this.view));
    }
}
