/*
 * Answers a content-length query for the downloader: given a byte length as a long, it returns an
 * int computed in a JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.others.connection;

import com.fort.andJni.JniLib1729765002;

public final class ContentLengthChecker implements com.ap.android.trunk.sdk.downloader.util.c.a_2 {
    public ContentLengthChecker() {
        JniLib1729765002.cV(this, 4286);
    }

    @Override
    public final int a(final long contentLength) {

        return JniLib1729765002.cI(this, contentLength, 4285);
    }
}
