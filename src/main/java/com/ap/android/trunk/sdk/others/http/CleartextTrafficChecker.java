/*
 * Holds one static flag saying whether plain-HTTP traffic may be used, and exposes report, request
 * and lookup entry points. The flag is computed when the class loads and can be computed again by
 * refreshCleartextPolicy. Both follow the same order: the config's HTTP switch, then the platform
 * NetworkSecurityPolicy, then isCleartextPermittedReflectively, which is reached only when the
 * config's force switch is on. The report, send and lookup methods pass a URL, with an optional
 * map and callback, to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.others.http;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Checks whether cleartext HTTP traffic is permitted, by the configuration and by the app's
 * {@link NetworkSecurityPolicy}.
 */
public final class CleartextTrafficChecker {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final int DEFAULT_LIMIT = 200;
    private static final String hostKey = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String schemeKey = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final Pattern urlPattern = Pattern.compile(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    private static final Map<String, StringTransformer> sharedCache = new HashMap<>();
    /**
     * Starts false, so any path that does not assign it, such as a config that disallows HTTP,
     * leaves cleartext refused.
     */
    private static boolean cleartextPermitted = false;

    public interface StringTransformer {
        String transform(String input);
    }

    static {
        // The config switch is checked first, so a config that disallows HTTP keeps the flag false
        // even when the platform policy would allow cleartext. The force switch is read only when
        // the platform policy refuses.
        try {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            if (APConfigManager.getInstance().getConfig().isHttpAllowed()) {
                if (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) {
                    cleartextPermitted = true;
                } else {
                    boolean forceEnabled = APConfigManager.getInstance().getConfig().isForceCleartextEnabled();
                    LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + forceEnabled);
                    if (forceEnabled) {
                        // Example: HTTP is allowed, the platform policy says false and force is
                        // on, so the flag takes whatever isCleartextPermittedReflectively returns.
                        // With force off the flag stays false.
                        boolean isCleartextPermittedReflectively = isCleartextPermittedReflectively();
                        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + isCleartextPermittedReflectively);
                        cleartextPermitted = isCleartextPermittedReflectively;
                    }
                }
            } else {
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            }
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + cleartextPermitted);
        } catch (Throwable throwable) {
            // Catching Throwable here stops a failed config or policy lookup from becoming an
            // ExceptionInInitializerError, so the class still loads, with cleartext refused.
            cleartextPermitted = false;
            LogUtils.w(StringHelper.bytesToString(new byte[]{}, new byte[]{}), StringHelper.bytesToString(new byte[]{}, new byte[]{}), throwable);
        }
    }

    /**
     * Repeats the static initializer's decision on demand, with two differences. Nothing is
     * caught, so a config or policy failure reaches the caller. The branches that do not assign
     * the flag (HTTP disallowed, or force off) keep its earlier value rather than false.
     */
    private static void refreshCleartextPolicy() {
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        if (APConfigManager.getInstance().getConfig().isHttpAllowed()) {
            if (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) {
                cleartextPermitted = true;
            } else {
                boolean forceEnabled = APConfigManager.getInstance().getConfig().isForceCleartextEnabled();
                LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + forceEnabled);
                if (forceEnabled) {
                    boolean isCleartextPermittedReflectively = isCleartextPermittedReflectively();
                    LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + isCleartextPermittedReflectively);
                    cleartextPermitted = isCleartextPermittedReflectively;
                }
            }
        } else {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + cleartextPermitted);
    }

    // The app's network security policy stands: this reports its state and never overrides it.
    private static final boolean isCleartextPermittedReflectively() {
        // Below API 28 the policy is queried directly. From 28 on it is queried only if
        // CoreUtils.isClassExist finds the class named by the StringHelper string, and false is
        // returned otherwise.
        if (Build.VERSION.SDK_INT >= 28 ? CoreUtils.isClassExist(StringHelper.bytesToString(new byte[]{}, new byte[]{})) : true) {
            try {
                return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            } catch (Throwable throwable) {
                LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), throwable);
                return false;
            }
        }
        return false;
    }

    public CleartextTrafficChecker() {
        JniLib1729765002.cV(this, 4768);
    }

    /**
     * Each entry point from here on passes its arguments and its own fixed number to
     * JniLib1729765002.cV or cL. Argument order differs between them; for example,
     * reportWithPriority puts compress and priority before the map.
     */
    public static void report(String url) {
        JniLib1729765002.cV(url, 4769);
    }

    public static void reportWithTransformer(String url, StringTransformer stringTransformer) {
        JniLib1729765002.cV(url, stringTransformer, 4770);
    }

    public static void reportWithParams(String url, Map<String, Object> map, MapHttpCallback mapHttpCallback) {
        JniLib1729765002.cV(url, map, mapHttpCallback, 4771);
    }

    public static void reportWithOptions(String url, Map<String, Object> map, boolean compress, boolean handleErrorStatus, MapHttpCallback mapHttpCallback) {
        JniLib1729765002.cV(url, map, compress, handleErrorStatus, mapHttpCallback, 4772);
    }

    private static void reportWithPriority(String url, boolean compress, int priority, Map<String, Object> map, MapHttpCallback mapHttpCallback) {
        JniLib1729765002.cV(url, compress, priority, map, mapHttpCallback, 4773);
    }

    /**
     * The value from JniLib1729765002.cL is cast to String, so a non-String result throws
     * ClassCastException, while null passes the cast.
     */
    public static String lookupString(String url) {
        return (String) JniLib1729765002.cL(url, 4774);
    }

    private static final void sendRequestWithOptions(String url, Map<String, Object> map, boolean compress, boolean handleErrorStatus, MapHttpCallback mapHttpCallback) {
        JniLib1729765002.cV(url, map, compress, handleErrorStatus, mapHttpCallback, 4776);
    }

    public static void sendRequest(String url, Map<String, Object> map, MapHttpCallback mapHttpCallback) {
        JniLib1729765002.cV(url, map, mapHttpCallback, 4775);
    }

    public static String lookupName(String url) {
        return (String) JniLib1729765002.cL(url, 4777);
    }
}
