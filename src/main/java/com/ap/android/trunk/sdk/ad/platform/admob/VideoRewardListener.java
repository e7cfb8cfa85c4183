/*
 * Delivers a VideoAd's earned reward by passing itself and the RewardItem to one static call.
 * videoAd is still null during the parent constructor's call.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.rewarded.RewardItem;

final class VideoRewardListener extends VideoAd.RewardCallback {

    final VideoAd videoAd;

    VideoRewardListener(VideoAd videoad) {
        this.videoAd = videoad;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        JniLib1729765002.cV(this, rewardItem, 989);
    }
}
