/*
 * Declares a Binder IPC contract of six calls: three take a String and return a String, two take
 * nothing and return a String, and isKeyReady returns a boolean. Stub is the abstract receiving
 * side, whose onTransact gets each incoming transaction; Proxy2 keeps an IBinder in mRemote and
 * implements the same six calls; DefaultImpl is a fallback. A client converts an IBinder with
 * Stub.asInterface and then calls the methods, all of which may throw RemoteException. The method
 * bodies delegate to JniLib1729765002 with a literal int and cast its result.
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
 * IPC 服务接口(Query)
 *
 */
public interface QueryService extends IInterface {
    
    public static abstract class Stub extends Binder implements QueryService {
        
        /**
         * Descriptor computed by StringHelper.bytesToString; the constructor passes the result of
         * an identical call to attachInterface rather than this field, so the two expressions must
         * stay identical.
         */
        private static final String DESCRIPTOR = StringHelper.bytesToString(new byte[]{}, new byte[]{});

        /**
         * Codes run from IBinder.FIRST_CALL_TRANSACTION (1) up to 6, one per method; a peer
         * compiled with a different order would have its calls dispatched to the wrong method.
         */
        static final int TRANSACTION_getNonce = 1;
        static final int TRANSACTION_getSignedData = 2;
        static final int TRANSACTION_getPublicKey = 3;
        static final int TRANSACTION_encryptData = 4;
        static final int TRANSACTION_decryptData = 5;
        static final int TRANSACTION_isKeyReady = 6;

        /**
         * attachInterface links this object to the descriptor so an in-process queryLocalInterface
         * returns it without going through a proxy.
         */
        public Stub() {
            this.attachInterface(this, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }

        /**
         * Client entry point producing a QueryService for the given IBinder, with the decision
         * made by JniLib1729765002.
         */
        public static QueryService asInterface(IBinder obj) {
            return (QueryService)JniLib1729765002.cL(obj, 4983);
        }

        private static boolean isValidImpl(QueryService impl) {
            return (boolean) JniLib1729765002.cZ(impl, 4984);
        }

        public static QueryService getDefaultImpl() {
            return (QueryService)JniLib1729765002.cL(4985);
        }

        public IBinder asBinder() {
            return (IBinder)JniLib1729765002.cL(this, 4981);
        }

        /**
         * Binder calls this for each transaction sent to the object; the boolean tells Binder
         * whether the code was handled, false meaning it was not.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, code, data, reply, flags, 4982);
        }

        static final class Proxy2 implements QueryService {
            private IBinder mRemote;
            /**
             * One static slot shared by every Proxy2 of this interface, writable from any class
             * because it is public.
             */
            public static QueryService sDefaultImpl;

            /**
             * Returns mRemote unchanged, null until something assigns it.
             */
            public final IBinder asBinder() {
                return this.mRemote;
            }

            Proxy2(IBinder remote) {
                JniLib1729765002.cV(this, remote, 4979);
            }

            private static String getInterfaceDescriptor() {
                return (String) JniLib1729765002.cL(4980);
            }

            public final String getNonce() throws RemoteException {
                return (String)JniLib1729765002.cL(this, 4973);
            }

            /**
             * The String argument is passed, together with this proxy, to JniLib1729765002, and
             * the cast result is returned unchanged.
             */
            public final String getSignedData(String data) throws RemoteException {
                return (String)JniLib1729765002.cL(this, data, 4974);
            }

            public final String getPublicKey() throws RemoteException {
                return (String)JniLib1729765002.cL( this, 4975);
            }

            public final String encryptData(String data) throws RemoteException {
                return (String)JniLib1729765002.cL(this,data, 4976);
            }

            public final String decryptData(String data) throws RemoteException {
                return (String)JniLib1729765002.cL( this,data, 4977);
            }

            public final boolean isKeyReady() throws RemoteException {
                return (boolean) JniLib1729765002.cZ(this, 4978);
            }
        }
    }

    /**
     * All six calls declare RemoteException, which is how a failed or dead remote process reaches
     * the caller.
     */
    String getNonce() throws RemoteException;

    String getSignedData(String data) throws RemoteException;

    String getPublicKey() throws RemoteException;

    String encryptData(String data) throws RemoteException;

    String decryptData(String data) throws RemoteException;

    boolean isKeyReady() throws RemoteException;

    /**
     * Fallback: getSignedData, encryptData and decryptData return null for every argument, while
     * the argument-free methods and asBinder get their results from JniLib1729765002.
     */
    public static final class DefaultImpl implements QueryService {
        public DefaultImpl() {
            JniLib1729765002.cV(this, 4972);
        }

        public final String getNonce() throws RemoteException {
            return (String)JniLib1729765002.cL(this, 4968);
        }

        public final String getSignedData(String data) throws RemoteException {
            return null;
        }

        public final IBinder asBinder() {
            return (IBinder)JniLib1729765002.cL(this,4969);
        }

        public final String getPublicKey() throws RemoteException {
            return (String)JniLib1729765002.cL(this, 4970);
        }

        public final String encryptData(String data) throws RemoteException {
            return null;
        }

        public final String decryptData(String data) throws RemoteException {
            return null;
        }

        public final boolean isKeyReady() throws RemoteException {
            return (boolean)JniLib1729765002.cZ( this,4971);
        }
    }
}
