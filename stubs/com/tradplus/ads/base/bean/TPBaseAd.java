// Stand-in for the TradPlus SDK's loaded-ad base (an ad mediation host's API): what the host asks
// of a loaded ad to show it (its view, or for a native ad its assets, the images to fetch and the
// container to render into), and the show listener it hands in.
package com.tradplus.ads.base.bean;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

public abstract class TPBaseAd {
    public TPShowAdapterListener mShowListener;
    public ArrayList<String> downloadImgUrls = new ArrayList<>();

    public abstract Object getNetworkObj();

    public View getRenderView() {
        return null;
    }

    public ArrayList<String> getDownloadImgUrls() {
        return downloadImgUrls;
    }

    public TPNativeAdView getTPNativeView() {
        return null;
    }

    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public List<View> getMediaViews() {
        return null;
    }

    public int getNativeAdType() {
        return 0;
    }

    public void registerClickView(ViewGroup viewGroup, ArrayList<View> clickViews) {
    }

    /** Called by the host once it has rendered a native ad's assets into the view group. */
    public void registerClickAfterRender(ViewGroup viewGroup, ArrayList<View> clickViews) {
    }

    public void onResume() {
    }

    public void clean() {
    }
}
