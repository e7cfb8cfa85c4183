/*
 * An immutable bundle of what the call-to-action banner shows and where its button goes. The icon
 * comes from imageUrl, or else from the video's first frame, which may be a local videoFile or a
 * remote videoUrl. No field is checked for null.
 */
package com.alsatro.sdk.cta;

import java.io.File;

/**
 * What the CTA banner shows: icon (image URL, else the video's first frame), title, description,
 * rating, button text, and where the button leads.
 */
public class ClickBannerData {

    public final String imageUrl;
    public final String title;
    public final String description;
    public final String rating;
    public final String ctaText;
    public final String ctaUrl;
    public final File videoFile;
    public final String videoUrl;

    public ClickBannerData(String imageUrl, String title, String description, String rating, String ctaText,
                           String ctaUrl, File videoFile, String videoUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.rating = rating;
        this.ctaText = ctaText;
        this.ctaUrl = ctaUrl;
        this.videoFile = videoFile;
        this.videoUrl = videoUrl;
    }
}
