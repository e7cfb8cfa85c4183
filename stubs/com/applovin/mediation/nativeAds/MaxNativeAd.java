// Stand-in for the AppLovin MAX native ad (an ad service's API, not rebuilt here): the assets an
// adapter builds it from, which the host renders into a MaxNativeAdView before the adapter
// prepares that view.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;

public class MaxNativeAd {
    private final Builder builder;

    public MaxNativeAd(Builder builder) {
        this.builder = builder;
    }

    public String getTitle() {
        return builder.title;
    }

    public String getBody() {
        return builder.body;
    }

    public String getCallToAction() {
        return builder.callToAction;
    }

    public MaxNativeAdImage getIcon() {
        return builder.icon;
    }

    public View getMediaView() {
        return builder.mediaView;
    }

    /** Called by the host once it has rendered the ad into the view. */
    public void prepareViewForInteraction(MaxNativeAdView view) {
    }

    /**
     * Unlike the SDK's Builder, this one has no build(); the ad is made by passing the builder to
     * the MaxNativeAd constructor.
     */
    public static class Builder {
        MaxAdFormat format;
        String title;
        String body;
        String callToAction;
        MaxNativeAdImage icon;
        View mediaView;

        public Builder setAdFormat(MaxAdFormat format) {
            this.format = format;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setIcon(MaxNativeAdImage icon) {
            this.icon = icon;
            return this;
        }

        public Builder setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }
    }

    public static class MaxNativeAdImage {
        private final Drawable drawable;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
