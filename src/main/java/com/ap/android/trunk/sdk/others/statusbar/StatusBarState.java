/*
 * Snapshot of a window's status-bar values. WindowUtils.clearImmersiveFlags fills it by writing
 * the public fields directly. The accessors are private, so code outside this class only sees the
 * fields.
 */
package com.ap.android.trunk.sdk.others.statusbar;

import com.fort.andJni.JniLib1729765002;

public final class StatusBarState {
    /**
     * Filled from ImmersiveController.getSystemUiFlags.
     */
    public int systemUiFlags;

    /**
     * WindowUtils fills this from ImmersiveController.getWindowFlags, not from a height lookup.
     */
    public int statusBarHeight;

    /**
     * Copied from the controller's cached handlerResult.
     */
    public boolean immersive;

    int insetTop;

    private int getStatusBarHeight() {
        return statusBarHeight;
    }

    private void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    private int getSystemUiFlags() {
        return systemUiFlags;
    }

    private void setSystemUiFlags(int systemUiFlags) {
        this.systemUiFlags = systemUiFlags;
    }

    private boolean isImmersive() {
        return immersive;
    }

    private void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    private int getInsetTop() {
        return insetTop;
    }

    private void setInsetTop(int insetTop) {
        this.insetTop = insetTop;
    }

    public StatusBarState() {
        // All fields hold their Java defaults (0 and false) before this call runs.
        JniLib1729765002.cV(this, 4821);
    }
}
