/*
 * Holds a SharedPreferences reference behind a lazily created, process-wide instance, and also
 * offers static helpers that take a Context on every call. getInstance is the only method with a
 * Java body. The typed getters and setters, key removal, commit and the flagged string variants
 * all pass their arguments and a fixed index to JniLib1729765002. SdkBootstrap writes through
 * putStringFlagged, and PrefsHelper reads through the static getString.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.Map;

public class SharedPrefsStore {

    public static final String DEFAULT_FILE_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String KEY_DEFAULT = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String KEY_THIRD = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    static final String KEY_FOURTH = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static SharedPrefsStore instance;
    /**
     * Package-visible, so other classes in this package can reach the preferences directly.
     * getInstance never assigns it.
     */
    SharedPreferences prefs;

    // The bodies below are implemented in native code, selected by index.
    public SharedPrefsStore(Context context) {
        JniLib1729765002.cV(this, context, 3075);
    }

    /**
     * Double-checked creation: the outer test skips the lock once an instance exists, and the
     * inner test, under the class lock, keeps two threads from both constructing one. A null
     * Context falls back to APCore.getContext(). Only the first call's Context is used:
     * getInstance(activity) followed by getInstance(null) returns the store built from activity
     * both times.
     */
    public static SharedPrefsStore getInstance(Context c) {
        if (instance == null) {
            synchronized (SharedPrefsStore.class) {
                if (instance == null) {
                    if (c == null) {
                        c = APCore.getContext();
                    }
                    instance = new SharedPrefsStore(c);
                }
            }
        }
        return instance;
    }

    /**
     * Static form that takes a Context per call instead of using the singleton.
     */
    public static final void saveString(Context context, String key, String value) {
        JniLib1729765002.cV(context, key, value, 3076);
    }

    public static final String getString(Context context, String key, String defaultValue) {
        return (String) JniLib1729765002.cL(context, key, defaultValue, 3077);
    }

    private Map<String, ?> getAll() {
        return (Map) JniLib1729765002.cL(this, 3078);
    }

    private void putString(String key, String value) {
        JniLib1729765002.cV(this, key, value, 3079);
    }

    private void putSecureString(String key, String value) {
        JniLib1729765002.cV(this, key, value, 3080);
    }

    private void removeKey(String key) {
        JniLib1729765002.cV(this, key, 3081);
    }

    final void commit() {
        JniLib1729765002.cV(this, 3066);
    }

    final public boolean contains(String key) {
        return JniLib1729765002.cZ(this, key, 3074);
    }

    final public int getInt(String key) {
        return JniLib1729765002.cI(this, key, 3064);
    }

    final public float getFloat(String key) {
        return JniLib1729765002.cF(this, key, 3071);
    }

    final public long getLong(String key, long defaultValue) {
        return JniLib1729765002.cJ(this, key, defaultValue, 3072);
    }

    final public String getString(String key, String defaultValue) {
        return (String) JniLib1729765002.cL(this, key, defaultValue, 3065);
    }

    /**
     * allowSecure is passed through with the key and default; this class does not interpret it.
     */
    final public String getStringFlagged(String key, String defaultValue, boolean allowSecure) {
        return (String) JniLib1729765002.cL(this, key, defaultValue, allowSecure, 3073);
    }

    final public void putFloat(String key, float value) {
        JniLib1729765002.cV(this, key, value, 3067);
    }

    final public void putInt(String key, int value) {
        JniLib1729765002.cV(this, key, value, 3068);
    }

    final public void putLong(String key, long value) {
        JniLib1729765002.cV(this, key, value, 3069);
    }

    /**
     * SdkBootstrap calls this with allowEncrypt false to record Config.SDK_MAIN_PKG during
     * startup.
     */
    final public void putStringFlagged(String key, String value, boolean allowEncrypt) {
        JniLib1729765002.cV(this, key, value, allowEncrypt, 3070);
    }
}
