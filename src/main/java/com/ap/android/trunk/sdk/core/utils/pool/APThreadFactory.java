/*
 * ThreadFactory that APThreadPool uses for its fixed pool. It keeps a thread group and a name
 * prefix, and both the constructor and newThread forward to JniLib1729765002, with newThread
 * casting the returned object to Thread.
 */
package com.ap.android.trunk.sdk.core.utils.pool;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.ThreadFactory;

public class APThreadFactory implements ThreadFactory {
    public static final String THREAD_NAME_TIMER = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private ThreadGroup group;
    private String namePrefix;

    public APThreadFactory() {
        JniLib1729765002.cV(this, 3338);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return (Thread) JniLib1729765002.cL(this, runnable, 3337);
    }

}
