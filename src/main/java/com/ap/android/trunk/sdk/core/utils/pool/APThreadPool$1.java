/*
 * Worker task for APThreadPool.exec. It runs the supplier on a pool thread, then, if a consumer is
 * set, posts an APThreadPool$1$1 carrying the result through ThreadHelper.postToMain.
 */
package com.ap.android.trunk.sdk.core.utils.pool;

import com.ap.android.trunk.sdk.others.util.ThreadHelper;
import com.fort.andJni.JniLib1729765002;

final class APThreadPool$1 implements Runnable {
    APThreadPool.ResultSupplier supplier;
    APThreadPool.ResultConsumer consumer;
    APThreadPool pool;

    @Override
    public final void run() {
        Object result = null;
        try {
            result = supplier.get();
        } catch (Throwable th) {
            // A throwing supplier is only printed. The result stays null and the consumer still
            // receives that null, so consumers must accept null.
            th.printStackTrace();
        }
        // This is checked after the supplier has run, so a null consumer still lets the supplier
        // execute for its side effects.
        if (consumer == null) {
            return;
        }
        ThreadHelper.postToMain(new APThreadPool$1$1(this, result));
    }

    APThreadPool$1(APThreadPool pool, APThreadPool.ResultSupplier supplier, APThreadPool.ResultConsumer consumer) {
        JniLib1729765002.cV(this, pool, supplier, consumer, 3340);
    }
}
