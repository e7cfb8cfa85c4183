/*
 * Serves as the HttpCallback for a ResumableDownloadTask, covering the before, after, cancel, fail
 * and success stages of a request. The constructor and each stage hand their arguments, such as
 * the failure code and message or the received bytes, to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.others.download2;

import com.ap.android.trunk.sdk.others.http.HttpCallback;
import com.fort.andJni.JniLib1729765002;

final class ResumableDownloadTask$1 implements HttpCallback {
    /**
     * Holds the owning task; Java code here never assigns it, and only passes the task with this
     * to the constructor's JniLib1729765002 call.
     */
    ResumableDownloadTask val$a;

    ResumableDownloadTask$1(ResumableDownloadTask resumableDownloadTask) {
        super();
        JniLib1729765002.cV(this, resumableDownloadTask, 4267);
    }

    @Override   // com.ap.android.trunk.sdk.others.http.HttpCallback
    public final void after() {
        JniLib1729765002.cV(this, 4262);
    }

    @Override   // com.ap.android.trunk.sdk.others.http.HttpCallback
    public final void before() {
        JniLib1729765002.cV(this, 4263);
    }

    @Override   // com.ap.android.trunk.sdk.others.http.HttpCallback
    public final void cancel() {
        JniLib1729765002.cV(this, 4264);
    }

    @Override   // com.ap.android.trunk.sdk.others.http.HttpCallback
    public final void fail(int code, String arg) {
        JniLib1729765002.cV(this, code, arg, 4265);
    }

    @Override   // com.ap.android.trunk.sdk.others.http.HttpCallback
    public final void success(byte[] data) {
        JniLib1729765002.cV(this, data, 4266);
    }
}
