/*
 * One handle type serves banner, interstitial, reward and splash ads: the host shows it with the
 * show method for its kind and subscribes with the matching listener setter. When bidding, the
 * host reads getBidPrice and then reports the outcome with biddingSuccess or biddingFailed.
 */
package com.alsatro.sdk.ads.interfaces.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded ad as the host receives it.
 */
public interface BXTemplateAd {

    View getTemplateView();

    double getBidPrice();

    void biddingSuccess(double price);

    void biddingFailed(double price, int reason);

    boolean isReady();

    void destroy();

    void setTemplateAdListener(AdListener listener);

    void setInteractionAdListener(InteractionAdListener listener);

    void setRewardAdListener(RewardAdListener listener);

    void showInteractionAd(Activity activity);

    void showRewardVideoAd(Activity activity);

    void showSplashAd(ViewGroup container);

    /**
     * What the ad is made of (4 is a video creative).
     */
    int getMaterialType();

    /**
     * AdListener has only show, click and close; BaseAdListener adds video start, end and error,
     * and RewardAdListener adds the reward result with its valid flag and extra Bundle.
     */
    interface AdListener {
        void onAdClick();

        void onAdClose();

        void onAdShow();
    }

    interface BaseAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onAdVideoStart();

        void onAdVideoEnd();

        void onVideoError();
    }

    interface InteractionAdListener extends BaseAdListener {
    }

    interface RewardAdListener extends BaseAdListener {
        void onRewardArrived(boolean valid, Bundle extra);
    }
}
