/*
 * Obtains the process Application at class load through reflection. The static initializer gets an
 * object from loadActivityThread, calls a no-argument method on it that is looked up by name, and
 * casts the result to Application. Any Throwable is logged and passed to
 * CoreUtils.handleExceptions inside the initializer, so loading the class never fails. Callers use
 * getApplication.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.app.Application;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;

public final class AppContextHolder {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Assigned only by the static initializer, and stays null if any reflective step there throws.
     */
    private static Application application;

    static {
        try {
            Object activityThread = loadActivityThread();
            // When loadActivityThread has failed, it returns Boolean.FALSE, so this lookup is made
            // against Boolean's class, and the catch below handles whatever follows.
            Method method = activityThread.getClass().getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            application = (Application) method.invoke(activityThread);
            LogUtils.v(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}));

        } catch (Throwable e) {
            LogUtils.w(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
        }
    }

    // Implemented in native code, selected by index.
    public AppContextHolder() {
        JniLib1729765002.cV(this, 3092);
    }

    public static Application getApplication() {
        return (Application) JniLib1729765002.cL(3093);
    }

    /**
     * Resolves a class by name and invokes one of its static no-argument methods with a null
     * receiver. Any Throwable is logged and turned into Boolean.FALSE, so the caller always
     * receives a non-null object.
     */
    private static Object loadActivityThread() {
        try {
            Class<?> activityThreadClass = Class.forName(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            Method currentActivityThreadMethod = activityThreadClass.getMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            currentActivityThreadMethod.setAccessible(true);
            return currentActivityThreadMethod.invoke(null);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            return Boolean.FALSE;
        }
    }

}
