/*
 * Lists the ad formats, each carrying its lower-case name in typeName.
 */
package com.ap.android.trunk.sdk.ad;

public enum APAdType {
    SPLASH("splash"),
    BANNER("banner"),
    NATIVE("native"),
    INTERSTITIAL("interstitial"),
    REWARD_VIDEO("reward_video"),
    VIDEO("video");

    public final String typeName;

    APAdType(String typeName) {
        this.typeName = typeName;
    }
}
