/*
 * A stateless handler whose four overrides forward this instance, their arguments and ids 4879 to
 * 4882 to JniLib1729765002. It does not override the immersive or translucent variants, so those
 * fall back to BaseStatusBarHandler.
 */
package com.ap.android.trunk.sdk.others.window;

import android.app.Activity;
import android.view.Window;

import com.ap.android.trunk.sdk.others.statusbar.BaseStatusBarHandler;
import com.ap.android.trunk.sdk.others.statusbar.CompletionCallback;
import com.fort.andJni.JniLib1729765002;

public final class PlainWindowStyle extends BaseStatusBarHandler {
    @Override
    public final void applyStatusBarMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4879);
    }

    @Override
    public final boolean isImmersiveWindow(Window window) {
        // Returns the static call's boolean directly, with no null check on the window at this
        // level.
        return JniLib1729765002.cZ(this, window, 4880);
    }

    @Override
    public final int getStatusBarHeight(Window window) {
        return JniLib1729765002.cI(this, window, 4881);
    }

    @Override
    public final void applyFullscreenMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4882);
    }
}
