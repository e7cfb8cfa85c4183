/*
 * Holds one native ad's display data: title, description, image URLs and bitmaps, rating, size, a
 * video flag, action text, a payload and a deeplink. Both constructors pass their arguments to
 * JniLib1729765002 and make no Java assignments. Ten of the twelve fields are public, while every
 * getter and setter is private, so outside code works with the fields directly.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.graphics.Bitmap;

import com.ap.android.trunk.sdk.others.payload.AdPayload;
import com.fort.andJni.JniLib1729765002;

public final class NativeAdInfo {
    public String title;
    public String description;
    public AdPayload payload;
    public String iconUrl;
    /**
     * Package-private with only a private getter, so only code in this package reads it.
     */
    String screenshotUrl;
    public Bitmap icon;
    public Bitmap screenshot;
    public float rating;
    public long size;
    public boolean video;
    public String actionText;
    /**
     * Set and read only through its private setter and getter; no constructor parameter carries
     * it.
     */
    private String deeplink;

    private AdPayload getPayload() {
        return payload;
    }

    private void setPayload(AdPayload payload) {
        this.payload = payload;
    }

    private String getDeeplink() {
        return deeplink;
    }

    private void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    private String getActionText() {
        return actionText;
    }

    private String getTitle() {
        return title;
    }

    private String getDescription() {
        return description;
    }

    private String getIconUrl() {
        return iconUrl;
    }

    private String getScreenshotUrl() {
        return screenshotUrl;
    }

    private Bitmap getIcon() {
        return icon;
    }

    private Bitmap getScreenshot() {
        return screenshot;
    }

    private float getRating() {
        return rating;
    }

    private long getSize() {
        return size;
    }

    private boolean isVideo() {
        return video;
    }

    /**
     * Same as the public constructor except that it takes no icon or screenshot URL.
     */
    private NativeAdInfo(String title, String description, Bitmap icon, Bitmap screenshot, float rating, long size, boolean video, String actionText) {
        JniLib1729765002.cV(this, title, description, icon, screenshot, rating, size, video, actionText, 812);
    }

    public NativeAdInfo(String title, String description, String iconUrl, String screenshotUrl, Bitmap icon, Bitmap screenshot, float rating, long size, boolean video, String actionText) {
        JniLib1729765002.cV(this, title, description, iconUrl, screenshotUrl, icon, screenshot, rating, size, video, actionText, 813);
    }
}
