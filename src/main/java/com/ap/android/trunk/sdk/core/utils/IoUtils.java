/*
 * Copies a file by streaming src into dst through FileUtils, which creates dst's folders. A false
 * from it becomes an IOException naming both files, and a missing src throws when its stream is
 * opened.
 */
package com.ap.android.trunk.sdk.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class IoUtils {
    public static void copyFile(File src, File dst) throws IOException {
        if (!FileUtils.writeStreamToFile(dst.getPath(), new FileInputStream(src))) {
            throw new IOException("copy failed: " + src + " -> " + dst);
        }
    }
}
