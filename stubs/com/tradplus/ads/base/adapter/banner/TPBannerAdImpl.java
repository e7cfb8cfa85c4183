// Stand-in for the TradPlus SDK's loaded banner (an ad mediation host's API): its view, and the
// show events it hands to the host's show listener.
package com.tradplus.ads.base.adapter.banner;

import android.view.View;

import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;

public class TPBannerAdImpl extends TPBaseAd {
    private final Object networkObj;
    private final View view;

    public TPBannerAdImpl(Object networkObj, View view) {
        this.networkObj = networkObj;
        this.view = view;
    }

    @Override
    public Object getNetworkObj() {
        return networkObj;
    }

    @Override
    public View getRenderView() {
        return view;
    }

    public void adShown() {
        if (mShowListener != null) {
            mShowListener.onAdShown();
        }
    }

    public void adClicked() {
        if (mShowListener != null) {
            mShowListener.onAdClicked();
        }
    }

    public void adClosed() {
        if (mShowListener != null) {
            mShowListener.onAdClosed();
        }
    }

    public void onAdShowFailed(TPError error) {
        if (mShowListener != null) {
            mShowListener.onAdVideoError(error);
        }
    }
}
