// Stand-in for Google Mobile Ads' reward (an ad service's API, not rebuilt here): what a rewarded
// ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
