/*
 * Gives each AdMob adapter one way to wrap a BlueX code and message as an AdMob error under a
 * fixed domain.
 */
package com.alsatro.sdk.ads.adapter.admob;

import com.google.android.gms.ads.AdError;

/**
 * Base of the AdMob format adapters: turns a BlueX code and message into AdMob's error.
 */
public class AdmobBase {

    public static final String ERROR_DOMAIN = "com.alsatro.sdk";

    public AdError createAdError(int code, String msg) {
        return new AdError(code, msg, ERROR_DOMAIN);
    }
}
