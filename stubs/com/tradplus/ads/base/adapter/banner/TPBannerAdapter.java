// Stand-in for the TradPlus SDK's banner adapter base (an ad mediation host's API): the banner
// size, from the placement's server configuration or else the adapter's default.
package com.tradplus.ads.base.adapter.banner;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

import java.util.Map;

public abstract class TPBannerAdapter extends TPBaseAdapter {
    public int mAdWidth;
    public int mAdHeight;

    /** Reads the size (in dp) under "width" and "height" of the server configuration, if given. */
    public void setAdHeightAndWidthByService(String placementId, Map<String, String> serverMap) {
        mAdWidth = parse(serverMap.get("width"));
        mAdHeight = parse(serverMap.get("height"));
    }

    /** Applies the adapter's default to a size the server configuration didn't give. */
    public void setDefaultAdSize(int width, int height) {
        if (mAdWidth <= 0 || mAdHeight <= 0) {
            mAdWidth = width;
            mAdHeight = height;
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
