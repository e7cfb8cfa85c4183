/*
 * Declares a three-method Binder interface, getVersion, resolve and query, each returning a
 * string. It is paired with a stub, a proxy and a default implementation, in the same shape as
 * RemoteService. ServiceStub attaches itself under its descriptor when built and answers
 * transactions through onTransact, while ServiceProxy keeps the remote IBinder. The proxy calls,
 * asInterface and the default lookup go through JniLib1729765002 calls by id.
 */
package com.ap.android.trunk.sdk.others.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public interface ServiceQuery extends IInterface {
    String getVersion() throws RemoteException;

    String resolve(String tag) throws RemoteException;

    String query(String tag) throws RemoteException;

    // Binder stub; most method bodies are dispatched to native code by id.
    abstract class ServiceStub extends Binder implements ServiceQuery {
        /**
         * The codes run 1 to 3 from IBinder.FIRST_CALL_TRANSACTION; a call reaches the right
         * method only if sender and receiver number the methods alike.
         */
        static final int TRANSACTION_getVersion = 1;
        static final int TRANSACTION_resolve = 2;
        static final int TRANSACTION_query = 3;
        private final static String DESCRIPTOR = StringHelper.bytesToString(new byte[]{}, new byte[]{});

        public ServiceStub() {
            // Registers this stub under its descriptor, so a local queryLocalInterface lookup
            // returns the stub itself.
            attachInterface(this, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }

        /**
         * Public, unlike RemoteStub's asInterface, so a caller holding a bound IBinder can turn it
         * into a ServiceQuery.
         */
        public static ServiceQuery asInterface(IBinder binder) {
            return (ServiceQuery) JniLib1729765002.cL(binder, 5028);
        }

        private static boolean isDefaultImpl(ServiceQuery service) {
            return JniLib1729765002.cZ(service, 5029);
        }

        public static ServiceQuery getDefaultImpl() {
            return (ServiceQuery) JniLib1729765002.cL(5030);
        }

        @Override
        public IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 5026);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return JniLib1729765002.cZ(this, code, data, reply, flags, 5027);
        }

        static final class ServiceProxy implements ServiceQuery {
            public static ServiceQuery sDefaultImpl;
            private IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                // Returns the binder passed to the constructor rather than this proxy.
                return mRemote;
            }

            ServiceProxy(IBinder remote) {
                JniLib1729765002.cV(this, remote, 5024);
            }

            private static String getInterfaceDescriptor() {
                return (String) JniLib1729765002.cL(5025);
            }

            @Override
            public final String getVersion() throws RemoteException {
                return (String) JniLib1729765002.cL(this, 5021);
            }

            @Override
            public final String resolve(String tag) throws RemoteException {
                return (String) JniLib1729765002.cL(this, tag, 5022);
            }

            @Override
            public final String query(String tag) throws RemoteException {
                return (String) JniLib1729765002.cL(this, tag, 5023);
            }
        }
    }

    /**
     * getVersion and asBinder delegate to JniLib1729765002.cL, while resolve and query are plain
     * Java.
     */
    final class ServiceDefault implements ServiceQuery {
        public ServiceDefault() {
            JniLib1729765002.cV(this, 5020);
        }

        @Override
        public final String getVersion() throws RemoteException {
            return (String) JniLib1729765002.cL(this, 5018);
        }

        @Override
        public final String resolve(String tag) throws RemoteException {
            // Returns null for every tag, so callers must handle a null result.
            return null;
        }

        @Override
        public final IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 5019);
        }

        @Override
        public final String query(String tag) throws RemoteException {
            // Like resolve, it returns null whatever the tag.
            return null;
        }
    }
}
