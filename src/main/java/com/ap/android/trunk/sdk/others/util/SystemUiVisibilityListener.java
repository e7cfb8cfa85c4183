/*
 * Reacts to system-UI visibility changes for one window. The constructor and the callback both
 * forward to JniLib1729765002, and the callback passes the new visibility bits.
 */
package com.ap.android.trunk.sdk.others.util;

import android.view.View;
import android.view.Window;

import com.fort.andJni.JniLib1729765002;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    /**
     * Package-visible window that this listener is tied to.
     */
    Window window;

    private SystemUiVisibilityListener(Window window) {
        JniLib1729765002.cV(this, window, 4827);
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        JniLib1729765002.cV(this, visibility, 4826);
    }

}
