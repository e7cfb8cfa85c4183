package com.alsatro.sdk.loader;

import android.content.Context;

import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXRewardAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.model.AdType;
import com.alsatro.sdk.model.CachedAd;

/**
 * 激励视频广告加载器. Holds only what AdLoadManager calls so far: the rewarded ad and its screens
 * are not in the build yet, so a load fails.
 */
public class RewardVideoAdLoader implements AdLoader<BXTemplateAd, BXAdConfig, BXRewardAdListener> {

    @Override
    public void load(Context context, BXAdConfig config, BXRewardAdListener listener, CachedAd cachedAd) {
        if (listener != null) {
            listener.onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "激励视频不可用").toBxError());
        }
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARD_VIDEO;
    }
}
