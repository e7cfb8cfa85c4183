/*
 * Declares a two-call Binder IPC contract, getSessionId returning a String and isSessionValid a
 * boolean, with an abstract Stub receiving transactions in onTransact, a Proxy2 holding an IBinder
 * in mRemote, and a DefaultImpl fallback. A client wraps an IBinder through Stub.asInterface and
 * calls the two methods, which can throw RemoteException. Apart from Proxy2.asBinder, each body
 * calls JniLib1729765002 with a literal int and casts the result.
 */
package com.ap.android.trunk.sdk.others.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

/**
 * IPC 服务接口(Toggle)
 *
 */
public interface ToggleService extends IInterface {
    
    public static abstract class Stub extends Binder implements ToggleService {
        
        /**
         * Built with StringHelper.bytesToString, and the constructor repeats that same call, so
         * the two must change together.
         */
        private static final String DESCRIPTOR = StringHelper.bytesToString(new byte[]{}, new byte[]{});

        /**
         * Two codes starting at IBinder.FIRST_CALL_TRANSACTION (1); the peer must number the calls
         * the same way.
         */
        static final int TRANSACTION_getSessionId = 1;
        static final int TRANSACTION_isSessionValid = 2;

        /**
         * Registers this object under the descriptor so in-process queryLocalInterface returns it
         * directly.
         */
        public Stub() {
            this.attachInterface(this, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }

        public static ToggleService asInterface(IBinder obj) {
            return (ToggleService)JniLib1729765002.cL(obj, 4965);
        }

        private static boolean isValidImpl(ToggleService impl) {
            return (boolean) JniLib1729765002.cZ(impl, 4966);
        }

        public static ToggleService getDefaultImpl() {
            return (ToggleService)JniLib1729765002.cL( 4967);
        }

        public IBinder asBinder() {
            return (IBinder)JniLib1729765002.cL(this, 4963);
        }

        /**
         * Every incoming transaction arrives here; a false result means the code was not handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, code, data, reply, flags, 4964);
        }

        static final class Proxy2 implements ToggleService {
            private IBinder mRemote;
            /**
             * Static and public, so all Proxy2 instances of this interface share one value that
             * any class may set.
             */
            public static ToggleService sDefaultImpl;

            /**
             * Returns mRemote as stored, null until assigned.
             */
            public final IBinder asBinder() {
                return this.mRemote;
            }

            Proxy2(IBinder remote) {
                JniLib1729765002.cV(this, remote, 4961);
            }

            private static String getInterfaceDescriptor() {
                return (String) JniLib1729765002.cL(4962);
            }

            public final String getSessionId() throws RemoteException {
                return (String)JniLib1729765002.cL(this, 4959);
            }

            public final boolean isSessionValid() throws RemoteException {
                return (boolean) JniLib1729765002.cZ(this, 4960);
            }
        }
    }

    /**
     * Both calls can throw RemoteException, which is how a failed remote process reaches the
     * caller.
     */
    String getSessionId() throws RemoteException;

    boolean isSessionValid() throws RemoteException;

    /**
     * Fallback whose three methods, asBinder included, all take their results from
     * JniLib1729765002 rather than returning constants.
     */
    public static final class DefaultImpl implements ToggleService {
        public DefaultImpl() {
            JniLib1729765002.cV(this, 4958);
        }

        public final String getSessionId() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 4955);
        }

        public final IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 4956);
        }

        public final boolean isSessionValid() throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, 4957);
        }
    }
}
