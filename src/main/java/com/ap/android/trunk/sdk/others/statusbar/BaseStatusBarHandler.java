/*
 * Abstract StatusBarHandler whose constructor and mode methods forward the receiver, the arguments
 * and a fixed integer to JniLib1729765002. resetStatusBar, getSystemUiFlags and restoreStatusBar
 * are final. The four apply methods may be overridden. getStatusBarHeight and isImmersiveWindow
 * are left to subclasses.
 */
package com.ap.android.trunk.sdk.others.statusbar;

import android.app.Activity;
import android.view.Window;

import com.fort.andJni.JniLib1729765002;

// Method bodies are provided by native code.
public abstract class BaseStatusBarHandler implements StatusBarHandler {

    @Override
    public final void resetStatusBar(Activity activity) {
        // Reset and restore share one path, so changing restoreStatusBar changes both.
        restoreStatusBar(activity);
    }

    public BaseStatusBarHandler() {
        // Runs for every subclass instance before the subclass constructor body.
        JniLib1729765002.cV(this, 4818);
    }

    @Override
    public final int getSystemUiFlags(Window window) {
        return JniLib1729765002.cI(this, window, 4812);
    }

    @Override
    public void applyImmersiveMode(Activity activity, CompletionCallback callback) {
        JniLib1729765002.cV(this, activity, callback, 4813);
    }

    @Override
    public final void restoreStatusBar(Activity activity) {
        JniLib1729765002.cV(this, activity, 4814);
    }

    @Override
    public void applyStatusBarMode(Activity activity, CompletionCallback callback) {
        JniLib1729765002.cV(this, activity, callback, 4815);
    }

    @Override
    public void applyTranslucentMode(Activity activity, CompletionCallback callback) {
        JniLib1729765002.cV(this, activity, callback, 4816);
    }

    @Override
    public void applyFullscreenMode(Activity activity, CompletionCallback callback) {
        JniLib1729765002.cV(this, activity, callback, 4817);
    }

    private void applyStatusBarWithHeight(Activity activity, int height, CompletionCallback callback) {
        // Passes the height through unchanged with the callback.
        JniLib1729765002.cV(this, activity, height, callback, 4819);
    }

    private void applyFallbackMode(Activity activity, CompletionCallback callback) {
        JniLib1729765002.cV(this, activity, callback, 4820);
    }
}
