// Stand-in for the AppLovin MAX ad formats (an ad service's API, not rebuilt here): the formats
// the host asks an adapter for, each with its size in dp.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/**
 * The SDK has more formats, for example MREC.
 */
public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50);
    public static final MaxAdFormat NATIVE = new MaxAdFormat(0, 0);

    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(int width, int height) {
        size = new AppLovinSdkUtils.Size(width, height);
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }
}
