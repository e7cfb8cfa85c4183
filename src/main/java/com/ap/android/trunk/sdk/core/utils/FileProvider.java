/*
 * Serves files under the app's own storage roots to other apps through content uris, opened
 * read-only. openFile takes the uri path as an absolute file path and checks with isServed that
 * its canonical form lies strictly inside the internal or external files or cache directory.
 * Anything else is refused with FileNotFoundException. Query gives null, and insert, delete and
 * update throw.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the app's own files (downloaded APKs) to other apps, such as the package installer, by
 * content uri: the uri's path is the file's path under the app's files or cache directory.
 */
public class FileProvider extends ContentProvider {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        // The type is chosen by extension only: a path ending in ".apk" gets the package type, and
        // any other path, or a null one, gets octet-stream.
        return path != null && path.endsWith(".apk") ? APK_TYPE : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Whatever mode is asked for, the file opens read-only.
        File file = new File(uri.getPath());
        if (!isServed(file)) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private boolean isServed(File file) {
        try {
            // Canonicalizing resolves ".." and symbolic links first, so a path such as
            // ".../files/../x" is not accepted as lying under the files directory.
            String path = file.getCanonicalPath();
            // The external directories are null when that storage isn't available; the loop skips
            // them.
            File[] roots = {getContext().getFilesDir(), getContext().getCacheDir(), getContext().getExternalFilesDir(null), getContext().getExternalCacheDir()};
            for (File root : roots) {
                // Adding the separator stops a sibling such as ".../files2/a" from matching the
                // root ".../files", and it also keeps the root directory itself from being served.
                if (root != null && path.startsWith(root.getCanonicalPath() + File.separator)) {
                    return true;
                }
            }
        } catch (IOException e) {
            LogUtils.w(FileProvider.class.getSimpleName(), e.toString());
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
