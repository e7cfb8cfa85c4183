/*
 * Declares a Binder IPC contract of seven calls, six returning a String and one a boolean, with
 * three classes that carry it: the abstract Stub, which must be subclassed and which receives
 * incoming transactions through onTransact; Proxy2, which keeps an IBinder in mRemote; and
 * DefaultImpl, a fallback implementation. A caller turns an IBinder into a DataService with
 * Stub.asInterface and then calls the interface methods, any of which may throw RemoteException
 * when the peer process fails. Nearly every method body passes its arguments and a literal int to
 * JniLib1729765002 and casts the result, so the Java here fixes the shape of each call while the
 * behaviour sits behind that class.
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
 * IPC 服务接口(Data)
 *
 */
public interface DataService extends IInterface {
    public static abstract class Stub extends Binder implements DataService {
        /**
         * Descriptor built by StringHelper.bytesToString from two byte arrays; the constructor
         * builds its descriptor with the same call rather than reading this field, so changing one
         * expression without the other makes them disagree.
         */
        private static final String DESCRIPTOR = StringHelper.bytesToString(new byte[]{}, new byte[]{});
        /**
         * Codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION, and each of the seven methods
         * gets its own value; both ends of a transaction must agree on the numbering, so
         * renumbering breaks calls to a peer built with the old values.
         */
        static final int TRANSACTION_getTokenForKey = 1;
        static final int TRANSACTION_isAvailable = 2;
        static final int TRANSACTION_getDeviceId = 3;
        static final int TRANSACTION_getDeviceInfo = 4;
        static final int TRANSACTION_getSignature = 5;
        static final int TRANSACTION_getAppInfo = 6;
        static final int TRANSACTION_getExtra = 7;

        /**
         * attachInterface records this object as the local implementation for the descriptor, so a
         * queryLocalInterface with that same descriptor inside this process yields this object
         * instead of needing a proxy.
         */
        public Stub() {
            this.attachInterface(this, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }

        /**
         * Entry point for clients: given an IBinder it yields a DataService, with the choice of
         * object made inside JniLib1729765002.
         */
        public static DataService asInterface(IBinder obj) {
            return (DataService) JniLib1729765002.cL(obj, 4935);
        }

        private static boolean isValidImpl(DataService impl) {
            return (boolean) JniLib1729765002.cZ(impl, 4936);
        }

        public static DataService getDefaultImpl() {
            return (DataService) JniLib1729765002.cL(4937);
        }

        public IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 4933);
        }

        /**
         * Binder routes every incoming transaction here with its code, the argument Parcel, the
         * reply Parcel and flags; under the Binder contract a false result means the code was not
         * handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, code, data, reply, flags, 4934);
        }

        static final class Proxy2 implements DataService {
            private IBinder mRemote;
            /**
             * Static, so one slot is shared by every Proxy2 instance of this interface rather than
             * held per proxy.
             */
            public static DataService sDefaultImpl;

            /**
             * Returns the field as is, so it gives null for as long as mRemote has not been
             * assigned.
             */
            public final IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * The constructor's only step is a call into JniLib1729765002 with the remote IBinder;
             * nothing in this class's Java assigns mRemote.
             */
            Proxy2(IBinder remote) {
                JniLib1729765002.cV(this, remote, 4931);
            }

            private static String getInterfaceDescriptor() {
                return (String) JniLib1729765002.cL(4932);
            }

            public final String getTokenForKey(String key) throws RemoteException {
                return (String) JniLib1729765002.cL(this, key, 4924);
            }

            public final boolean isAvailable() throws RemoteException {
                return (boolean) JniLib1729765002.cZ(this, 4925);
            }

            public final String getDeviceId() throws RemoteException {
                return (String) JniLib1729765002.cL(this, 4926);
            }

            public final String getDeviceInfo(String key) throws RemoteException {
                return (String) JniLib1729765002.cL(this, key, 4927);
            }

            public final String getSignature(String data) throws RemoteException {
                return (String) JniLib1729765002.cL(this, data, 4928);
            }

            public final String getAppInfo(String key) throws RemoteException {
                return (String) JniLib1729765002.cL(this, key, 4929);
            }

            public final String getExtra(String key) throws RemoteException {
                return (String) JniLib1729765002.cL(this, key, 4930);
            }
        }
    }

    /**
     * Every call is declared to throw RemoteException because it may cross a process boundary, and
     * a dead peer process surfaces as that exception.
     */
    String getTokenForKey(String key) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    String getDeviceId() throws RemoteException;

    String getDeviceInfo(String key) throws RemoteException;

    String getSignature(String data) throws RemoteException;

    String getAppInfo(String key) throws RemoteException;

    String getExtra(String key) throws RemoteException;

    /**
     * Fallback implementation: the five methods taking a String argument return null for any
     * input, including null, while isAvailable, getDeviceId and asBinder take their results from
     * JniLib1729765002.
     */
    public static final class DefaultImpl implements DataService {
        public DefaultImpl() {
            JniLib1729765002.cV(this, 4923);
        }

        public final String getTokenForKey(String key) throws RemoteException {
            return null;
        }

        public final boolean isAvailable() throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, 4920);
        }

        public final IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 4921);
        }

        public final String getDeviceId() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 4922);
        }

        public final String getDeviceInfo(String key) throws RemoteException {
            return null;
        }

        public final String getSignature(String data) throws RemoteException {
            return null;
        }

        public final String getAppInfo(String key) throws RemoteException {
            return null;
        }

        public final String getExtra(String key) throws RemoteException {
            return null;
        }
    }
}
