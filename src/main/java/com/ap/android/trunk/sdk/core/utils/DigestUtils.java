/*
 * Computes message digests and offers byte-array encrypt and decrypt entry points. digestHex
 * hashes a string's bytes and returns upper-case hex. digestStream hashes an InputStream in
 * 4096-byte chunks and encodes the result with HexUtils. Both pick their algorithm by name at run
 * time. The encrypt, decrypt and helper members return whatever JniLib1729765002 gives for their
 * id.
 */
package com.ap.android.trunk.sdk.core.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class DigestUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static String algorithm = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static String encoding = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Returns null for a null input. Each digest byte is masked with 255 to a value from 0 to 255
     * and written as hex, with a prefix string added before single-digit values. For example, byte
     * 0x0A gives "a", which gets the prefix, and byte 0xFF gives "ff". The whole result is
     * upper-cased with Locale.US, so device-specific case rules do not change it.
     */
    public static final String digestHex(String str) {
        MessageDigest instance = null;
        if (str == null) {
            return null;
        }
        try {
            instance = MessageDigest.getInstance(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            instance.reset();
            instance.update(str.getBytes(StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        } catch (NoSuchAlgorithmException e) {
            CoreUtils.handleExceptions(e);
        } catch (UnsupportedEncodingException e) {
            CoreUtils.handleExceptions(e);
        }
        byte[] digest = instance.digest();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            if (Integer.toHexString(digest[i] & 255).length() == 1) {
                stringBuffer.append(StringHelper.bytesToString(new byte[]{}, new byte[]{})).append(Integer.toHexString(digest[i] & 255));
            } else {
                stringBuffer.append(Integer.toHexString(digest[i] & 255));
            }
        }
        return stringBuffer.toString().toUpperCase(Locale.US);
    }

    /**
     * Reads the stream to its end and returns the encoded digest. Returns null, logging the cause,
     * when the algorithm is unavailable or a read fails. The stream is neither closed nor reset,
     * so the caller still owns it and finds it exhausted afterwards.
     */
    public static final String digestStream(InputStream inputStream) {
        try {
            MessageDigest instance = null;
            try {
                instance = MessageDigest.getInstance(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            } catch (NoSuchAlgorithmException e) {
                LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e);
                return null;
            }
            byte[] buffer = new byte[4096];
            while (true) {
                // read returns -1 at end of stream. Only the first read bytes of the buffer are
                // fed to the digest, because a short read leaves old data after them.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                instance.update(buffer, 0, read);
            }
            return HexUtils.encode(instance.digest());
        } catch (Exception e2) {
            LogUtils.e(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), e2);
            return null;
        }
    }

    public DigestUtils() {
        JniLib1729765002.cV(this, 3329);
    }

    // The following members are implemented in native code.
    private static byte[] transformBytes(byte[] data) {
        return (byte[]) JniLib1729765002.cL(data, 3330);
    }

    public static byte[] encryptBytes(byte[] data, String key, String iv) {
        return (byte[]) JniLib1729765002.cL(data, key, iv, 3331);
    }

    private static byte[] encryptBytesWithMode(byte[] data, String key, String iv, int mode) {
        return (byte[]) JniLib1729765002.cL(data, key, iv, mode, 3332);
    }

    private static String decodeString(String str) {
        return (String) JniLib1729765002.cL(str, 3333);
    }

    private static byte[] unwrapBytes(byte[] data) {
        return (byte[]) JniLib1729765002.cL(data, 3334);
    }

    public static byte[] decryptBytes(byte[] data, String key, String iv) {
        return (byte[]) JniLib1729765002.cL(data, key, iv, 3335);
    }

    private static String bytesToString(byte[] data) {
        return (String) JniLib1729765002.cL(data, 3336);
    }
}
