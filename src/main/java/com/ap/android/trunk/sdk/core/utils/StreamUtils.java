/*
 * Reads a whole stream into memory in 4 KB chunks and closes it even on failure; IOExceptions
 * reach the caller.
 */
package com.ap.android.trunk.sdk.core.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    // Reads the whole stream and closes it.
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
