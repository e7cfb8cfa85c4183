/*
 * Runnable that hands one supplier result to the parent task's consumer. APThreadPool$1 posts it
 * through ThreadHelper.postToMain, and any Throwable from accept is printed rather than rethrown.
 */
package com.ap.android.trunk.sdk.core.utils.pool;

import com.fort.andJni.JniLib1729765002;

final class APThreadPool$1$1 implements Runnable {
    Object result;
    APThreadPool$1 parentTask;

    @Override
    public final void run() {
        try {
            parentTask.consumer.accept(result);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    APThreadPool$1$1(APThreadPool$1 parentTask, Object result) {
        JniLib1729765002.cV(this, parentTask, result, 3339);
    }
}
