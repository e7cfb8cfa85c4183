/*
 * isEmpty runs a chain of type tests and returns true at the first one that finds no content. A
 * non-null value of any other type, such as a number, never counts as empty.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class EmptyChecker {
    public EmptyChecker() { JniLib1729765002.cV(this, 3260); }

    private static boolean isEmptyNative(Object o) {
        return JniLib1729765002.cZ(o, 3261);
    }

    // Treats null, blank or placeholder strings and empty arrays, collections, maps and sparse arrays as empty.
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof String) {
            if (o.toString().length() == 0) {
                return true;
            }
            // Both placeholders are compared after trim, so surrounding whitespace does not hide
            // them. The comparison is case-sensitive.
            if (((String) o).trim().length() == 0 || ((String) o).trim().equals(StringHelper.bytesToString(new byte[]{}, new byte[]{})) || ((String) o).trim().equals(StringHelper.bytesToString(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        // Array.getLength also works on primitive arrays, so an empty int[] counts as empty just
        // like an empty Object[].
        if (o.getClass().isArray() && Array.getLength(o) == 0) {
            return true;
        }
        if ((o instanceof Collection) && ((Collection<?>) o).isEmpty()) {
            return true;
        }
        if ((o instanceof Map) && ((Map<?, ?>) o).isEmpty()) {
            return true;
        }
        if ((o instanceof SparseArray) && ((SparseArray<?>) o).size() == 0) {
            return true;
        }
        if ((o instanceof SparseBooleanArray) && ((SparseBooleanArray) o).size() == 0) {
            return true;
        }
        if ((o instanceof SparseIntArray) && ((SparseIntArray) o).size() == 0) {
            return true;
        }
        // A non-empty string or container passes through every earlier test and ends here as
        // false.
        return (o instanceof SparseLongArray) && ((SparseLongArray) o).size() == 0;
    }
}
