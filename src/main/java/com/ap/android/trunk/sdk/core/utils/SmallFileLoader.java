/*
 * Loads small files to a path and reports the outcome through SmallFileLoadListener; writeBytes
 * replaces whatever file exists at a path with a byte array.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.fort.andJni.JniLib1729765002;

import java.io.File;
import java.io.FileOutputStream;

public final class SmallFileLoader {

    public SmallFileLoader() {
        JniLib1729765002.cV(this, 3117);
    }

    private static void loadFile(String str, String str2, SmallFileLoadListener smallFileLoadListener) {
        JniLib1729765002.cV(str, str2, smallFileLoadListener, 3118);
    }

    private static void saveFile(String str, byte[] bArr) throws Exception {
        JniLib1729765002.cV(str, bArr, 3119);
    }

    private static void writeBytes(String str, byte[] bArr) throws Exception {
        File file = new File(str);
        // The old file is deleted first so the new bytes fully replace it; the result of delete is
        // not checked.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            // The finally block closes the stream when write or flush throws; closing a
            // FileOutputStream a second time on the normal path has no further effect.
            fileOutputStream.close();
        } finally {
            fileOutputStream.close();
        }
    }

}
