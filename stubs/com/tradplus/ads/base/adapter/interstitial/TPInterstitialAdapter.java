// Stand-in for the TradPlus SDK's interstitial adapter base (an ad mediation host's API).
package com.tradplus.ads.base.adapter.interstitial;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPInterstitialAdapter extends TPBaseAdapter {
}
