/*
 * Three fixed banner sizes. getSize joins width and height with an x, so APAdBannerSize320x50
 * gives "320x50".
 */
package com.ap.android.trunk.sdk.ad.banner;

public enum APAdBannerSize {
    APAdBannerSize320x50(320, 50),
    APAdBannerSize468x60(468, 60),
    APAdBannerSize728x90(728, 90);

    private final int width;
    private final int height;

    APAdBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getSize() {
        return width + "x" + height;
    }
}
