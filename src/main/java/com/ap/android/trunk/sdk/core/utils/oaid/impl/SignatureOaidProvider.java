/*
 * OaidSupplier that asks a bound remote service for the id, identifying the caller by its package
 * name and a hex digest of its first signing certificate. The constructor, isSupported and
 * requestOaid forward to JniLib1729765002, while fetchOaid holds the Java logic. The static
 * access$34300 repeats the same steps with the provider passed in explicitly, so other classes in
 * the package can call it. Both write the digest into signatureHash, so it is computed only on the
 * first fetch for each instance.
 */
package com.ap.android.trunk.sdk.core.utils.oaid.impl;

import android.content.Context;
import android.os.IBinder;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.ipc.RemoteService;
import com.ap.android.trunk.sdk.others.oaid.OaidCallback;
import com.ap.android.trunk.sdk.others.oaid.OaidSupplier;
import com.fort.andJni.JniLib1729765002;

import java.security.MessageDigest;

public final class SignatureOaidProvider implements OaidSupplier {
    private Context context;
    /**
     * Lowercase hex digest of the app's first signature. It is null until the first fetch and
     * reused after that; there is no lock, so two concurrent first fetches may both compute and
     * store the same string.
     */
    private String signatureHash;

    public SignatureOaidProvider(Context context) {
        JniLib1729765002.cV(this, context, 3317);
    }

    @Override
    public final boolean isSupported() {
        return JniLib1729765002.cZ(this, 3316);
    }

    @Override
    public final void requestOaid(final OaidCallback onFetchOaidListener) {
        JniLib1729765002.cV(this, onFetchOaidListener, 3315);
    }

    // The signature hash is computed once and kept; every call queries the service.
    private String fetchOaid(IBinder iBinder) throws Exception {
        String packageName = this.context.getPackageName();
        if (this.signatureHash == null) {
            // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for signatures to be
            // filled in. Only index 0 is hashed, so an empty array throws
            // ArrayIndexOutOfBoundsException.
            byte[] byteArray = this.context.getPackageManager().getPackageInfo(packageName, 64).signatures[0].toByteArray();
            MessageDigest instance = MessageDigest.getInstance(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            StringBuilder sb = new StringBuilder();
            for (byte b : instance.digest(byteArray)) {
                // b & 255 | 256 maps each byte into 256..511, so toHexString always yields three
                // digits and substring(1, 3) keeps the low two with any leading zero. For b = 0x0A
                // this gives 0x10A, then "10a", then "0a".
                sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            this.signatureHash = sb.toString();
        }
        // Looks up by name a static method on RemoteService.RemoteStub that takes an IBinder, then
        // invokes it with a null receiver. A missing method throws NoSuchMethodException out of
        // this call.
        RemoteService remoteService = (RemoteService) RemoteService.RemoteStub.class.getDeclaredMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{IBinder.class}).invoke(null, new Object[]{iBinder});
        // A null proxy is turned into a RuntimeException, so callers see a failure instead of a
        // null id.
        if (remoteService == null) {
            throw new RuntimeException(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        // Passes the package name, the cached hash and a third string to the service, and returns
        // its result unchanged as the id.
        return remoteService.invoke(packageName, this.signatureHash, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

    // Static accessor with the same logic as fetchOaid.
    static String access$34300(SignatureOaidProvider provider, IBinder iBinder) throws Exception {
        String packageName = provider.context.getPackageName();
        if (provider.signatureHash == null) {
            byte[] byteArray = provider.context.getPackageManager().getPackageInfo(packageName, 64).signatures[0].toByteArray();
            MessageDigest instance = MessageDigest.getInstance(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            StringBuilder sb = new StringBuilder();
            for (byte b : instance.digest(byteArray)) {
                sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            provider.signatureHash = sb.toString();
        }
        RemoteService remoteService = (RemoteService) RemoteService.RemoteStub.class.getDeclaredMethod(StringHelper.bytesToString(new byte[]{}, new byte[]{}), new Class[]{IBinder.class}).invoke(null, new Object[]{iBinder});
        if (remoteService == null) {
            throw new RuntimeException(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        }
        return remoteService.invoke(packageName, provider.signatureHash, StringHelper.bytesToString(new byte[]{}, new byte[]{}));
    }

}
