// Stand-in for Google Mobile Ads' rewarded event callback (the host's side of a show): the
// interstitial events and the reward.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The Google Mobile Ads interface also declares onVideoStart and onVideoComplete, which are absent
 * here.
 */
public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);

    void onUserEarnedReward(RewardItem rewardItem);
}
