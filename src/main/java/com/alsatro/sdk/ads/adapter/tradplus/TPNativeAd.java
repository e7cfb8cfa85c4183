/*
 * Wraps one BlueX native ad as a TradPlus base ad; getNetworkObj hands TradPlus the same
 * BXNativeAd instance that was passed to the constructor.
 */
package com.alsatro.sdk.ads.adapter.tradplus;

import android.content.Context;

import com.alsatro.sdk.ads.interfaces.nativead.BXNativeAd;
import com.tradplus.ads.base.bean.TPBaseAd;

/**
 * Wraps one BXNativeAd for TradPlus; TradPlus reaches the BlueX ad as its network object.
 */
public class TPNativeAd extends TPBaseAd {

    public final BXNativeAd nativeAd;

    public TPNativeAd(Context context, BXNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public Object getNetworkObj() {
        return nativeAd;
    }
}
