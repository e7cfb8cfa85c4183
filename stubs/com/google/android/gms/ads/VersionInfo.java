// Stand-in for Google Mobile Ads' version triple (an ad service's API, not rebuilt here).
package com.google.android.gms.ads;

/**
 * The SDK adds getters for each part.
 */
public class VersionInfo {
    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }
}
