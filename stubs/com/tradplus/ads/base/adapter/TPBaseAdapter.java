// Stand-in for the TradPlus SDK's custom-network adapter base (an ad mediation host's API): the
// listeners the host hands in, and the calls it makes on an adapter.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPBaseAdapter {
    public TPLoadAdapterListener mLoadAdapterListener;
    public TPShowAdapterListener mShowListener;

    public abstract void loadCustomAd(Context context, Map<String, Object> localMap, Map<String, String> serverMap);

    public void clean() {
    }

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public boolean isReady() {
        return true;
    }

    public void showAd() {
    }

    public void getBiddingToken(Context context, Map<String, String> serverMap, Map<String, Object> localMap, OnS2STokenListener listener) {
    }

    public interface OnS2STokenListener {
        void onTokenResult(String token, Map<String, Object> extras);
    }
}
