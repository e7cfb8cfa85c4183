/*
 * Turns bytes into lower-case hex, high nibble first; masking with 15 drops sign extension, so
 * byte -1 gives "ff".
 */
package com.ap.android.trunk.sdk.core.utils;

public final class HexUtils {
    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
