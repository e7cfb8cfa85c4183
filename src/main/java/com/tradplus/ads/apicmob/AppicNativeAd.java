/*
 * Adapts one native ad from the network SDK for the mediation layer. The constructor copies each
 * non-empty call-to-action, description, icon URL and title into a TPNativeAdView, then either
 * attaches the ad's video view as media with playback listeners or, when there is no video, sets
 * the screenshot URL as the main image. getDownloadImgUrls later reads the icon and main image
 * URLs back from that view. After the host lays out its views, registerClickAfterRender maps
 * tagged child views to binder IDs, binds the ad to the container made at construction, and
 * applies the mute flag to any video.
 */
package com.tradplus.ads.apicmob;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.base.nativ.APNativeViewBinder;
import com.ap.android.trunk.sdk.ad.listener.APAdNativeVideoViewListener;
import com.ap.android.trunk.sdk.ad.nativ.APAdNative;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoState;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeVideoView;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.base.common.TPError;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one APAdNative for the mediation layer; text and image assets are copied into a
 * TPNativeAdView once, at construction.
 */
public class AppicNativeAd extends TPBaseAd {

    private static final String TAG = "AppicNative";
    private TPNativeAdView mTPNativeAdView;
    private APAdNative mApAdNative;
    /**
     * Null for image-only ads; whether it is null decides in initView between video media and a
     * screenshot image, and in registerClickAfterRender whether mute is applied.
     */
    private APAdNativeVideoView adVideo;
    private ViewGroup adContainer;
    /**
     * Kept from construction and applied only after bindAdToView, because the video view is muted
     * there and not when it is first obtained.
     */
    private boolean mMute;

    public AppicNativeAd(APAdNative adNative, boolean mute, Context context) {
        mApAdNative = adNative;
        mMute = mute;
        initView(adNative, context);
    }

    /**
     * The parameter shadows the field of the same name; both refer to the same ad, since the
     * constructor stores it before calling this.
     */
    private void initView(APAdNative mApAdNative, Context context) {

        mTPNativeAdView = new TPNativeAdView();

        // Created up front so getCustomAdContainer has a view before rendering, and so
        // registerClickAfterRender can cast it back to APAdNativeAdContainer for bindAdToView.
        adContainer = new APAdNativeAdContainer(context);

        // ctaText
        String ctaText = mApAdNative.getAPAdActionText();
        // Each asset is copied only when TextUtils.isEmpty is false, so a null or empty value from
        // the SDK leaves that field of the view unset.
        if (!TextUtils.isEmpty(ctaText)) {
            mTPNativeAdView.setCallToAction(ctaText);
        }
        // desc
        String desc = mApAdNative.getAPAdDescription();
        if (!TextUtils.isEmpty(desc)) {
            mTPNativeAdView.setSubTitle(desc);
        }
        // iconUrl

        String iconUrl = mApAdNative.getAPAdIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            mTPNativeAdView.setIconImageUrl(iconUrl);
        }
        // title
        String title = mApAdNative.getAPAdTitle();
        if (!TextUtils.isEmpty(title)) {
            mTPNativeAdView.setTitle(title);
        }


