/*
 * Shared constants for the downloader: a thread count of one, connect and read timeouts of 20000,
 * and the standard HTTP status codes 416 (range not satisfiable), 307 (temporary redirect) and 308
 * (permanent redirect). It also holds four strings computed from byte arrays when the class loads.
 */
package com.ap.android.trunk.sdk.downloaderpr;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;

public final class DownloadConstants {

    public static final int MAX_THREADS = 1;
    public static final int CONNECT_TIMEOUT = 20000;
    public static final int READ_TIMEOUT = 20000;

    public static final int HTTP_RANGE_NOT_SATISFIABLE = 416;
    public static final int HTTP_TEMPORARY_REDIRECT = 307;
    public static final int HTTP_PERMANENT_REDIRECT = 308;

    public static final String FIRST_DECODED_TEXT = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String SECOND_DECODED_TEXT = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String THIRD_DECODED_TEXT = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String FOURTH_DECODED_TEXT = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    private DownloadConstants() {}
}
