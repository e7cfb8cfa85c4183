// Stand-in for the TradPlus SDK's rewarded adapter base (an ad mediation host's API).
package com.tradplus.ads.base.adapter.reward;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPRewardAdapter extends TPBaseAdapter {
}
