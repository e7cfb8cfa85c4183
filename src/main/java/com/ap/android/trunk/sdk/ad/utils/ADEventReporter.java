/*
 * Holds a log tag and a static entry point that passes a placement id, ad type and extra string to
 * JniLib1729765002.cV with a fixed number.
 */
package com.ap.android.trunk.sdk.ad.utils;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public class ADEventReporter {
    private static final String LOG_TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    public ADEventReporter() {
        JniLib1729765002.cV(this, 2354);
    }

    public static void reportTickRequestEvent(final String adPlacementId, final String adType, String extra) {
        JniLib1729765002.cV(adPlacementId, adType, extra, 2355);
    }

}
