/*
 * Tracks whether the app is in the foreground by counting started activities through one
 * ActivityLifecycleCallbacks instance. onActivityStarted raises the count; if the app was flagged
 * as background, it clears the flag and tells every registered AppRunningStateMonitor it entered
 * the foreground. onActivityStopped lowers the count; at zero it sets the flag, notifies the
 * monitors and reports APP_BACKGROUND. Monitors are kept by string id in a concurrent map.
 * getCurrentlyResumedActivity answers from a synchronized list of resumed activities and falls
 * back to ActivityHandler when the list is empty.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.analytics.EventReporter;
import com.ap.android.trunk.sdk.core.analytics.EventType;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppLifecycleTracker {
    /**
     * Hash code of the activity whose stop brought the count to zero. When an activity with the
     * same hash code starts again, onActivityStarted reports APP_FOREGROUND and sets this to -1.
     */
    private static int bkgActivityHashCode;
    private static AppKillMonitor appKillMonitor;
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final AtomicInteger startedActivityCount = new AtomicInteger(0);
    private static final AtomicBoolean isAppRunningInBackground = new AtomicBoolean(false);
    /**
     * Hash codes of activities seen in onActivityStarted. onActivityStopped decrements the counter
     * only for activities in this set, so a stop without a matching start leaves the count
     * unchanged.
     */
    private static final HashSet<Integer> startedActivityHashCodes = new HashSet<>();
    /**
     * Keyed by the id given at registration, so registering again under the same id replaces the
     * earlier monitor.
     */
    private static final Map<String, AppRunningStateMonitor> appRunningStateMonitorsMap = new ConcurrentHashMap<>();
    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        {
            JniLib1729765002.cV(this, 2722);
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            JniLib1729765002.cV(this, activity, savedInstanceState, 2717);
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + activity);
            if (activity != null) {
                // For example, the first start takes the count from 0 to 1. getAndSet(false) lets
                // only the first start after a background period notify the monitors, because
                // later starts find the flag already cleared.
                if (AppLifecycleTracker.startedActivityCount.incrementAndGet() > 0) {
                    if (AppLifecycleTracker.isAppRunningInBackground.getAndSet(false)) {
                        for (String key : AppLifecycleTracker.appRunningStateMonitorsMap.keySet()) {
                            AppRunningStateMonitor monitor = AppLifecycleTracker.appRunningStateMonitorsMap.get(key);
                            if (monitor != null) {
                                monitor.onEnterForeground();
                            }
                        }
                    }
                    // The activity that sent the app to the background is visible again.
                    if (AppLifecycleTracker.bkgActivityHashCode == activity.hashCode()) {
                        LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        EventReporter.report(EventType.APP_FOREGROUND, MapUtils2.zipToMap(new String[]{}, new Object[]{CoreUtils.getEventValue(APCore.getContext())}));
                        AppLifecycleTracker.bkgActivityHashCode = -1;
                    }
                }
                AppLifecycleTracker.startedActivityHashCodes.add(activity.hashCode());
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            JniLib1729765002.cV(this, activity, 2720);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            JniLib1729765002.cV(this, activity, 2719);
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}) + activity);
            if (activity != null) {
                // For an activity never seen starting, the counter is not touched. APP_BACKGROUND
                // is reported only if the count is already zero.
                if (!AppLifecycleTracker.startedActivityHashCodes.contains(activity.hashCode())) {
                    if (AppLifecycleTracker.startedActivityCount.get() == 0) {
                        AppLifecycleTracker.isAppRunningInBackground.set(true);
                        LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        EventReporter.report(EventType.APP_BACKGROUND, MapUtils2.zipToMap(new String[]{}, new Object[]{CoreUtils.getEventValue(APCore.getContext())}));
                    }
                    return;
                }
                // Trace: two starts give a count of 2. Stopping one gives 1 and nothing more
                // happens. Stopping the second gives 0, so the flag is set, the monitors hear
                // onEnterBackground once thanks to getAndSet(true), and this activity's hash code
                // is kept for the later foreground event.
                if (AppLifecycleTracker.startedActivityCount.decrementAndGet() <= 0) {
                    if (!AppLifecycleTracker.isAppRunningInBackground.getAndSet(true)) {
                        for (String key : AppLifecycleTracker.appRunningStateMonitorsMap.keySet()) {
                            AppRunningStateMonitor monitor = AppLifecycleTracker.appRunningStateMonitorsMap.get(key);
                            if (monitor != null) {
                                monitor.onEnterBackground();
                            }
                        }
                    }
                    AppLifecycleTracker.bkgActivityHashCode = activity.hashCode();
                    LogUtils.d(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    EventReporter.report(EventType.APP_BACKGROUND, MapUtils2.zipToMap(new String[]{}, new Object[]{CoreUtils.getEventValue(APCore.getContext())}));
                    LogUtils.i(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                }
                // Removing the hash code sends a repeated stop for the same activity through the
                // branch above, so the count cannot be lowered twice.
                AppLifecycleTracker.startedActivityHashCodes.remove(activity.hashCode());
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            JniLib1729765002.cV(this, activity, outState, 2721);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            JniLib1729765002.cV(this, activity, 2718);
        }
    };
    /**
     * Wrapped by Collections.synchronizedList; getCurrentlyResumedActivity locks on this list so
     * that its check and insert happen as one step.
     */
    private static final List<Activity> resumedActivityList = Collections.synchronizedList(new LinkedList<>());

    public interface AppKillMonitor {
        void onAppKilled();
    }

    /**
     * onActivityStarted and onActivityStopped call these once for each change between foreground
     * and background, and not again until the state flips back.
     */
    public interface AppRunningStateMonitor {
        void onEnterBackground();

        void onEnterForeground();
    }

    public AppLifecycleTracker() {
        JniLib1729765002.cV(this, 2723);
    }

    public static void track(Context context) {
        JniLib1729765002.cV(context, 2726);
    }

    public static void registerAppKillMonitor(AppKillMonitor monitor) {
        JniLib1729765002.cV(monitor, 2724);
    }

    public static void registerAppRunningStateMonitor(String id, AppRunningStateMonitor monitor) {
        JniLib1729765002.cV(id, monitor, 2725);
    }

    public static void unregisterAppRunningStateMonitor(String id) {
        JniLib1729765002.cV(id, 2727);
    }

    public static boolean isAppRunningInBackground() {
        return isAppRunningInBackground.get();
    }

    /**
     * Returns null while the background flag is set. Otherwise it returns the head of
     * resumedActivityList. When that list is empty, it uses the activity from
     * ActivityHandler.getCurrentResumedActivity and stores it at the head, so later calls skip the
     * lookup. Any exception inside yields null.
     */
    public static Activity getCurrentlyResumedActivity() {
        List<Activity> activities = AppLifecycleTracker.resumedActivityList;
        synchronized (activities) {
            try {
                if (isAppRunningInBackground()) {
                    return null;
                }
                if (activities.size() > 0) {
                    return activities.get(0);
                }
                Activity currentResumedActivity = ActivityHandler.getCurrentResumedActivity();
                if (currentResumedActivity != null) {
                    activities.add(0, currentResumedActivity);
                }
                return currentResumedActivity;
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
