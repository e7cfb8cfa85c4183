/*
 * Declares a Binder IPC contract of six argument-free calls, two boolean checks, three String
 * getters and a void reset, carried by an abstract Stub whose onTransact receives transactions, a
 * Proxy2 holding an IBinder in mRemote, and a DefaultImpl fallback. Clients convert an IBinder
 * with Stub.asInterface and call the methods, which may throw RemoteException. Every method body
 * other than Proxy2.asBinder calls JniLib1729765002 with a literal int, casting the result where
 * one is returned.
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
 * IPC 服务接口(Status)
 *
 */
public interface StatusService extends IInterface {
    
    public static abstract class Stub extends Binder implements StatusService {
        
        /**
         * Produced by StringHelper.bytesToString; the constructor uses an identical call, so
         * editing one without the other lets the field and the registered descriptor differ.
         */
        private static final String DESCRIPTOR = StringHelper.bytesToString(new byte[]{}, new byte[]{});

        /**
         * Six distinct codes beginning at IBinder.FIRST_CALL_TRANSACTION (1); sender and receiver
         * must share this numbering for a call to reach the intended method.
         */
        static final int TRANSACTION_isLoggedIn = 1;
        static final int TRANSACTION_isEnabled = 2;
        static final int TRANSACTION_getAccountId = 3;
        static final int TRANSACTION_getUserToken = 4;
        static final int TRANSACTION_getRegion = 5;
        static final int TRANSACTION_reset = 6;

        /**
         * attachInterface binds this object to the descriptor so that a queryLocalInterface in the
         * same process returns it rather than a proxy.
         */
        public Stub() {
            this.attachInterface(this, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }

        /**
         * Maps an IBinder to a StatusService, with the selection made by JniLib1729765002.
         */
        public static StatusService asInterface(IBinder obj) {
            return (StatusService)JniLib1729765002.cL(obj, 5004);
        }

        private static boolean isValidImpl(StatusService impl) {
            return (boolean) JniLib1729765002.cZ(impl, 5005);
        }

        public static StatusService getDefaultImpl() {
            return (StatusService)JniLib1729765002.cL( 5006);
        }

        public IBinder asBinder() {
            return (IBinder)JniLib1729765002.cL(this, 5002);
        }

        /**
         * Entry for every transaction delivered to this Binder; false tells Binder the code was
         * not handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (boolean) JniLib1729765002.cZ(this, code, data, reply, flags, 5003);
        }

        static final class Proxy2 implements StatusService {
            private IBinder mRemote;
            /**
             * A single static slot shared across all Proxy2 instances of this interface and open
             * to writes from any class.
             */
            public static StatusService sDefaultImpl;

            /**
             * Returns the stored mRemote, which is null until assigned.
             */
            public final IBinder asBinder() {
                return this.mRemote;
            }

            Proxy2(IBinder remote) {
                JniLib1729765002.cV(this, remote, 5000);
            }

            private static String getInterfaceDescriptor() {
                return (String) JniLib1729765002.cL(5001);
            }

            public final boolean isLoggedIn() throws RemoteException {
                return (boolean) JniLib1729765002.cZ(this,4994);
            }

            public final boolean isEnabled() throws RemoteException {
                return (boolean) JniLib1729765002.cZ(this,4995);
            }

            public final String getAccountId() throws RemoteException {
                return (String)JniLib1729765002.cL( this,4996);
            }

            public final String getUserToken() throws RemoteException {
                return (String)JniLib1729765002.cL( this,4997);
            }

            public final String getRegion() throws RemoteException {
                return (String)JniLib1729765002.cL( this,4998);
            }

            /**
             * The only void call in this contract: it returns nothing, so a caller learns of
             * failure only through RemoteException.
             */
            public final void reset() throws RemoteException {
                JniLib1729765002.cV(this, 4999);
            }
        }
    }

    /**
     * All six calls declare RemoteException, the form in which a failed remote process reaches the
     * caller.
     */
    boolean isLoggedIn() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String getAccountId() throws RemoteException;

    String getUserToken() throws RemoteException;

    String getRegion() throws RemoteException;

    void reset() throws RemoteException;

    /**
     * No method here returns a literal: each result, and the effect of reset, comes from
     * JniLib1729765002.
     */
    public static final class DefaultImpl implements StatusService {
        public DefaultImpl() {
            JniLib1729765002.cV(this, 4993);
        }

        public final boolean isLoggedIn() throws RemoteException {
            return (boolean)JniLib1729765002.cZ( this,4986);
        }

        public final IBinder asBinder() {
            return (IBinder)JniLib1729765002.cL(this,4987);
        }

        public final boolean isEnabled() throws RemoteException {
            return (boolean)JniLib1729765002.cZ( this,4988);
        }

        public final String getAccountId() throws RemoteException {
            return (String)JniLib1729765002.cL( this,4989);
        }

        public final String getUserToken() throws RemoteException {
            return (String)JniLib1729765002.cL( this,4990);
        }

        public final String getRegion() throws RemoteException {
            return (String)JniLib1729765002.cL(this, 4991);
        }

        public final void reset() throws RemoteException {
            JniLib1729765002.cV(this, 4992);
        }
    }
}
