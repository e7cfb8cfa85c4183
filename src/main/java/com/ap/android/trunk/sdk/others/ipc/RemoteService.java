/*
 * Declares a one-method Binder interface that takes three strings and returns a string. Alongside
 * it are a stub that receives calls, a proxy that sends them over an IBinder, and a standalone
 * default. RemoteStub registers itself under its descriptor when built and handles incoming
 * transactions in onTransact. RemoteProxy keeps the IBinder it was given, and invoke, descriptor
 * lookup and interface conversion go through JniLib1729765002 calls by id.
 */
package com.ap.android.trunk.sdk.others.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public interface RemoteService extends IInterface {
    String invoke(String tag, String action, String parameters) throws RemoteException;

    // Binder stub; most method bodies are dispatched to native code by id.
    abstract class RemoteStub extends Binder implements RemoteService {
        /**
         * Equals IBinder.FIRST_CALL_TRANSACTION, the first code open to user-defined calls.
         */
        final static int TRANSACTION_invoke = 1;
        private final static String DESCRIPTOR = StringHelper.bytesToString(new byte[]{}, new byte[]{});

        public RemoteStub() {
            // attachInterface stores this object with the descriptor, so queryLocalInterface with
            // that descriptor returns the stub itself rather than a proxy.
            attachInterface(this, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }

        public static RemoteService getDefaultImpl() {
            return (RemoteService) JniLib1729765002.cL(5015);
        }

        private static RemoteService asInterface(IBinder binder) {
            return (RemoteService) JniLib1729765002.cL(binder, 5016);
        }

        private static boolean isDefaultImpl(RemoteService service) {
            return JniLib1729765002.cZ(service, 5017);
        }

        @Override
        public IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 5013);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return JniLib1729765002.cZ(this, code, data, reply, flags, 5014);
        }

        static final class RemoteProxy implements RemoteService {
            /**
             * Static and public, so one value is shared by every proxy and can be written from any
             * class.
             */
            public static RemoteService sDefaultImpl;
            private IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                // Returns the stored binder directly, whereas the stub's asBinder goes through a
                // cL call.
                return mRemote;
            }

            RemoteProxy(IBinder remote) {
                JniLib1729765002.cV(this, remote, 5011);
            }

            private static String getInterfaceDescriptor() {
                return (String) JniLib1729765002.cL(5012);
            }

            @Override
            public final String invoke(String tag, String action, String parameters) throws RemoteException {
                return (String) JniLib1729765002.cL(this, tag, action, parameters, 5010);
            }
        }
    }

    /**
     * Extends no Binder; its invoke and asBinder both go through JniLib1729765002.cL.
     */
    final class RemoteDefault implements RemoteService {
        public RemoteDefault() {
            JniLib1729765002.cV(this, 5009);
        }

        @Override
        public final String invoke(String tag, String action, String parameters) throws RemoteException {
            return (String) JniLib1729765002.cL(this, tag, action, parameters, 5007);
        }

        @Override
        public final IBinder asBinder() {
            return (IBinder) JniLib1729765002.cL(this, 5008);
        }
    }
}
