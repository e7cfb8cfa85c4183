/*
 * A BaseStatusBarHandler subclass whose five overrides each pass their arguments, this instance
 * and a fixed integer from 4883 to 4887 to static methods of JniLib1729765002. The Java side holds
 * no state and does no other work.
 */
package com.ap.android.trunk.sdk.others.window;

import android.app.Activity;
import android.view.Window;

import com.ap.android.trunk.sdk.others.statusbar.BaseStatusBarHandler;
import com.ap.android.trunk.sdk.others.statusbar.CompletionCallback;
import com.fort.andJni.JniLib1729765002;

public final class DarkWindowStyle extends BaseStatusBarHandler {
    @Override
    public final void applyStatusBarMode(Activity activity, CompletionCallback completionCallback) {
        // The callback is handed straight on and never invoked here, so any completion notice can
        // only come from the static call.
        JniLib1729765002.cV(this, activity, completionCallback, 4883);
    }

    @Override
    public final boolean isImmersiveWindow(Window window) {
        return JniLib1729765002.cZ(this, window, 4885);
    }

    @Override
    public final int getStatusBarHeight(Window window) {
        return JniLib1729765002.cI(this, window, 4886);
    }

    @Override
    public final void applyImmersiveMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4884);
    }

    @Override
    public final void applyFullscreenMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4887);
    }
}
