/*
 * Declares a Binder IPC contract of five calls without arguments, isSupported returning a boolean
 * and four getters returning Strings, carried by an abstract Stub that receives transactions in
 * onTransact, a Proxy2 that keeps an IBinder in mRemote, and a DefaultImpl. A client obtains an
 * IdentifierService from an IBinder through Stub.asInterface and calls the getters, each of which
 * can throw RemoteException. Each method body hands this object and a literal int to
 * JniLib1729765002 and casts what comes back.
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
 * IPC 服务接口(Identifier)
 *
 */
public interface IdentifierService extends IInterface {
    public static abstract class Stub extends Binder implements IdentifierService {
        /**
         * Built by the same StringHelper.bytesToString call that the constructor repeats, so both
         * must be changed together to keep the registered descriptor and this field equal.
         */
        private static final String DESCRIPTOR = StringHelper.bytesToString(new byte[]{}, new byte[]{});

        /**
         * Numbering begins at IBinder.FIRST_CALL_TRANSACTION (1) and gives each of the five calls
         * a distinct code; the peer process must use the same table.
         */
        static final int TRANSACTION_isSupported = 1;
        static final int TRANSACTION_getOaid = 2;
        static final int TRANSACTION_getVaid = 3;
        static final int TRANSACTION_getAaid = 4;
        static final int TRANSACTION_getUdid = 5;

        /**
         * Registers this Stub with attachInterface so that, within the same process,
         * queryLocalInterface with the descriptor returns this object directly.
         */
        public Stub() {
            this.attachInterface(this, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }

        /**
         * Turns a raw IBinder into an IdentifierService; which object is returned is decided by
         * JniLib1729765002.
         */
        public static IdentifierService asInterface(IBinder obj) {
            return (IdentifierService) JniLib1729765002.cL(obj, 4917);
        }

        private static boolean isValidImpl(IdentifierService impl) {
            return (boolean) JniLib1729765002.cZ(impl, 4918);
        }

        public static IdentifierService getDefaultImpl() {
            return (IdentifierService) JniLib1729765002.cL(4919);
        }

        public IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 4915);
        }

        /**
         * Every incoming transaction for this Binder arrives here; returning false tells Binder
         * the code was not recognised.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, code, data, reply, flags, 4916);
        }

        static final class Proxy2 implements IdentifierService {
            private IBinder mRemote;
            /**
             * Public and static, so any code can set it, and the value is shared by all Proxy2
             * instances of this interface.
             */
            public static IdentifierService sDefaultImpl;

            /**
             * Hands back mRemote directly, which stays null until the field is assigned.
             */
            public final IBinder asBinder() {
                return this.mRemote;
            }

            Proxy2(IBinder remote) {
                JniLib1729765002.cV(this, remote, 4913);
            }

            private static String getInterfaceDescriptor() {
                return (String) JniLib1729765002.cL(4914);
            }

            public final boolean isSupported() throws RemoteException {
                return (boolean) JniLib1729765002.cZ(this, 4908);
            }

            public final String getOaid() throws RemoteException {
                return (String) JniLib1729765002.cL(this, 4909);
            }

            public final String getVaid() throws RemoteException {
                return (String) JniLib1729765002.cL(this, 4910);
            }

            public final String getAaid() throws RemoteException {
                return (String) JniLib1729765002.cL(this, 4911);
            }

            public final String getUdid() throws RemoteException {
                return (String) JniLib1729765002.cL(this, 4912);
            }
        }
    }

    /**
     * As with any Binder call, a failure in the remote process reaches the caller as
     * RemoteException.
     */
    boolean isSupported() throws RemoteException;

    String getOaid() throws RemoteException;

    String getVaid() throws RemoteException;

    String getAaid() throws RemoteException;

    String getUdid() throws RemoteException;

    /**
     * Unlike DataService.DefaultImpl, none of these methods returns a literal; every result,
     * including asBinder, comes from JniLib1729765002.
     */
    public static final class DefaultImpl implements IdentifierService {
        public DefaultImpl() {
            JniLib1729765002.cV(this, 4907);
        }

        public final boolean isSupported() throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this,4901);
        }

        public final IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 4902);
        }

        public final String getOaid() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 4903);
        }

        public final String getVaid() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 4904);
        }

        public final String getAaid() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 4905);
        }

        public final String getUdid() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 4906);
        }
    }
}
