package com.ap.android.trunk.sdk.ad.nativ.feed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;

import java.util.List;

/**
 * Base of the feed (own-demand native) ads: the ad object bound to it, its assets and state come
 * from the subclass; shows are told to its fit listener, and an end (a failure or destroy) marks
 * it finished.
 */
public abstract class APINativeBase {

    protected final APAdType adType;
    protected final String placementId;
    protected final String placementKey;
    protected final APNativeFitListener fitListener;
    // Bound by the subclass's bindData, whose body is native.
    private Object adObject;
    private boolean finished;

    public APINativeBase(APAdType adType, String placementId, String placementKey, APNativeFitListener fitListener) {
        this.adType = adType;
        this.placementId = placementId;
        this.placementKey = placementKey;
        this.fitListener = fitListener;
    }

    public Object getAdObject() {
        return adObject;
    }


    final void notifyShow() {
        if (fitListener != null) {
            fitListener.onAdServed(this);
        }
    }

    final void notifyFinish() {
        finished = true;
    }

    protected abstract void registerViews(ViewGroup container, List<View> clickableViews);

    protected abstract String getTitle();

    protected abstract void onDestroy();

    protected abstract String getDescription();

    protected abstract Bitmap getIconBitmap();

    protected abstract Bitmap getImageBitmap();

    protected abstract boolean isVideoAd();

    protected abstract View getAdView(ViewGroup parentView, int width, int height);

    public abstract void bindData(Object adObj);

    protected abstract void refresh();

    protected abstract APNativeVideoController getVideoController();

    protected abstract boolean isImpressed();

    public abstract boolean isClicked();

    public abstract boolean isValid();

    public abstract boolean isVideoPlayed();

    protected abstract String getAdTag();

    protected abstract String getAdSource();

    protected abstract String getAdId();

    protected abstract String getAppName();
}
