/*
 * FileFilter wrapped around a set of file names. ResourceRegistry.deleteFiles passes it to
 * FileUtils.deleteFiltered, and its constructor and accept both go through JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.resource;

import com.fort.andJni.JniLib1729765002;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;

final class ResourceRegistry$1 implements FileFilter {
    Set fileNames;

    ResourceRegistry$1(Set set) {
        JniLib1729765002.cV(this, set, 3408);
    }

    @Override
    public final boolean accept(File file) {
        return JniLib1729765002.cZ(this, file, 3407);
    }
}
