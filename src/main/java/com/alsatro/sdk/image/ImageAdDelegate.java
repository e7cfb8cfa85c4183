/*
 * Lets the banner's show listener receive the image part as a ShowEvent, wrapping an ImageBannerAd
 * built from the given metrics.
 */
package com.alsatro.sdk.image;

import com.alsatro.sdk.banner2.ImageBannerAd;
import com.alsatro.sdk.event.ShowEvent;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;

/**
 * The image (HTML adm) part of a banner: its handler renders and shows it.
 */
public class ImageAdDelegate implements ShowEvent {

    public final ImageBannerAd handler;

    /**
     * Each delegate builds its own handler and passes both metrics objects straight to it.
     */
    public ImageAdDelegate(AdChainMetrics metrics, ResourceMetrics resourceMetrics) {
        this.handler = new ImageBannerAd(metrics, resourceMetrics);
    }
}
