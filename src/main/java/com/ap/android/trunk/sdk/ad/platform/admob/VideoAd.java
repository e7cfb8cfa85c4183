/*
 * Wraps a Google rewarded ad. Loading and showing delegate to static JniLib1729765002 calls.
 * LoadCallback receives the load result. VideoRewardListener, through RewardCallback, takes the
 * earned reward. VideoShowCallback relays full-screen events. The ready flag, returned by
 * realIsReady, starts false and no Java line here assigns it.
 */
package com.ap.android.trunk.sdk.ad.platform.admob;

import com.ap.android.trunk.sdk.ad.base.AdSize;
import com.ap.android.trunk.sdk.ad.base.InitCallback;
import com.ap.android.trunk.sdk.ad.base.video.AdVideoWrapBase;
import com.fort.andJni.JniLib1729765002;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class VideoAd extends AdVideoWrapBase {
    private RewardedAd rewardedAd;
    private boolean ready;

    @Override
    public void initSdk(String appId, String appKey, InitCallback initCallback) {
        JniLib1729765002.cV(this, appId, appKey, initCallback, 992);
    }

    @Override
    public void createNetworkAd(AdSize wrap) throws Exception {
    }

    @Override
    public void loadNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 993);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 994);
    }

    @Override
    public boolean realIsReady() {
        return ready;
    }

    /**
     * Base for VideoRewardListener. Its own onUserEarnedReward is empty, so an instance of just
     * this class drops rewards. Its constructor's static call runs before a subclass sets videoAd.
     */
    static class RewardCallback implements OnUserEarnedRewardListener {
        RewardCallback() {
            JniLib1729765002.cV(this, 988);
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
        }
    }

    /**
     * A failure passes the LoadAdError and a success passes the RewardedAd, each with its own
     * integer.
     */
    public class LoadCallback extends RewardedAdLoadCallback {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            JniLib1729765002.cV(this, error, 990);
        }

        @Override
        public void onAdLoaded(RewardedAd ad) {
            JniLib1729765002.cV(this, ad, 991);
        }
    }

    // Forwards the shown ad's full-screen events to the wrapper callbacks.
    static final class VideoShowCallback extends ContentCallback {

        final VideoAd videoAd;

        VideoShowCallback(VideoAd videoad) {
            this.videoAd = videoad;
        }

        /**
         * This overrides ContentCallback's onAdClicked itself, replacing the parent's forward with
         * its own static call; onClicked still maps to callbackAdClicked.
         */
        @Override
        public final void onAdClicked() {
            JniLib1729765002.cV(this, 985);
        }

        @Override
        public final void onClicked() {
            videoAd.callbackAdClicked(null);
        }

        @Override
        public final void onDismissedFullScreenContent() {
            // Dismissal maps to callbackAdClose and impression to callbackAdExposure, each with a
            // null argument.
            videoAd.callbackAdClose(null);
        }

        @Override
        public final void onFailedToShowFullScreenContent(AdError adError) {
            JniLib1729765002.cV(this, adError, 986);
        }

        @Override
        public final void onImpression() {
            videoAd.callbackAdExposure(null);
        }

        @Override
        public final void onShowedFullScreenContent() {
            JniLib1729765002.cV(this, 987);
        }
    }
}
