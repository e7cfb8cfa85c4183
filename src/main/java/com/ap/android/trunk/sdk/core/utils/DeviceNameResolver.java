/*
 * Builds a display name for the device's system build, starting from Build.DISPLAY. getDeviceName
 * runs a fixed chain of tests on manufacturer, brand, display, user and stored preference values,
 * and the first test that passes decides the result. A passing test replaces the name with a
 * string built from a SharedPrefsStore value, a separator and a Build field, or with the result of
 * a JniLib1729765002 call. The result is stored in cachedDisplayName under a class-level lock, and
 * later calls return it without locking once it is non-empty. Each string-building helper returns
 * its input unchanged if building the string throws.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.os.Build;
import android.text.TextUtils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class DeviceNameResolver {
    private static final String logTag = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static boolean useLegacyName = false;
    public static boolean useFallbackName = false;
    /**
     * Holds the first resolved name. An empty result is never served from here, so resolution runs
     * again on the next call.
     */
    private static String cachedDisplayName = null;

    /**
     * Compares one fixed name, ignoring case, against Build.MANUFACTURER and another against
     * Build.BRAND, and either match is enough.
     */
    private static boolean isManufacturerOrBrandMatch() {
        return StringHelper.bytesToString(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER) || StringHelper.bytesToString(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Looks for a fixed substring in Build.DISPLAY or an exact, case-sensitive Build.USER value.
     */
    private static boolean isDisplayOrUserMatch() {
        return Build.DISPLAY.contains(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || Build.USER.equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    private static boolean isManufacturerKnown() {
        String s = Build.MANUFACTURER;
        // Returns false for a null or empty manufacturer; otherwise it returns true only if the
        // lowercase manufacturer contains a fixed substring.
        return (TextUtils.isEmpty(s) || !s.toLowerCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) ? false : true;
    }

    /**
     * Joins a stored preference value, a fixed separator and Build.VERSION.INCREMENTAL.
     * String.valueOf makes a null preference appear as the text "null" instead of failing.
     */
    private static String appendIncrementalVersion(String str) {
        try {
            String prefix = SharedPrefsStore.getInstance(null).getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
            StringBuilder sb = new StringBuilder(String.valueOf(prefix));
            sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            sb.append(Build.VERSION.INCREMENTAL);
            str = sb.toString();
        } catch (Exception unused) {
            // keep the given value on failure
        }
        return str;
    }

    /**
     * Same construction as appendIncrementalVersion, but it ends with Build.DISPLAY and uses the
     * key and separator given here.
     */
    private static String appendDisplayVersion(String str) {
        try {
            String prefix = SharedPrefsStore.getInstance(null).getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
            StringBuilder sb = new StringBuilder(String.valueOf(prefix));
            sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            sb.append(Build.DISPLAY);
            str = sb.toString();
        } catch (Exception unused) {
            // keep the given value on failure
        }
        return str;
    }

    /**
     * Used only as the last branch of getDeviceName. It joins the preference value named here, a
     * separator and Build.DISPLAY.
     */
    private static String appendDisplayFallback(String str) {
        try {
            String prefix = SharedPrefsStore.getInstance(null).getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
            StringBuilder sb = new StringBuilder(String.valueOf(prefix));
            sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            sb.append(Build.DISPLAY);
            str = sb.toString();
        } catch (Exception unused) {
            // keep the given value on failure
        }
        return str;
    }

    private static String getDisplayName() {
        return Build.DISPLAY;
    }

    /**
     * Tests the lowercase brand, then the lowercase manufacturer, for a fixed prefix. Empty values
     * are skipped first, so startsWith is never called on null.
     */
    private static boolean isBrandOrManufacturerPrefixed() {
        return (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) || (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().startsWith(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
    }

    private static String appendDisplayWithPrefix(String str) {
        try {
            String prefix = SharedPrefsStore.getInstance(null).getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
            StringBuilder sb = new StringBuilder(String.valueOf(prefix));
            sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            sb.append(Build.DISPLAY);
            str = sb.toString();
        } catch (Exception unused) {
            // keep the given value on failure
        }
        return str;
    }

    /**
     * Requires a non-empty Build.DISPLAY whose lowercase form contains a fixed keyword.
     */
    private static boolean isDisplayKeywordMatch() {
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    /**
     * Reverses the order used by the other helpers: the display comes first, then the separator,
     * then the stored preference value.
     */
    private static String prependDisplayName(String str) {
        try {
            str = Build.DISPLAY + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + SharedPrefsStore.getInstance(null).getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
        } catch (Exception unused) {
            // keep the given value on failure
        }
        return str;
    }

    private static boolean isManufacturerOrBrandContains() {
        // Concatenation turns a null field into the text "null", so the emptiness check passes
        // only when both fields are empty strings. Either of two fixed keywords then satisfies the
        // test.
        String s = Build.MANUFACTURER + Build.BRAND;
        return !TextUtils.isEmpty(s) && (s.toLowerCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || s.toLowerCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
    }

    /**
     * Same construction as appendDisplayWithPrefix, with the preference key and separator given
     * here.
     */
    private static String appendDisplayWithSuffix(String str) {
        try {
            String prefix = SharedPrefsStore.getInstance(null).getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
            StringBuilder sb = new StringBuilder(String.valueOf(prefix));
            sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            sb.append(Build.DISPLAY);
            str = sb.toString();
        } catch (Exception unused) {
            // keep the given value on failure
        }
        return str;
    }

    /**
     * Resolves the device name once and caches it; later calls return the cached value.
     */
    public static String getDeviceName() {
        // Checked without the lock, so first calls that run at the same time may each run the
        // resolution below; the lock only makes them take turns.
        if (!TextUtils.isEmpty(cachedDisplayName)) {
            return cachedDisplayName;
        }
        // Build.DISPLAY is the value kept when no branch applies or a step throws before
        // assigning.
        String result = Build.DISPLAY;
        synchronized (DeviceNameResolver.class) {
            try {
                // Tests run in order and the first true one decides. For example, a device that
                // passes both isManufacturerOrBrandMatch and isManufacturerKnown gets only the
                // resolveViaJni result.
                if (isManufacturerOrBrandMatch()) {
                    result = resolveViaJni(result);
                } else if (isJniFlagSet()) {
                    result = appendIncrementalVersion(result);
                } else {
                    // A match here keeps the plain Build.DISPLAY and skips every later test.
                    boolean hasDisplayOrUserMatch = isDisplayOrUserMatch();
                    if (hasDisplayOrUserMatch) {
                        result = Build.DISPLAY;
                    } else {
                        boolean hasManufacturerKnown = isManufacturerKnown();
                        if (hasManufacturerKnown) {
                            result = appendDisplayVersion(result);
                        } else {
                            boolean hasBrandOrManufacturerPrefix = isBrandOrManufacturerPrefixed();
                            if (hasBrandOrManufacturerPrefix) {
                                result = appendDisplayWithPrefix(result);
                            } else {
                                // The stored preference must be non-empty and contain a fixed
                                // keyword in lowercase; a missing value falls through to the
                                // display keyword test.
                                String storedValue = SharedPrefsStore.getInstance(null).getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
                                boolean hasStoredKeyword = !TextUtils.isEmpty(storedValue) && storedValue.toLowerCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                                if (hasStoredKeyword) {
                                    result = resolveViaJniAlt(result);
                                } else {
                                    boolean hasDisplayKeyword = isDisplayKeywordMatch();
                                    if (hasDisplayKeyword) {
                                        result = prependDisplayName(result);
                                    } else {
                                        boolean hasMfgOrBrandMatch = isManufacturerOrBrandContains();
                                        if (hasMfgOrBrandMatch) {
                                            result = appendDisplayWithSuffix(result);
                                        } else {
                                            // At the last step only a non-empty stored value
                                            // changes the name, through appendDisplayFallback;
                                            // otherwise Build.DISPLAY stays.
                                            String fallback = SharedPrefsStore.getInstance(null).getString(StringHelper.bytesToString(new byte[]{}, new byte[]{}), "");
                                            if (!TextUtils.isEmpty(fallback)) {
                                                result = appendDisplayFallback(result);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // The failure is logged and result keeps its last value, which is then cached like
                // any other result.
                LogUtils.w(logTag, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
            }
            // Cached inside the lock; an empty result is ignored by the fast path above, so
            // resolution runs again later.
            cachedDisplayName = result;
        }
        return result;
    }

    public DeviceNameResolver() {
        JniLib1729765002.cV(this, 3040);
    }

    // The following members are implemented in native code.
    private static String resolveViaJni(String str) {
        // Returns the JniLib1729765002 call result for code 3041, cast to String; a non-String
        // result would throw ClassCastException inside getDeviceName's try block.
        return (String) JniLib1729765002.cL(str, 3041);
    }

    private static boolean isJniFlagSet() {
        return JniLib1729765002.cZ(3042);
    }

    private static String resolveViaJniAlt(String str) {
        // Same form as resolveViaJni with code 3043. It is used when the stored preference
        // contains the keyword.
        return (String) JniLib1729765002.cL(str, 3043);
    }

    private static boolean isJniFlagSetThird() {
        return JniLib1729765002.cZ(3044);
    }

    private static boolean isNativeFlagSet() {
        return JniLib1729765002.cZ(3045);
    }
}
