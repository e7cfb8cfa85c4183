/*
 * Receives the end of a VerifiedDownloadTask's download through two callbacks, a bare completion
 * signal and a TaskResult. Both, like the constructor that takes the task, forward to
 * JniLib1729765002 along with this listener.
 */
package com.ap.android.trunk.sdk.others.download2;

import com.ap.android.trunk.sdk.downloaderpr.CompletionListener;
import com.ap.android.trunk.sdk.downloaderpr.TaskResult;
import com.fort.andJni.JniLib1729765002;

final class VerifiedDownloadTask$2 implements CompletionListener {
    VerifiedDownloadTask val$a;

    VerifiedDownloadTask$2(VerifiedDownloadTask verifiedDownloadTask) {
        super();
        JniLib1729765002.cV(this, verifiedDownloadTask, 4277);
    }

    @Override   // com.ap.android.trunk.sdk.downloaderpr.CompletionListener
    public final void onComplete() {
        JniLib1729765002.cV(this, 4275);
    }

    @Override   // com.ap.android.trunk.sdk.downloaderpr.CompletionListener
    public final void onResult(TaskResult result) {
        JniLib1729765002.cV(this, result, 4276);
    }
}
