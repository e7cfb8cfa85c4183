/*
 * Loads an interstitial by sending a bid request built from its config, then loading the returned
 * bids through the inherited AdRenderer with a RewardAdPlayer renderer. HTML bids render at once,
 * while VAST bids keep their InLines and download their videos. In both cases the show handle is
 * built first and passed to onLoadSuccess before rendering starts. Render, show and source errors
 * come back through the overridden hooks.
 */
package com.alsatro.sdk.banner3;

import android.content.Context;

import com.alsatro.sdk.ads.adtype.reward.RewardAdPlayer;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXInteractionAdListener;
import com.alsatro.sdk.bidding.ImpBuilder;
import com.alsatro.sdk.callback.BidListener;
import com.alsatro.sdk.callback.LoadCallback;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.l.AdRenderer;

import java.util.List;

/**
 * 插屏广告 (and, through RewardVideoAdLoader, 激励视频广告): requests bids, renders them as HTML or
 * downloads their VAST videos, and hands the show handle to the listener (load success, then render
 * success once the assets are ready).
 */
public class InteractionAd extends AdRenderer {

    public final String tag = "插屏->";
    /**
     * Set on each load and cleared by clearResources; every forwarder checks it for null, so calls
     * after clearing are dropped.
     */
    public BXInteractionAdListener listener;

    public InteractionAd(Context context, BXAdConfig adConfig) {
        super(context, adConfig);
        setRenderer(new RewardAdPlayer());
    }

    @Override
    public String getLogTag() {
        return tag;
    }

    /**
     * @param showImmediately whether the cache asked for the ad; it renders as soon as it loads
     *                        either way
     */
    public void load(BXInteractionAdListener listener, boolean showImmediately) {
        this.listener = listener;
        // The imp is built from adConfig through the ImpBuilder singleton; a failed request goes
        // to handleError and never reaches loadAd.
        sendBidRequest(context, ImpBuilder.getInstance().buildImp(adConfig), adConfig, new BidListener() {
            @Override
            public void onError(AdError error) {
                handleError(error);
            }

            @Override
            public void onSuccess(List<AdData.BidResponse.SeatBid.Bid> bids) {
                loadAd(bids, new LoadCallback() {
                    @Override
                    public void onReady() {
                        // showCallback must be assigned before notifyLoaded, which reads the
                        // field; in the other order the listener would get null or the previous
                        // handle.
                        showCallback = createHtmlCallback(renderer);
                        notifyLoaded();
                        renderHtml();
                    }

                    @Override
                    public void onLoaded(List<VAST.Ad.InLine> list) {
                        // inLines is stored before the download starts, and the handle given to
                        // the listener is the same one passed to downloadInLines.
                        inLines = list;
                        showCallback = createVastCallback(renderer);
                        notifyLoaded();
                        downloadInLines(list, showCallback);
                    }
                });
            }
        });
    }

    public void notifyLoaded() {
        if (listener != null) {
            listener.onLoadSuccess(showCallback);
        }
    }

    @Override
    public void onRendered(AdHandle showCallback) {
        if (listener != null) {
            listener.onRenderSuccess(showCallback);
        }
    }

    @Override
    public void onShowError(AdError adError) {
        if (listener != null) {
            listener.onRenderFailed(adError.getCode(), adError.getErrorMessage());
        }
    }

    @Override
    public void onSourceError(String errorMsg) {
        // Goes to adListener's onVideoError rather than to listener, and errorMsg is not passed
        // on.
        if (adListener != null) {
            adListener.onVideoError();
        }
    }

    @Override
    public void onRenderError(AdError adError) {
        if (listener != null) {
            listener.onRenderFailed(adError.getCode(), adError.getErrorMessage());
        }
    }

    @Override
    public void clearResources() {
        listener = null;
    }
}
