/*
 * Runnable that removes every callback and message queued on ThreadHelper's worker handler under
 * its token. With a null token, Handler removes everything pending. Running it also creates the
 * worker thread if none exists yet.
 */
package com.ap.android.trunk.sdk.others.util;

import com.fort.andJni.JniLib1729765002;

final class WorkerMessageRemover implements Runnable {

    Object token;

    @Override
    public final void run() {
        ThreadHelper.getWorkerHandler().removeCallbacksAndMessages(token);
    }

    WorkerMessageRemover(Object tokenObject) {
        JniLib1729765002.cV(this, tokenObject, 4839);
    }

}
