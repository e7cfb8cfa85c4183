/*
 * Base class for loaded-ad handles implementing BXTemplateAd. It stores price, expiry, render
 * type, readiness and view, and answers the template getters from them. Bidding, listener, show
 * and destroy hooks are left empty for subclasses to override.
 */
package com.alsatro.sdk.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;

/**
 * Base of the SDK's loaded-ad handles: the bid price, when the ad expires, whether it is ready
 * and its view. Each ad overrides what it does on a bidding result, show and destroy.
 */
public abstract class AdHandle implements BXTemplateAd {

    public double price;
    /** Absolute expiry, in wall-clock ms. */
    public long expireTime;
    /** 4 is a video creative. */
    public int renderType;
    /** Set once the ad is rendered (its view or assets are ready). */
    public boolean ready;
    public View adView;

    public void setPrice(double price) {
        this.price = price;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setType(int renderType) {
        this.renderType = renderType;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * A rendered ad is ready to show.
     */
    public void setRendered(boolean rendered) {
        // Writes the same field as setReady, because rendering is the only readiness this class
        // tracks.
        this.ready = rendered;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    public View getTemplateView() {
        return adView;
    }

    @Override
    public double getBidPrice() {
        return price;
    }

    @Override
    public int getMaterialType() {
        // Returns whatever setType stored, so 4 marks a video creative.
        return renderType;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    /**
     * These hooks do nothing by default: a subclass that does not override them ignores bidding
     * results, listeners, show calls and destroy.
     */
    @Override
    public void biddingSuccess(double price) {
    }

    @Override
    public void biddingFailed(double price, int reason) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setTemplateAdListener(AdListener listener) {
    }

    @Override
    public void setInteractionAdListener(InteractionAdListener listener) {
    }

    @Override
    public void setRewardAdListener(RewardAdListener listener) {
    }

    @Override
    public void showInteractionAd(Activity activity) {
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
    }

    @Override
    public void showSplashAd(ViewGroup container) {
    }
}
