/*
 * Process-wide singleton over one fixed pool of four threads built by APThreadFactory. exec with a
 * supplier and a consumer wraps both in APThreadPool$1, so the work runs on the pool and the
 * result is delivered through ThreadHelper.postToMain. The Runnable overloads, exec and submit,
 * forward to JniLib1729765002.
 */
package com.ap.android.trunk.sdk.core.utils.pool;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class APThreadPool {
    private static final int DEFAULT_POOL_SIZE = 4;
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * Static and created lazily by the constructor. Because the constructor runs only inside
     * getInstance's lock, the pool is built once.
     */
    private static ExecutorService executorService;
    private static APThreadPool sInstance;

    private APThreadPool() {
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(4, new APThreadFactory());
        }
    }

    public static APThreadPool getInstance() {
        // The unlocked test skips the lock once the instance exists. The second test inside the
        // lock stops two racing first callers from both constructing it.
        if (sInstance == null) {
            synchronized (APThreadPool.class) {
                if (sInstance == null) {
                    sInstance = new APThreadPool();
                }
            }
        }
        return sInstance;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public <T> void exec(final ResultSupplier<T> resultSupplier, final ResultConsumer<T> resultConsumer) {
        // A null supplier or a missing executor makes the call a silent no-op. A null consumer is
        // allowed and simply drops the result.
        if (executorService != null && resultSupplier != null) {
            executorService.execute(new APThreadPool$1(this, resultSupplier, resultConsumer));
        }
    }

    public void exec(Runnable runnable) {
        JniLib1729765002.cV(this, runnable, 3341);
    }

    public void submit(Runnable runnable) {
        JniLib1729765002.cV(this, runnable, 3342);
    }

    public interface ResultConsumer<T> {
        void accept(T t);
    }

    public interface ResultSupplier<T> {
        T get();
    }

}
