/*
 * Finds the app's Activity objects and tries to pick the one in front. getActivities walks the map
 * of records from getActivityThreadActivities, reads each record's activity through a reflected
 * field, and returns them as a list. Several strategies then choose a top activity. One takes the
 * first record whose reflected boolean is false. One matches the task top class name from
 * ActivityManager against the list. One takes the first activity whose reflected boolean is true.
 * getActivityFromView instead walks a view's chain of context wrappers.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityHandler {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public ActivityHandler() {
        JniLib1729765002.cV(this, 2712);
    }

    public static Activity getActivity() {
        return (Activity) JniLib1729765002.cL(2713);
    }

    private static Activity getTopActivity() {
        return getTopActivity(getActivities());
    }

    /**
     * Only a Map source is walked, so any other non-empty object gives an empty list rather than
     * null, and callers must handle both. A record without the field, a value that is not an
     * Activity, or any other reflection error aborts the whole walk and returns null, not a
     * partial list.
     */
    private static List<Activity> getActivities() {
        try {
            Object activityThreadActivities = getActivityThreadActivities();
            if (CoreUtils.isEmpty(activityThreadActivities)) {
                return null;
            }
            List<Activity> activities = new ArrayList<>();
            if (activityThreadActivities instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) activityThreadActivities).entrySet()) {
                    Object record = entry.getValue();
                    Field activityField = record.getClass()
                            .getDeclaredField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    // setAccessible lets the read succeed even when the field is not public; it
                    // runs per record because each record's class is looked up anew.
                    activityField.setAccessible(true);
                    activities.add((Activity) activityField.get(record));
                }
            }
            return activities;
        } catch (Throwable e) {
            LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    private static Object getActivityThreadActivities() {
        return JniLib1729765002.cL(2714);
    }

    private static Activity getTopActivity(List<Activity> activities) {
        return (Activity) JniLib1729765002.cL(activities, 2716);
    }

    /**
     * Returns the activity of the first record, in map iteration order, whose boolean field read
     * through pausedField is false. If no record qualifies, it returns null. A source that is not
     * a Map, a missing field or any failed read is logged, passed to CoreUtils.handleExceptions,
     * and also ends in null.
     */
    private static Activity getTopActivityByRecordPaused() {
        try {
            for (Object record : ((Map) getActivityThreadActivities()).values()) {
                Class recordClass = record.getClass();
                Field pausedField = recordClass.getDeclaredField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                if (!pausedField.isAccessible()) {
                    pausedField.setAccessible(true);
                }
                if (!pausedField.getBoolean(record)) {
                    Field activityField = recordClass.getDeclaredField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(record);
                    LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                    return activity;
                }
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
        }
        return null;
    }

    /**
     * Tasks are scanned from last to first, and each task whose base activity is in this package
     * overwrites topActivityName. For example, with tasks [A, B] both from this package, B is read
     * first and A's top class name is kept. The result is the one activity in list with that class
     * name. No name, a null list, no match or two matches all give null.
     */
    private static Activity getTopActivityByActivityManager(Application application, List<Activity> list) {
        ActivityManager activityManager = (ActivityManager) application.getSystemService(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        String packageName = application.getPackageName();
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        int size = appTasks.size();
        int matched = 0;
        Activity activity = null;
        String topActivityName = null;
        for (int index = 0; index < size; index++) {
            ActivityManager.RecentTaskInfo taskInfo = appTasks.get(size - 1 - index).getTaskInfo();
            if (packageName.equals(taskInfo.baseActivity.getPackageName())) {
                topActivityName = taskInfo.topActivity.getClassName();
            }
        }
        if (CoreUtils.isEmpty(topActivityName)) {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return null;
        }
        if (list != null) {
            activity = null;
            for (Activity candidate : list) {
                if (topActivityName.equals(candidate.getClass().getName())) {
                    // More than one instance of the top activity class makes the result ambiguous.
                    if (matched != 0) {
                        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        return null;
                    }
                    matched = 1;
                    activity = candidate;
                }
            }
        }
        if (activity == null) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    public static Activity getCurrentResumedActivity() {
        return (Activity) JniLib1729765002.cL(2715);
    }

    /**
     * Returns the first activity in list whose boolean field, found by getField in its class or a
     * superclass, reads true. The try sits inside the loop, so a missing field, a null value or a
     * failed read skips only that activity. A null list throws NullPointerException, which this
     * method does not catch.
     */
    private static Activity getTopActivityByResume(List<Activity> list) {
        for (Activity activity : list) {
            try {
                Field field = getField(activity.getClass(), StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                if (CoreUtils.isNotEmpty(field)) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    if ((Boolean) field.get(activity)) {
                        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                        return activity;
                    }
                }
            } catch (Throwable e) {
                LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            }
        }
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        return null;
    }

    // Looks the field up in the class and then in its superclasses.
    private static Field getField(Class<?> cls, String fieldName) throws NoSuchFieldException {
        while (true) {
            try {
                return cls.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
                // Once the search passes the top of the hierarchy, the last NoSuchFieldException
                // is rethrown, so a missing field never comes back as null.
                if (cls == null) {
                    throw e;
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears. A null view,
     * or a chain that reaches a context which is not a ContextWrapper, yields null.
     */
    public static Activity getActivityFromView(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
