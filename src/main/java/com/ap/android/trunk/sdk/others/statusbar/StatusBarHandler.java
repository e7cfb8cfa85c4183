/*
 * Contract for the per-device strategies that ImmersiveController.ensureHandler picks. The apply
 * methods accept an optional CompletionCallback. WindowUtils.clearImmersiveFlags calls
 * isImmersiveWindow once and caches the answer.
 */
package com.ap.android.trunk.sdk.others.statusbar;

import android.app.Activity;
import android.view.Window;

public interface StatusBarHandler {
    void resetStatusBar(Activity activity);

    void applyImmersiveMode(Activity activity, CompletionCallback callback);

    void restoreStatusBar(Activity activity);

    void applyStatusBarMode(Activity activity, CompletionCallback callback);

    void applyTranslucentMode(Activity activity, CompletionCallback callback);

    void applyFullscreenMode(Activity activity, CompletionCallback callback);

    int getSystemUiFlags(Window window);

    int getStatusBarHeight(Window window);

    boolean isImmersiveWindow(Window window);

}
