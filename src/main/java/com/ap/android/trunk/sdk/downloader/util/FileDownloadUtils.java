/*
 * Formats with Locale.ENGLISH so digits don't change with the device locale; a null format gives
 * null.
 */
package com.ap.android.trunk.sdk.downloader.util;

import java.util.Locale;

public final class FileDownloadUtils {
    public static String formatString(String format, Object... args) {
        return format == null ? null : String.format(Locale.ENGLISH, format, args);
    }
}
