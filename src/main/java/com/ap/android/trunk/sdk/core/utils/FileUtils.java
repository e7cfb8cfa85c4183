/*
 * File helpers over paths and directories. Writing copies a stream to a file, creating parent
 * folders, and it always closes the stream. The path helpers treat a null or empty path as absent,
 * and the directory helpers treat a null dir or a failed listing as empty. Errors are logged as
 * warnings and returned as false or null, never thrown.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件工具
 */
public final class FileUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    // Writes the stream to the file (its folders are made) and closes the stream.
    public static boolean writeStreamToFile(String path, InputStream inputStream) {
        File file = new File(path);
        // The mkdirs result is ignored; when the folders can't be made, opening the output fails
        // and the method returns false.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // The caller's stream is closed here in every case; a failure midway leaves a partly
        // written file behind.
        try (InputStream in = inputStream; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            return false;
        }
    }

    public static File getFile(String path) {
        return CoreUtils.isEmpty(path) ? null : new File(path);
    }

    public static String getFileName(String path) {
        // Keeps the text after the last separator; with no separator lastIndexOf is -1, so the
        // whole path is kept. For example, "/a/b.apk" gives "b.apk".
        return path == null ? null : path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    // The path when a file stands there, else "".
    public static String getExistingPath(String path) {
        return exists(path) ? path : "";
    }

    public static String getFileMd5(String path) {
        // Any failure, a missing file included, gives null instead of a digest.
        try (InputStream in = new FileInputStream(path)) {
            return DigestUtils.digestStream(in);
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            return null;
        }
    }

    public static List<File> listFiles(File dir) {
        // listFiles gives null for a path that isn't a directory or on an I/O error; that becomes
        // an empty, modifiable list.
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    public static String getFileKey(File file) {
        return file.getName();
    }

    public static String toFileName(String cacheKey) {
        return getFileName(cacheKey);
    }

    public static void deleteFiltered(File dir, FileFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        if (files != null) {
            for (File file : files) {
                // Delete results are ignored, so files that can't be deleted stay without notice.
                file.delete();
            }
        }
    }

    public static boolean exists(String path) {
        return !CoreUtils.isEmpty(path) && new File(path).exists();
    }
}
