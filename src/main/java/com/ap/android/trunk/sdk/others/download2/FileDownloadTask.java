/*
 * Acts as a DownloadTask whose download check, key, content length, and prepare and complete hooks
 * are all computed in JniLib1729765002 calls. Only access$34300 is plain Java, reading the URL
 * from the inherited info field.
 */
package com.ap.android.trunk.sdk.others.download2;

import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadTask;
import com.fort.andJni.JniLib1729765002;

public final class FileDownloadTask extends DownloadTask {
    static String access$34300(FileDownloadTask task) {
        return task.info.url;
    }

    @Override
    public final boolean canDownload() {
        return JniLib1729765002.cZ(this, 4257);
    }

    @Override
    public final String getKey() {
        return (String) JniLib1729765002.cL(this, 4258);
    }

    /**
     * Declared to throw Throwable, so callers must be ready for any exception or error.
     */
    @Override
    public final long getContentLength() throws Throwable {
        return JniLib1729765002.cJ(this, 4259);
    }

    @Override
    public final void onPrepare() {
        JniLib1729765002.cV(this, 4260);
    }

    @Override
    public final void onComplete() {
        JniLib1729765002.cV(this, 4261);
    }

}
