/*
 * Hashing gives every URL a fixed-length name made only of hex digits.
 */
package com.alsatro.sdk.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Names a cached file after its URL.
 */
public final class FileNameUtil {

    /**
     * The MD5 of the URL in hex, or "" when it can't be made.
     */
    public static String fromUrl(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so the name is always 32 characters long; a null URL
            // throws here and yields "".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            Logger2.error("文件名生成异常: " + e);
            return "";
        }
    }
}
