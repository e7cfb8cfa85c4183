/*
 * Acts as a DownloadTask whose hooks are computed in JniLib1729765002 calls, plus access$34300,
 * which returns info.url to other classes in the package.
 */
package com.ap.android.trunk.sdk.others.download2;

import com.ap.android.trunk.sdk.core.utils.resource.downloader.DownloadTask;
import com.fort.andJni.JniLib1729765002;

public final class VerifiedDownloadTask extends DownloadTask {
    static String access$34300(VerifiedDownloadTask task) {
        return task.info.url;
    }

    @Override
    public final boolean canDownload() {
        // The download check is whatever buildStatusMap returns, so changing when this task may
        // download means changing that private method.
        return this.buildStatusMap();
    }

    private boolean buildStatusMap() {
        return JniLib1729765002.cZ(this, 4282);
    }

    @Override
    public final String getKey() {
        return (String) JniLib1729765002.cL(this, 4278);
    }

    @Override
    public final long getContentLength() throws Throwable {
        return JniLib1729765002.cJ(this, 4279);
    }

    @Override
    public final void onPrepare() {
        JniLib1729765002.cV(this, 4280);
    }

    @Override
    public final void onComplete() {
        JniLib1729765002.cV(this, 4281);
    }

}
