/*
 * String helpers. isAsciiPrintable checks every char against the printable ASCII range, and join
 * wraps each element in fixed strings with a separator string between elements. base64Decode,
 * isPrintableChar and toNumberFormat are carried out through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class StringUtils {
    private static final String tag = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public StringUtils() {
        JniLib1729765002.cV(this, 2900);
    }

    public static String base64Decode(String str) {
        return (String) JniLib1729765002.cL(str, 2902);
    }

    public static boolean isAsciiPrintable(String str) {
        // Null is not printable, but an empty string is, because the loop never runs.
        if (str == null) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            // Accepts 32 (space) through 126 ('~'); tab, newline, DEL and every non-ASCII char
            // fail.
            if (c < ' ' || c >= 127) {
                return false;
            }
        }
        return true;
    }

    private static boolean isPrintableChar(char c) {
        return JniLib1729765002.cZ(c, 2901);
    }

    public static String toNumberFormat(long j) {
        return (String) JniLib1729765002.cL(j, 2903);
    }

    public static String join(String[] strArr) {
        StringBuilder sb = new StringBuilder();
        // A null array throws NullPointerException, and an empty array gives an empty string.
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            sb.append(strArr[i]);
            sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            // The separator is skipped after the last element, so 3 elements get 2 separators.
            if (i != length - 1) {
                sb.append(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }
}
