// Stand-in for the TradPlus SDK's splash adapter base (an ad mediation host's API): the container
// the host hands in before it shows a splash ad.
package com.tradplus.ads.base.adapter.splash;

import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPSplashAdapter extends TPBaseAdapter {
    public ViewGroup mAdContainerView;
}