        adVideo = mApAdNative.getAPAdVideo();
        if (adVideo != null) {

            Log.i(TAG, "\u89c6\u9891\u7d20\u6750 isVideo: ");
            // Events that arrive while mShowListener is null are dropped, because both callbacks
            // check it first.
            adVideo.setApAdNativeVideoViewListener(new APAdNativeVideoViewListener() {
                @Override
                public void onAPAdNativeVideoViewDidChangeState(APAdNativeVideoView nativeVideoView, APAdNativeVideoState nativeVideoState) {
                    if (mShowListener != null) {
                        // state 0: video playback failed
                        if (nativeVideoState.getState() == 0) {
                            Log.i(TAG, "AdNativeVideoStateFailed: ");
                            mShowListener.onAdVideoError(new TPError("Didn't find valid adv.Show Failed"));
                        }
                    }
                }

                @Override
                public void onAPAdNativeVideoViewDidPlayFinish(APAdNativeVideoView nativeVideoView) {
                    Log.i(TAG, "onAdNativeVideoViewDidPlayFinish: ");

                    if (mShowListener != null) {
                        mShowListener.onAdVideoEnd();
                    }
                }
            });

            // A video ad never gets a main image URL, so getDownloadImgUrls adds at most the icon
            // for it.
            mTPNativeAdView.setMediaView(adVideo);
        } else {
            Log.i(TAG, "\u56fe\u7247\u7d20\u6750 only picture: ");
            // screenshotUrl
            String imgUrl = mApAdNative.getAPAdScreenshotUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                mTPNativeAdView.setMainImageUrl(imgUrl);
            }
        }

    }


    @Override
    public ArrayList<String> getDownloadImgUrls() {
        // Clearing the inherited list first keeps repeated calls from piling up duplicates: an
        // image ad with both URLs yields two entries on every call, a video ad at most one.
        downloadImgUrls.clear();
        if (!TextUtils.isEmpty(mTPNativeAdView.getIconImageUrl())) {
            downloadImgUrls.add(mTPNativeAdView.getIconImageUrl());
        }
        if (!TextUtils.isEmpty(mTPNativeAdView.getMainImageUrl())) {
            downloadImgUrls.add(mTPNativeAdView.getMainImageUrl());
        }

        return super.getDownloadImgUrls();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
        // Forwards the host's resume to the SDK ad; nothing happens when no ad was given.
        if (mApAdNative != null) {
            mApAdNative.onResume();
        }

    }

    @Override
    public Object getNetworkObj() {
        return mApAdNative;
    }

    @Override
    public List<View> getMediaViews() {
        return null;
    }

    @Override
    public View getRenderView() {
        return null;
    }

    @Override
    public int getNativeAdType() {
        return 0;
    }

    @Override
    public void registerClickView(ViewGroup viewGroup, ArrayList<View> arrayList) {

    }

    @Override
    public void registerClickAfterRender(ViewGroup viewGroup, ArrayList<View> clickViews) {
        //render

        if (mApAdNative == null || adContainer == null) {
            // Without an ad or container there is nothing to bind, so neither the binder nor mute
            // is applied.
            return;
        }


        // The binder is set first so it is already in place when bindAdToView runs on the next
        // line.
        setViewBinder(viewGroup);

        // The cast holds because initView always creates adContainer as an APAdNativeAdContainer;
        // clickViews are passed through unchanged.
        mApAdNative.bindAdToView((APAdNativeAdContainer) adContainer,clickViews);

        if (adVideo != null) {
            Log.i(TAG, "bindAdToView: "+ mMute);
            adVideo.setMute(mMute);
        }
    }

    /**
     * Looks up children of the host's viewGroup, not adContainer, by the tags tp_image, tp_icon,
     * tp_title, tp_subtitle and tp_action, and hands each found view's ID to the builder. A tag
     * with no view, or a view whose ID is -1 (View.NO_ID), is skipped, so the SDK gets no binding
     * for that asset.
     */
    private void setViewBinder(ViewGroup viewGroup) {
        View mainImg = viewGroup.findViewWithTag("tp_image");
        APNativeViewBinder.Builder builder = APNativeViewBinder.Builder.create();

        if (mainImg != null) {
            if (mainImg.getId() != -1) {
                builder.setScreenshotViewID(mainImg.getId());
            }
        }

        View iconView = viewGroup.findViewWithTag("tp_icon");
        if (iconView != null && iconView.getId() != -1) {
            builder.setIconViewID(iconView.getId());
        }

        View titleView = viewGroup.findViewWithTag("tp_title");
        if (titleView != null && titleView.getId() != -1) {
            builder.setTitleViewID(titleView.getId());
        }

        View descView = viewGroup.findViewWithTag("tp_subtitle");
        if (descView != null && descView.getId() != -1) {
            builder.setDescViewID(descView.getId());
        }

        View ctaButton = viewGroup.findViewWithTag("tp_action");
        if (ctaButton != null && ctaButton.getId() != -1) {
            builder.setActionButtonViewID(ctaButton.getId());
        }

        mApAdNative.setViewBinder(builder.build());
    }

    @Override
    public TPNativeAdView getTPNativeView() {
        return mTPNativeAdView;
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        return adContainer;
    }

    /**
     * Public so code outside this class can report an impression; with no show listener set, the
     * call does nothing.
     */
    public void onShown() {
        if (mShowListener != null) {
            mShowListener.onAdShown();
        }
    }

    public void onClicked() {
        if (mShowListener != null) {
            mShowListener.onAdClicked();
        }
    }


    @Override
    public void clean() {

    }
}
