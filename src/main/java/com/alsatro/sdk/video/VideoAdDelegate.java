/*
 * Each delegate builds and owns one BannerVideoAd from the chain and resource metrics it is given,
 * and the final field keeps that same handler for the delegate's life.
 */
package com.alsatro.sdk.video;

import com.alsatro.sdk.banner2.BannerVideoAd;
import com.alsatro.sdk.event.ShowEvent;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;

/**
 * The VAST video part of a banner: its handler plays and tracks it.
 */
public class VideoAdDelegate implements ShowEvent {

    public final BannerVideoAd handler;

    public VideoAdDelegate(AdChainMetrics metrics, ResourceMetrics resourceMetrics) {
        this.handler = new BannerVideoAd(metrics, resourceMetrics);
    }
}
