/*
 * Holds the parts for reading an identifier string and a limit-ad-tracking flag over a binder.
 * ServiceWaiter is a ServiceConnection whose waitForBinder blocks on a one-slot queue until an
 * IBinder is there. RemoteInterface wraps an IBinder as an IInterface that exposes the id and the
 * flag. AdInfo carries both values. getIdInfo is the public entry point and may throw on failure.
 */
package com.ap.android.trunk.sdk.others.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.fort.andJni.JniLib1729765002;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceHelper {
    public ServiceHelper() {
        JniLib1729765002.cV(this, 4760);
    }

    public static AdInfo getIdInfo(Context context) throws Exception {
        return (AdInfo) JniLib1729765002
                .cL(context, 4761);
    }

    static final class RemoteInterface implements IInterface {

        private IBinder mRemote;

        /**
         * {@inheritDoc}
         */
        @Override
        public final IBinder asBinder() {
            return mRemote;
        }

        public RemoteInterface(IBinder binder) {
            JniLib1729765002.cV(this, binder, 4759);
        }

        public final String getId() throws RemoteException {
            return (String) JniLib1729765002
                    .cL(this, 4757);
        }

        public final boolean isLimitAdTracking() throws RemoteException {
            return JniLib1729765002
                    .cZ(this, 4758);
        }
    }

    static final class ServiceWaiter implements ServiceConnection {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            JniLib1729765002.cV(this, name, binder, 4756);
        }

        /**
         * Empty, so a disconnect leaves the queue and mBound unchanged, and a caller already
         * blocked in waitForBinder keeps waiting.
         */
        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }

        /**
         * Capacity one, so the queue holds at most a single element at a time.
         */
        final LinkedBlockingQueue mQueue;
        /**
         * Set by the first waitForBinder call, so each waiter hands out a binder once.
         */
        boolean mBound;

        private ServiceWaiter() {
            mQueue = new LinkedBlockingQueue(1);
            mBound = false;
        }

        /* synthetic */ ServiceWaiter(byte b) {
            this();
        }

        /**
         * Blocks the calling thread in take() until the queue has an element, and throws
         * InterruptedException if the wait is interrupted. A second call on the same waiter throws
         * IllegalStateException before it blocks. The element is cast to IBinder, so anything else
         * in the queue raises ClassCastException.
         */
        private IBinder waitForBinder() throws InterruptedException {
            if (mBound) {
                throw new IllegalStateException();
            }
            mBound = true;
            return (IBinder) mQueue.take();
        }
    }

    public static final class AdInfo {
        public String id;
        /**
         * Private, with a private getter, so code outside AdInfo can read id directly but not this
         * flag.
         */
        private boolean limitAdTracking;

        private String getId() {
            return id;
        }

        private boolean getLimitAdTracking() {
            return limitAdTracking;
        }

        AdInfo(String id, boolean limitAdTracking) {
            JniLib1729765002.cV(this, id, limitAdTracking, 4755);
        }
    }

}
