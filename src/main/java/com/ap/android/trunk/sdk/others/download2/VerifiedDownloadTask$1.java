/*
 * Reports download progress for a VerifiedDownloadTask: each Progress update is passed with this
 * listener to JniLib1729765002, and the task is handed over in the constructor's call the same
 * way.
 */
package com.ap.android.trunk.sdk.others.download2;

import com.ap.android.trunk.sdk.downloaderpr.Progress;
import com.ap.android.trunk.sdk.downloaderpr.ProgressListener;
import com.fort.andJni.JniLib1729765002;

final class VerifiedDownloadTask$1 implements ProgressListener {
    VerifiedDownloadTask val$a;

    VerifiedDownloadTask$1(VerifiedDownloadTask verifiedDownloadTask) {
        super();
        JniLib1729765002.cV(this, verifiedDownloadTask, 4274);
    }

    @Override   // com.ap.android.trunk.sdk.downloaderpr.ProgressListener
    public final void onProgress(Progress progress) {
        JniLib1729765002.cV(this, progress, 4273);
    }
}
