/*
 * Receives the lifecycle callbacks of every activity in the application once
 * InterstitialShortcutManager.watchActivityLifecycle registers it, and holds that manager and the
 * Application it was registered on. Created, destroyed, resumed and save-instance-state events
 * pass their arguments, each with its own fixed number, to JniLib1729765002.cV. Paused, started
 * and stopped events are ignored.
 */
package com.ap.android.trunk.sdk.ad.interstitial;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fort.andJni.JniLib1729765002;

final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

    InterstitialShortcutManager manager;
    Application application;

    ActivityWatcher(InterstitialShortcutManager manager1, Application application1) {
        // No Java line assigns manager or application, so their values can only come from this cV
        // call.
        JniLib1729765002.cV(this, manager1, application1, 748);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        JniLib1729765002.cV(this, activity, bundle, 744);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        JniLib1729765002.cV(this, activity, 745);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        JniLib1729765002.cV(this, activity, 746);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        JniLib1729765002.cV(this, activity, bundle, 747);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
