/*
 * A handler that reports every window as not immersive and gives a status bar height of 0 without
 * any native call. Only the two apply methods forward to JniLib1729765002, with ids 4857 and 4858.
 */
package com.ap.android.trunk.sdk.others.window;

import android.app.Activity;
import android.view.Window;

import com.ap.android.trunk.sdk.others.statusbar.BaseStatusBarHandler;
import com.ap.android.trunk.sdk.others.statusbar.CompletionCallback;
import com.fort.andJni.JniLib1729765002;

public final class NoOpWindowStyle extends BaseStatusBarHandler {
    @Override
    public final void applyStatusBarMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4857);
    }

    @Override
    public final boolean isImmersiveWindow(Window window) {
        // Constant answer: the window is never inspected, and null is accepted.
        return false;
    }

    @Override
    public final int getStatusBarHeight(Window window) {
        // A fixed height of 0, whatever window is passed.
        return 0;
    }

    @Override
    public final void applyFullscreenMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4858);
    }
}
