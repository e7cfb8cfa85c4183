/*
 * Keeps a static map from string keys to activities, shared by all instances and reached through
 * access$34300. The static show and finishById entry points take the same kind of key.
 * ActivityWatcher is an activity-lifecycle callback that carries a key. Its create, destroy and
 * save-state hooks pass on to JniLib1729765002, and isTargetActivity gets its boolean from
 * JniLib1729765002.cZ. Subclasses such as APInterstitialActivity$1 supply onReady and
 * onActivityReady.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.Map;

public class APInterstitialActivity extends Activity {
    private static final String KEY_ACTIVITY_ID = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String KEY_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * HashMap is not synchronized, so reads and writes stay consistent only when made from one
     * thread. The main thread, where lifecycle callbacks arrive, is one such thread.
     */
    private static final Map<String, Activity> activities = new HashMap<>();
    private String adId;

    /**
     * Returns the map as a raw Map, so callers lose the String-to-Activity typing and get back
     * Object from get.
     */
    static Map access$34300() {
        return activities;
    }

    private String getAdId() {
        return adId;
    }

    /**
     * Static and keyed by a string, so callers can show content without an activity instance.
     * finishById below takes the same kind of key.
     */
    public static final void show(Context context, String key, View contentView) {
        JniLib1729765002.cV(context, key, contentView, 240);
    }

    public static final void finishById(String key) {
        JniLib1729765002.cV(key, 241);
    }

    @Override
    public void onBackPressed() {
        JniLib1729765002.cV(this, 238);
    }

    @Override
    protected void onCreate(Bundle states) {
        JniLib1729765002.cV(this, states, 239);
    }

    /**
     * Four of the callbacks (paused, resumed, started and stopped) are empty, so only creation,
     * destruction and state saving reach the handling passed on to JniLib1729765002.
     */
    abstract static class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
        private String key;

        public ActivityWatcher(String key) {
            JniLib1729765002.cV(this, key, 234);
        }

        /**
         * Private and final, so only ActivityWatcher's own callbacks can ask whether an activity
         * is the one it waits for.
         */
        private final boolean isTargetActivity(Activity activity) {
            return JniLib1729765002.cZ(this, activity, 235);
        }

        /**
         * Package-private abstract hooks, so subclasses in this package, such as
         * APInterstitialActivity$1, can implement them.
         */
        abstract void onReady();

        abstract void onActivityReady(Activity activity);

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            JniLib1729765002.cV(this, activity, savedInstanceState, 231);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            JniLib1729765002.cV(this, activity, 232);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            JniLib1729765002.cV(this, activity, outState, 233);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}
