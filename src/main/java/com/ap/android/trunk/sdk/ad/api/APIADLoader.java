/*
 * Holds the context, app key, placement key and server type passed to the constructor, in final
 * fields that are set once.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.content.Context;

/**
 * Loads own-demand ads of one placement from the ad server of its type.
 */
public final class APIADLoader {

    /**
     * The two server types; DspAPNative reports DSP as its type.
     */
    public enum APIType {
        ADX, DSP
    }

    private final Context context;
    private final String appKey;
    private final String placementKey;
    private final APIType type;

    public APIADLoader(Context context, String appKey, String placementKey, APIType type) {
        this.context = context;
        this.appKey = appKey;
        this.placementKey = placementKey;
        this.type = type;
    }
}
