/*
 * Builds a file-scheme URI straight from the file's path.
 */
package com.alsatro.sdk.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The URI a player opens a local file by.
 */
public final class UriUtils {

    public static Uri getUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
