/*
 * Immutable bundle of what a banner delegate needs for one render: the bid and its timing, the
 * response id, size, VAST data and video sources, the listeners and the exposure tracker. Values
 * are collected on a mutable Builder and copied into final fields by the constructor. Later
 * builder changes therefore leave an already built AdParams unchanged, though referenced objects
 * such as the bid or file stay shared. Fields never set keep Java defaults: null for objects and 0
 * for numbers.
 */
package com.alsatro.sdk.params;

import android.content.Context;

import com.alsatro.sdk.player.VideoPlayer;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.exposure.ExposureState;
import com.alsatro.sdk.core.AdHandle;

import java.io.File;

public final class AdParams {

    public final Context context;
    public final AdHandle bidListener;
    public final VAST.Ad.InLine vastAd;
    public final AdData.BidResponse.SeatBid.Bid bid;
    public final File cacheFile;
    /**
     * In BannerAd's flow requestTime comes from System.currentTimeMillis(), and the handles'
     * expiry is requestTime + timeout.
     */
    public final long timeout;
    public final long requestTime;
    public final String responseId;
    public final int width;
    public final int height;
    public final ExposureState sessionTracker;
    public final BXBannerAdListener listener;
    /**
     * Set only on the video path; image params leave it null, as they do vastAd, markup and
     * cacheFile.
     */
    public final VideoPlayer resourceLoader;
    public final String markup;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Public, so an AdParams can also be made from a Builder directly; the builder is only read,
     * field by field, and no reference to it is kept.
     */
    public AdParams(Builder builder) {
        this.context = builder.context;
        this.bidListener = builder.bidListener;
        this.vastAd = builder.vastAd;
        this.bid = builder.bid;
        this.markup = builder.markup;
        this.cacheFile = builder.cacheFile;
        this.timeout = builder.timeout;
        this.requestTime = builder.requestTime;
        this.responseId = builder.responseId;
        this.width = builder.width;
        this.height = builder.height;
        this.listener = builder.listener;
        this.sessionTracker = builder.sessionTracker;
        this.resourceLoader = builder.resourceLoader;
    }

    /**
     * The getters return the same values as the public final fields.
     */
    public long getRequestTime() {
        return requestTime;
    }

    public long getTimeout() {
        return timeout;
    }

    public AdData.BidResponse.SeatBid.Bid getBid() {
        return bid;
    }

    public Context getContext() {
        return context;
    }

    public ExposureState getSessionTracker() {
        return sessionTracker;
    }

    public VAST.Ad.InLine getVastAd() {
        return vastAd;
    }

    public BXBannerAdListener getListener() {
        return listener;
    }

    public VideoPlayer getResourceLoader() {
        return resourceLoader;
    }

    public String getResponseId() {
        return responseId;
    }

    public AdHandle getBidListener() {
        return bidListener;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public String getMarkup() {
        return markup;
    }
    public int getHeight() {
        return height;
    }
    public int getWidth() {
        return width;
    }

    /**
     * Each setter returns the same Builder for chaining, and the fields are public, so they can
     * also be assigned directly. Setting a value twice keeps the last one.
     */
    public static final class Builder {
        public Context context;
        public AdHandle bidListener;
        public VAST.Ad.InLine vastAd;
        public AdData.BidResponse.SeatBid.Bid bid;
        public String markup;
        public File cacheFile;
        public long timeout;
        public long requestTime;
        public String responseId;
        public int width;
        public int height;
        public ExposureState sessionTracker;
        public BXBannerAdListener listener;
        public VideoPlayer resourceLoader;

        public Builder() {
        }

        public Builder setRequestTime(long val) {
            requestTime = val;
            return this;
        }

        public Builder setTimeout(long val) {
            timeout = val;
            return this;
        }

        public Builder setBid(AdData.BidResponse.SeatBid.Bid val) {
            bid = val;
            return this;
        }

        /**
         * Holds a video URL for online playback; BannerAd sets it from VideoResourceLoader's
         * playOnline.
         */
        public Builder setMarkup(String val) {
            markup = val;
            return this;
        }

        public Builder setResponseId(String val) {
            responseId = val;
            return this;
        }


        public Builder setContext(Context val) {
            context = val;
            return this;
        }

        public Builder setWidth(int val) {
            width = val;
            return this;
        }

        public Builder setHeight(int val) {
            height = val;
            return this;
        }

        public Builder setSessionTracker(ExposureState val) {
            sessionTracker = val;
            return this;
        }

        public Builder setResourceLoader(VideoPlayer val) {
            resourceLoader = val;
            return this;
        }

        public Builder setBidListener(AdHandle val) {
            bidListener = val;
            return this;
        }

        public Builder setVastAd(VAST.Ad.InLine val) {
            vastAd = val;
            return this;
        }

        public Builder setListener(BXBannerAdListener val) {
            listener = val;
            return this;
        }

        public Builder setCacheFile(File val) {
            cacheFile = val;
            return this;
        }

        public AdParams build() {
            // Each call makes a new AdParams from the current values, so one Builder can produce
            // several snapshots.
            return new AdParams(this);
        }
    }
}
