// Stand-in for the TradPlus SDK's custom-network adapter base (an ad mediation host's API): the
// listeners the host hands in, the calls it makes on an adapter, and what it tells the adapter of
// a client-side (C2S) bid: the price it settled on, or the loss.
package com.tradplus.ads.base.adapter;

import android.content.Context;

import java.util.Map;

public abstract class TPBaseAdapter {
    public TPLoadAdapterListener mLoadAdapterListener;
    public TPShowAdapterListener mShowListener;
    private double c2sPrice;
    private Object networkObjectAd;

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

    public void getC2SBidding(Context context, Map<String, Object> localMap, Map<String, String> serverMap, OnC2STokenListener listener) {
    }

    /** The host's loss notice for a C2S bid: the winning price, this adapter's price, the reason. */
    public void setLossNotifications(String winPrice, String price, String reason) {
    }

    /** The price the host settled on for this adapter's winning C2S bid. */
    public double getC2sprice() {
        return c2sPrice;
    }

    public void setC2sprice(double c2sPrice) {
        this.c2sPrice = c2sPrice;
    }

    /** The network's own ad object, which the host keeps beside a loaded full-screen ad. */
    public void setNetworkObjectAd(Object networkObjectAd) {
        this.networkObjectAd = networkObjectAd;
    }

    /** This host sets no expiry on a loaded ad, so it never times out. */
    public boolean isAdsTimeOut() {
        return false;
    }

    public interface OnS2STokenListener {
        void onTokenResult(String token, Map<String, Object> extras);
    }

    public interface OnC2STokenListener {
        void onC2SBiddingResult(Map<String, Object> result);

        void onC2SBiddingFailed(String code, String msg);
    }
}
