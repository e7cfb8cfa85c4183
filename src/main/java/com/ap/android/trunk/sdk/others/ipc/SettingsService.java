/*
 * Declares a Binder IPC contract of five calls, two keyed lookups that take a String, two
 * argument-free getters and an isAvailable boolean, carried by an abstract Stub receiving
 * transactions in onTransact, a Proxy2 holding an IBinder in mRemote, and a DefaultImpl fallback.
 * A client wraps an IBinder with Stub.asInterface and calls the interface methods, each able to
 * throw RemoteException. The bodies delegate to JniLib1729765002 with a literal int and cast the
 * result.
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
 * IPC 服务接口(Settings)
 *
 */
public interface SettingsService extends IInterface {
    
    public static abstract class Stub extends Binder implements SettingsService {
        /**
         * Built with StringHelper.bytesToString; the constructor computes the descriptor again
         * with the same call, so any change must be made in both places.
         */
        private static final String DESCRIPTOR = StringHelper.bytesToString(new byte[]{}, new byte[]{});

        /**
         * One distinct code per method starting at IBinder.FIRST_CALL_TRANSACTION (1); the
         * numbering is shared with the peer and must not be reordered on one side only.
         */
        static final int TRANSACTION_getStringByKey = 1;
        static final int TRANSACTION_isAvailable = 2;
        static final int TRANSACTION_getDeviceId = 3;
        static final int TRANSACTION_getDeviceInfo = 4;
        static final int TRANSACTION_getVersionName = 5;

        /**
         * Registers this Stub under the descriptor so in-process callers asking
         * queryLocalInterface with that descriptor get this object back.
         */
        public Stub() {
            this.attachInterface(this, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }

        /**
         * Produces a SettingsService for an IBinder; the object returned is chosen by
         * JniLib1729765002.
         */
        public static SettingsService asInterface(IBinder obj) {
            return (SettingsService) JniLib1729765002.cL(obj, 4952);
        }

        private static boolean isValidImpl(SettingsService impl) {
            return (boolean) JniLib1729765002.cZ(impl, 4953);
        }

        public static SettingsService getDefaultImpl() {
            return (SettingsService) JniLib1729765002.cL(4954);
        }

        public IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 4950);
        }

        /**
         * Receives every incoming transaction; by the Binder contract a false return signals an
         * unknown code.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, code, data, reply, flags, 4951);
        }

        static final class Proxy2 implements SettingsService {
            private IBinder mRemote;
            /**
             * Static and public, so a single value is shared by all Proxy2 instances and can be
             * replaced from anywhere.
             */
            public static SettingsService sDefaultImpl;

            /**
             * Gives back mRemote as stored, null while unassigned.
             */
            public final IBinder asBinder() {
                return this.mRemote;
            }

            Proxy2(IBinder remote) {
                JniLib1729765002.cV(this, remote, 4948);
            }

            private static String getInterfaceDescriptor() {
                return (String) JniLib1729765002.cL(4949);
            }

            public final String getStringByKey(String key) throws RemoteException {
                return (String)JniLib1729765002.cL(this, key, 4943);
            }

            public final boolean isAvailable() throws RemoteException {
                return (boolean) JniLib1729765002.cZ(this, 4944);
            }

            public final String getDeviceId() throws RemoteException {
                return (String) JniLib1729765002.cL(this, 4945);
            }

            public final String getDeviceInfo(String key) throws RemoteException {
                return (String) JniLib1729765002.cL(this, key, 4946);
            }

            public final String getVersionName() throws RemoteException {
                return (String) JniLib1729765002.cL(this, 4947);
            }
        }
    }

    /**
     * Each call can throw RemoteException because it may run in another process.
     */
    String getStringByKey(String key) throws RemoteException;

    boolean isAvailable() throws RemoteException;

    String getDeviceId() throws RemoteException;

    String getDeviceInfo(String key) throws RemoteException;

    String getVersionName() throws RemoteException;

    /**
     * Fallback: getStringByKey and getDeviceInfo return null for any argument, including null; the
     * other methods, asBinder included, take their results from JniLib1729765002.
     */
    public static final class DefaultImpl implements SettingsService {
        public DefaultImpl() {
            JniLib1729765002.cV(this, 4942);
        }

        public final String getStringByKey(String name) throws RemoteException {
            return null;
        }

        public final boolean isAvailable() throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, 4938);
        }

        public final IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 4939);
        }

        public final String getDeviceId() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 4940);
        }

        public final String getDeviceInfo(String key) throws RemoteException {
            return null;
        }

        public final String getVersionName() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 4941);
        }
    }
}
