/*
 * A handler that routes all six overrides to JniLib1729765002 with this instance and ids 4869
 * through 4874. This includes the immersive and translucent variants that several sibling styles
 * do not override. No Java logic or state sits between the caller and those static calls.
 */
package com.ap.android.trunk.sdk.others.window;

import android.app.Activity;
import android.view.Window;

import com.ap.android.trunk.sdk.others.statusbar.BaseStatusBarHandler;
import com.ap.android.trunk.sdk.others.statusbar.CompletionCallback;
import com.fort.andJni.JniLib1729765002;

public class ImmersiveWindowStyle extends BaseStatusBarHandler {
    private static final String defaultTag = "";

    @Override
    public final void applyStatusBarMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4869);
    }

    @Override
    public final void applyImmersiveMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4870);
    }

    @Override
    public final boolean isImmersiveWindow(Window window) {
        // The boolean and int results are returned unchanged from the static call, with no default
        // applied here, so anything it throws reaches the caller.
        return JniLib1729765002.cZ(this, window, 4871);
    }

    @Override
    public final int getStatusBarHeight(Window window) {
        return JniLib1729765002.cI(this, window, 4872);
    }

    @Override
    public final void applyTranslucentMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4873);
    }

    @Override
    public final void applyFullscreenMode(Activity activity, CompletionCallback completionCallback) {
        JniLib1729765002.cV(this, activity, completionCallback, 4874);
    }
}
