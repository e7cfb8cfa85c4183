/*
 * encrypt Base64-encodes the UTF-8 text of a price, without padding or line breaks and using - and
 * _ so that it fits in a URL; null gives "".
 */
package com.alsatro.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a price for the m_price metric field (URL-safe Base64 of its text).
 */
public final class PriceFormatter {

    public static String encrypt(String price) {
        if (price == null) {
            return "";
        }
        return Base64.encodeToString(price.getBytes(StandardCharsets.UTF_8),
            Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
