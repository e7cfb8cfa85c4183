/*
 * Launches the full-screen UI for an ad that has loaded. Each show call first passes the listener
 * and offer data through static setters on the target page, then wraps the metrics (and, for
 * video, the VAST data) in an AdBundle whose cache id travels in the intent. bind must run before
 * show, or the bundle carries null metrics.
 */
package com.alsatro.sdk.ads.adtype.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alsatro.sdk.ads.adtype.reward.ui.RewardImgPlayActivity;
import com.alsatro.sdk.ads.adtype.reward.ui.RewardVideoPlayActivity;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.holder.AdBundle;
import com.alsatro.sdk.ads.holder.WeakHandleCache;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.interstitial.InteractionVideoDialog;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.util.Logger2;

import java.util.List;

/**
 * Shows a full-screen ad: VAST offers in the interstitial video dialog (for an interstitial
 * listener) or the rewarded video page, HTML offers in the rewarded HTML page.
 */
public class RewardAdPlayer {

    public AdChainMetrics chainMetrics;
    public ResourceMetrics resourceMetrics;
    /**
     * The page's payload: WeakHandleCache holds it weakly only, so it is kept here until the page
     * has taken it.
     */
    public AdBundle pendingBundle;

    public void bind(AdChainMetrics chainMetrics, ResourceMetrics resourceMetrics) {
        this.chainMetrics = chainMetrics;
        this.resourceMetrics = resourceMetrics;
    }

    /**
     * A VAST video ad.
     */
    public void show(Activity activity, BXAdConfig config, List<VAST.Ad.InLine> inLines, List<AdData.BidResponse.SeatBid.Bid> bids,
                     long requestTime, double price, String rid, BXTemplateAd.BaseAdListener listener) {
        Logger2.info("全屏视频广告展示, rid: " + rid + ", 请求时间: " + requestTime);
        // An interstitial listener keeps the ad in a dialog over the current activity, with no new
        // page and no bundle.
        if (listener instanceof BXTemplateAd.InteractionAdListener) {
            InteractionVideoDialog dialog = new InteractionVideoDialog(activity, price, config.getCodeId(),
                    (BXTemplateAd.InteractionAdListener) listener, inLines, bids);
            dialog.setAdChainMetrics(chainMetrics);
            dialog.setErrorCallback(resourceMetrics);
            dialog.show();
            return;
        }
        // Any other listener is cast to a reward listener and set on the page before the page
        // starts, so it is in place when the page reads it.
        RewardVideoPlayActivity.configure(price, config.getCodeId(), (BXTemplateAd.RewardAdListener) listener);
        // Each show replaces the previous bundle, so only the latest page's payload stays strongly
        // held.
        pendingBundle = new AdBundle(chainMetrics, resourceMetrics, inLines, bids);
        Intent intent = new Intent(activity, RewardVideoPlayActivity.class);
        // Only the id from WeakHandleCache goes into the intent; the page looks the bundle up by
        // that id.
        intent.putExtra(RewardVideoPlayActivity.EXTRA_REWARD_VIDEO_REQUEST_ID, WeakHandleCache.store(pendingBundle));
        activity.startActivity(intent);
    }

    /**
     * An HTML ad, one page per offer.
     */
    public void show(Activity activity, List<String> htmlContents, List<AdData.BidResponse.SeatBid.Bid> bids,
                     double price, String rid, BXTemplateAd.BaseAdListener listener) {
        // The HTML page gets an adapted listener, so the same page can drive an interstitial's
        // callbacks.
        RewardImgPlayActivity.setAdArgs(htmlContents, bids, price, rid, asRewardListener(listener));
        // This bundle carries only the metrics; the HTML and bids went through setAdArgs above.
        pendingBundle = new AdBundle(chainMetrics, resourceMetrics);
        Intent intent = new Intent(activity, RewardImgPlayActivity.class);
        intent.putExtra(RewardImgPlayActivity.REQUEST_ID_EXTRA, WeakHandleCache.store(pendingBundle));
        activity.startActivity(intent);
    }

    /**
     * The HTML page reports to a reward listener; an interstitial's listener hears the same
     * events, without the reward.
     */
    public static BXTemplateAd.RewardAdListener asRewardListener(BXTemplateAd.BaseAdListener listener) {
        // A null listener stays null, and a reward listener is returned as it is, with no wrapper.
        if (listener == null || listener instanceof BXTemplateAd.RewardAdListener) {
            return (BXTemplateAd.RewardAdListener) listener;
        }
        return new BXTemplateAd.RewardAdListener() {
            // The reward event is dropped; the other six events are forwarded unchanged.
            @Override
            public void onRewardArrived(boolean valid, Bundle extra) {
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onAdVideoStart() {
                listener.onAdVideoStart();
            }

            @Override
            public void onAdVideoEnd() {
                listener.onAdVideoEnd();
            }

            @Override
            public void onVideoError() {
                listener.onVideoError();
            }
        };
    }
}
