// Stand-in for the TradPlus SDK's banner adapter base (an ad mediation host's API).
package com.tradplus.ads.base.adapter.banner;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPBannerAdapter extends TPBaseAdapter {
}
