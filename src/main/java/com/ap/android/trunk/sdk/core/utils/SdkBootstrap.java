/*
 * Starts the SDK from a host Context. init proceeds only outside a sub-process, and only while
 * SdkInitializer reports neither a failure nor a run in progress. A run resets the initializer and
 * stores the Context in APCore. It records Config.SDK_MAIN_PKG in SharedPrefsStore and as a system
 * property, registers lifecycle handling, refreshes SessionInfo, tracks the app lifecycle and
 * calls APCore.init. It then invokes up to four optional classes by reflection, calls startCore,
 * and ends with SdkInitializer.initSdk. initCore runs the same sequence with none of init's
 * guards.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.others.SdkInitializer;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Method;

public final class SdkBootstrap {

    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Synchronized on the class, so two callers can never interleave the sequence below.
     * sourceName is used only in a log message.
     */
    @KeepApi
    public static synchronized void init(Context context, String sourceName) {
        // Checked before anything else, so a sub-process logs its decision and returns without
        // touching APCore, preferences or system properties.
        boolean allow = !ProcessUtils.isSubProcess(context);
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + allow);
        if (allow) {
            // While isSdkInitFailed stays true, repeated calls do nothing but log. A failed start
            // is not retried here.
            if (!SdkInitializer.isSdkInitFailed() && !SdkInitializer.isSdkInitializing()) {
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + sourceName);
                SdkInitializer.resetInit();
                APCore.setContext(context);
                // The same package constant is written both to preferences, with allowEncrypt
                // false, and to a JVM system property, so later code can read it from either
                // place.
                SharedPrefsStore.getInstance(context).putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Config.SDK_MAIN_PKG, false);
                System.setProperty(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Config.SDK_MAIN_PKG);
                registerLifecycle(context);
                SessionInfo.getInstance().refresh();
                AppLifecycleTracker.track(context);
                APCore.init();
                // Each optional component is found by a name built with CoreUtils.splicing. If the
                // class is absent the block is skipped and the sequence carries on. The null check
                // guards against RefUtils.getClass failing even after isClassExist succeeded.
                if (CoreUtils.isClassExist(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) {
                    Class aClass = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    if (aClass != null) {
                        RefUtils.invokeMethod(aClass, RefUtils.getMethod(aClass, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    }
                }
                // Unlike the other three lookups, this one has no isClassExist guard, and the
                // isNotEmpty checks on the Class and the Method take its place. The arguments must
                // match the Context, String and boolean signature requested from getMethod. The
                // app key is read after APCore.init has run.
                Class<?> aClass2 = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                if (CoreUtils.isNotEmpty(aClass2)) {
                    Method method = RefUtils.getMethod(aClass2, StringHelper.bytesToString(new byte[]{}, new byte[]{}), Context.class, String.class, boolean.class);
                    if (CoreUtils.isNotEmpty(method)) {
                        RefUtils.invokeMethod(aClass2, method, context, APCore.getAppKey(), true);
                    }
                }
                if (CoreUtils.isClassExist(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) {
                    Class aClass3 = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    if (aClass3 != null) {
                        RefUtils.invokeMethod(aClass3, RefUtils.getMethod(aClass3, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    }
                }
                if (CoreUtils.isClassExist(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) {
                    Class aClass4 = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    if (aClass4 != null) {
                        RefUtils.invokeMethod(aClass4, RefUtils.getMethod(aClass4, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
                    }
                }
                // startCore runs only after every optional component has been tried, and initSdk
                // is the last step. init has no try block, so an exception thrown by an earlier
                // step leaves init before either of them runs.
                startCore(context);

                SdkInitializer.initSdk();
            } else {
                // Reached only when the SdkInitializer guard fails. A sub-process reaches neither
                // branch.
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Repeats the body of init's main branch without the sub-process check, the SdkInitializer
     * guards or synchronization, so a caller must make sure it runs once and never alongside init.
     */
    private static void initCore(Context context) {
        SdkInitializer.resetInit();
        APCore.setContext(context);
        SharedPrefsStore.getInstance(context).putStringFlagged(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Config.SDK_MAIN_PKG, false);
        System.setProperty(StringHelper.bytesToString(new byte[]{}, new byte[]{}), Config.SDK_MAIN_PKG);
        registerLifecycle(context);
        SessionInfo.getInstance().refresh();
        AppLifecycleTracker.track(context);
        APCore.init();
        if (CoreUtils
                .isClassExist(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) {
            Class<?> byName = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            if (byName != null) {
                RefUtils.invokeMethod(byName, RefUtils.getMethod(byName, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            }
        }
        Class<?> byName2 = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        if (CoreUtils.isNotEmpty(byName2)) {
            Method method = RefUtils.getMethod(byName2, StringHelper.bytesToString(new byte[]{}, new byte[]{}), Context.class, String.class, boolean.class);
            if (CoreUtils.isNotEmpty(method)) {
                RefUtils.invokeMethod(byName2, method, context, APCore.getAppKey(), true);
            }
        }
        if (CoreUtils.isClassExist(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) {
            Class byName3 = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            if (byName3 != null) {
                RefUtils.invokeMethod(byName3, RefUtils.getMethod(byName3, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            }
        }
        if (CoreUtils
                .isClassExist(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})))) {
            Class byName4 = RefUtils.getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            if (byName4 != null) {
                RefUtils.invokeMethod(byName4, RefUtils.getMethod(byName4, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
            }
        }
        startCore(context);

        SdkInitializer.initSdk();
    }

    /**
     * Passes the name to CoreUtils.isClassExist unchanged, without the CoreUtils.splicing step
     * that init applies.
     */
    private static boolean hasClass(String clazz) {
        return CoreUtils.isClassExist(clazz);
    }

    /**
     * Performs only the reflective Context, String and boolean call from the init sequence,
     * reading APCore.getAppKey() at the moment of the call.
     */
    private static void invokeReflectInit(Context context) {
        Class<?> aClass = RefUtils
                .getClass(CoreUtils.splicing(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        if (CoreUtils.isNotEmpty(aClass)) {
            Method method = RefUtils.getMethod(aClass, StringHelper.bytesToString(new byte[]{}, new byte[]{}), Context.class, String.class, boolean.class);
            if (CoreUtils.isNotEmpty(method)) {
                RefUtils.invokeMethod(aClass, method, context, APCore.getAppKey(), true);
            }
        }
    }

    // The bodies below are implemented in native code, selected by index.
    public SdkBootstrap() {
        JniLib1729765002.cV(this, 3049);
    }

    private static void prepare() {
        JniLib1729765002.cV(3050);
    }

    private static void setup(Context ctx) {
        JniLib1729765002.cV(ctx, 3051);
    }

    private static boolean checkState() {
        return JniLib1729765002.cZ(3052);
    }

    private static void startCore(Context ctx) {
        JniLib1729765002.cV(ctx, 3053);
    }

    private static boolean isReady() {
        return JniLib1729765002.cZ(3054);
    }

    private static void release() {
        JniLib1729765002.cV(3055);
    }

    private static void registerLifecycle(Context ctx) {
        JniLib1729765002.cV(ctx, 3056);
    }

    private static void finish() {
        JniLib1729765002.cV(3057);
    }

    private static boolean verify() {
        return JniLib1729765002.cZ(3058);
    }

}
