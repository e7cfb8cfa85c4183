/*
 * Holds one static helper whose boolean result says whether a string was written into a field two
 * reflection steps deep inside a ContextWrapper. The first step reads a field declared on
 * ContextWrapper; the second writes a field declared on that value's own class. On the
 * device-match branch it logs a message before returning false, but on the API-level branch it
 * returns false silently.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.ContextWrapper;
import android.os.Build;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Field;

public final class ContextFixer {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    // Overwrites a field of the wrapped base context through reflection; skipped on some devices and on API 29+.
    public static boolean replaceContextBase(ContextWrapper contextWrapper, String value) {
        String deviceBrand = DeviceUtils.getBrand();
        String deviceModel = DeviceUtils.getModel();
        // Brand and model are upper-cased before the contains check, so a marker with lower-case
        // letters can never match. A match in either field is enough to refuse.
        if (CoreUtils.isNotEmpty(deviceBrand) && deviceBrand.toUpperCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))
                || CoreUtils.isNotEmpty(deviceModel) && deviceModel.toUpperCase().contains(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
            LogUtils.i(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            return false;
        } else if (Build.VERSION.SDK_INT >= 29) {
            return false;
        } else {
            try {
                Field declaredField = ContextWrapper.class.getDeclaredField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                declaredField.setAccessible(true);
                Object obj = declaredField.get(contextWrapper);
                // getDeclaredField looks only at the runtime class of the inner object, not its
                // superclasses, so a field that is only inherited is not found and control goes to
                // the catch.
                Field declaredField2 = obj.getClass().getDeclaredField(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
                declaredField2.setAccessible(true);
                declaredField2.set(obj, value);
                return true;
            } catch (Throwable th) {
                LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), th);
                return false;
            }
        }
    }

    public ContextFixer() {
        JniLib1729765002.cV(this, 3244);
    }
}
