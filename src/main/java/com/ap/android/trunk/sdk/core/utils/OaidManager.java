/*
 * Starts a background fetch of the device's OAID (an advertising identifier) and exposes the
 * result through getOaid. startOaidFetch checks three conditions in order: the SDK channel, that
 * the device is not rooted, and the Android API level. It then submits two Runnables to
 * APThreadPool. Each task picks an OaidSupplier, writes that supplier's isSupported() into the
 * shared static oaidSupported flag, and calls requestOaid only if the flag is true. Both tasks
 * write the same flag, so it ends up holding whichever task's value was set last.
 */
package com.ap.android.trunk.sdk.core.utils;

import static com.ap.android.trunk.sdk.others.crypto.StringHelper.bytesToString;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.ContextBindingOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.ContextProbeOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.ContextServiceOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.DisplayBasedOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.KeyguardOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.MobileServicesOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.NoContextOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.PropertyOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.ReflectiveOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.SecondaryVendorOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.ServiceIntentOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.SettingsOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.SignatureOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.StubOaidProvider;
import com.ap.android.trunk.sdk.core.utils.oaid.impl.VendorOaidProvider;
import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;
import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidPlatformCheck;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidManager {
    /**
     * API level 29 is Android 10. On lower versions startOaidFetch falls through every branch and
     * returns without logging or starting any task.
     */
    private static final int requiredSdkLevel = 29;
    private static final String TAG = bytesToString(new byte[]{}, new byte[]{});
    private static final String SECOND_TAG = bytesToString(new byte[]{}, new byte[]{});
    /**
     * Starts as true and is overwritten by each task with its supplier's isSupported() result
     * before any OAID request is made.
     */
    private static final AtomicBoolean oaidSupported = new AtomicBoolean(true);

    public static void startOaidFetch(Context context) {
        // If the channel does not equal Config.SDK_CHANNEL, the method only logs. The root and
        // API-level checks below run only when the channel matches.
        if (!bytesToString(new byte[]{}, new byte[]{}).equals(Config.SDK_CHANNEL)) {
            LogUtils.d(TAG, bytesToString(new byte[]{}, new byte[]{}));
        } else if (EnvChecker.isRooted()) {
            LogUtils.d(TAG, bytesToString(new byte[]{}, new byte[]{}));
        } else if (Build.VERSION.SDK_INT >= requiredSdkLevel) {
            // Catching Throwable keeps a failure to submit a task from reaching the caller, so it
            // is only logged. If the first exec throws, the second task is never submitted.
            try {
                LogUtils.i(TAG, bytesToString(new byte[]{}, new byte[]{}));
                APThreadPool.getInstance().exec(new MobileServicesOaidTask(context));
                APThreadPool.getInstance().exec(new ManufacturerOaidTask(context));
            } catch (Throwable th) {
                LogUtils.e(TAG, "", th);
            }
        }
    }

    // Body is provided by the native library.
    public OaidManager() {
        JniLib1729765002.cV(this, 2974);
    }

    public static String getOaid(Context context) {
        return (String) JniLib1729765002.cL(context, 2975);
    }

    private static AtomicBoolean getOaidSupportedFlag() {
        return (AtomicBoolean) JniLib1729765002.cL(2976);
    }

    static final class MobileServicesOaidTask implements Runnable {
        private Context context;

        public MobileServicesOaidTask(Context context) {
            JniLib1729765002.cV(this, context, 2968);
        }

        @Override // java.lang.Runnable
        public final void run() {
            OaidSupplier oaidSupplier;
            Context context = this.context;
            // If any one of the three class-existence checks passes, MobileServicesOaidProvider is
            // chosen. Otherwise no supplier is set, and the else branch at the bottom logs an
            // error instead of requesting.
            if (CoreUtils.isClassExist(bytesToString(new byte[]{}, new byte[]{})) || CoreUtils.isClassExist(bytesToString(new byte[]{}, new byte[]{})) || CoreUtils.isClassExist(bytesToString(new byte[]{}, new byte[]{}))) {
                oaidSupplier = new MobileServicesOaidProvider(context);
            } else {
                oaidSupplier = null;
            }
            if (oaidSupplier != null) {
                // The flag is written before requestOaid, so a value of false stops the request
                // and leaves that result for other readers of the flag.
                OaidManager.oaidSupported.set(oaidSupplier.isSupported());
                if (!OaidManager.oaidSupported.get()) {
                    LogUtils.e(bytesToString(new byte[]{}, new byte[]{}), bytesToString(new byte[]{}, new byte[]{}));
                } else {
                    // The OAID result, the unavailable case and any error arrive asynchronously
                    // through these callback methods, not as a return value of run().
                    oaidSupplier.requestOaid(new OaidCallback() {
                        {
                            JniLib1729765002.cV(this, MobileServicesOaidTask.this, 2967);
                        }

                        @Override
                        public final void onUnavailable() {
                            JniLib1729765002.cV(this, 2964);
                        }

                        @Override
                        public final void onError(Exception exc) {
                            JniLib1729765002.cV(this, exc, 2965);
                        }

                        @Override
                        public final void onOaidReceived(String str) {
                            JniLib1729765002.cV(this, str, 2966);
                        }
                    });
                }
            } else {
                LogUtils.e(bytesToString(new byte[]{}, new byte[]{}), bytesToString(new byte[]{}, new byte[]{}));
            }
        }
    }

    static final class ManufacturerOaidTask implements Runnable {
        private Context context;

        public ManufacturerOaidTask(Context context) {
            JniLib1729765002.cV(this, context, 2973);
        }

        @Override // java.lang.Runnable
        public final void run() {
            OaidSupplier oaidSupplier;
            Context context = this.context;
            // Picks one supplier by comparing Build.MANUFACTURER, Build.BRAND and Build.DISPLAY,
            // and by reading SharedPrefsStore values. Manufacturer and brand comparisons ignore
            // case. Every branch of the tree assigns a new supplier, so oaidSupplier is never null
            // after it.
            boolean manufacturerMatch = Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{}));
            // When either outer manufacturer/brand group matches, the whole tree is skipped and
            // ContextProbeOaidProvider is used at the final else.
            if (!(manufacturerMatch || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})))
                    && !(Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})))) {
                // Build.DISPLAY is upper-cased before the contains test, so the token is matched
                // against an upper-case string.
                if (Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.DISPLAY.toUpperCase().contains(bytesToString(new byte[]{}, new byte[]{}))) {
                    oaidSupplier = new DisplayBasedOaidProvider(context);
                } else if (Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{}))) {
                    oaidSupplier = new VendorOaidProvider(context);
                } else if (!(Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})))
                        && TextUtils.isEmpty(SharedPrefsStore.getInstance(null).getString(bytesToString(new byte[]{}, new byte[]{}), ""))
                        && !(Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})))) {
                    if (Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{}))) {
                        oaidSupplier = new SettingsOaidProvider(context);
                    } else if (Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || !TextUtils.isEmpty(SharedPrefsStore.getInstance(null).getString(bytesToString(new byte[]{}, new byte[]{}), ""))) {
                        oaidSupplier = new SignatureOaidProvider(context);
                    } else if (Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{}))) {
                        oaidSupplier = new StubOaidProvider(context);
                    } else if (!(Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})))
                            && TextUtils.isEmpty(SharedPrefsStore.getInstance(null).getString(bytesToString(new byte[]{}, new byte[]{}), ""))) {
                        if (!(Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})))
                                && TextUtils.isEmpty(SharedPrefsStore.getInstance(null).getString(bytesToString(new byte[]{}, new byte[]{}), ""))
                                && !(Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})))) {
                            // The platform check comes first, so a supported platform takes
                            // ContextBindingOaidProvider before any stored preference is
                            // consulted.
                            if (OaidPlatformCheck.isSupported(context)) {
                                oaidSupplier = new ContextBindingOaidProvider(context);
                            } else if (SharedPrefsStore.getInstance(null).getString(bytesToString(new byte[]{}, new byte[]{}), "").equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{}))) {
                                oaidSupplier = new KeyguardOaidProvider(context);
                            } else if (!TextUtils.isEmpty(SharedPrefsStore.getInstance(null).getString(bytesToString(new byte[]{}, new byte[]{}), ""))) {
                                oaidSupplier = new ContextServiceOaidProvider(context);
                            } else if (!(Build.MANUFACTURER.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})) || Build.BRAND.equalsIgnoreCase(bytesToString(new byte[]{}, new byte[]{})))
                                    && TextUtils.isEmpty(SharedPrefsStore.getInstance(null).getString(bytesToString(new byte[]{}, new byte[]{}), ""))) {
                                // This is the only supplier built without the Context.
                                oaidSupplier = new NoContextOaidProvider();
                            } else {
                                // Chosen when none of the earlier conditions in this chain hold.
                                oaidSupplier = new ServiceIntentOaidProvider(context);
                            }
                        } else {
                            oaidSupplier = new SecondaryVendorOaidProvider(context);
                        }
                    } else {
                        oaidSupplier = new ReflectiveOaidProvider(context);
                    }
                } else {
                    oaidSupplier = new PropertyOaidProvider(context);
                }
            } else {
                oaidSupplier = new ContextProbeOaidProvider(context);
            }
            // Unlike the mobile-services task, there is no null check here, because the branch
            // tree above always assigns a supplier.
            OaidManager.oaidSupported.set(oaidSupplier.isSupported());
            if (!OaidManager.oaidSupported.get()) {
                LogUtils.e(bytesToString(new byte[]{}, new byte[]{}), bytesToString(new byte[]{}, new byte[]{}));
            } else {
                // As in the other task, results come back only through this callback.
                oaidSupplier.requestOaid(new OaidCallback() {
                    {
                        JniLib1729765002.cV(this, ManufacturerOaidTask.this, 2972);
                    }

                    @Override
                    public final void onUnavailable() {
                        JniLib1729765002.cV(this, 2969);
                    }

                    @Override
                    public final void onError(Exception exc) {
                        JniLib1729765002.cV(this, exc, 2970);
                    }

                    @Override
                    public final void onOaidReceived(String str) {
                        JniLib1729765002.cV(this, str, 2971);
                    }
                });
            }
        }
    }
}
