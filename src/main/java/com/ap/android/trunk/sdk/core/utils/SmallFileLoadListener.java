/*
 * Callback for a file load: the file on success, or a failure message.
 */
package com.ap.android.trunk.sdk.core.utils;

import java.io.File;

public interface SmallFileLoadListener {
    void success(File file);

    void failed(String message);
}
