// Stand-in for the TradPlus SDK's loaded-ad base (an ad mediation host's API).
package com.tradplus.ads.base.bean;

import android.view.View;

import com.tradplus.ads.base.adapter.TPShowAdapterListener;

public abstract class TPBaseAd {
    public TPShowAdapterListener mShowListener;

    public abstract Object getNetworkObj();

    public View getRenderView() {
        return null;
    }
}
