/*
 * Renders an image ad into the view groups held in its fields. renderAd builds a NativeAdInfo from
 * adData and runs NativeAdChecker on it. If the check passes, it picks a template from the ratio
 * of the scaled image height to the height left over. If it fails, it stacks a full-width image
 * and an ad mark in bottomGroup and binds them. It then registers bottomGroup and infoGroup as
 * click views on container. renderAd relies on adData, context, imageView and the groups being
 * set, which is left to the constructor's JniLib1729765002 call.
 */
package com.ap.android.trunk.sdk.others.adviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ap.android.trunk.sdk.ad.APAdUIHelper;
import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.nativ.NativeAdChecker;
import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;
import com.ap.android.trunk.sdk.ad.utils.AdViewState;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.binder.AdViewBinder;
import com.ap.android.trunk.sdk.others.templates.HeavyDrawAdLayout;
import com.ap.android.trunk.sdk.others.templates.LargeImageAdLayout;
import com.ap.android.trunk.sdk.others.templates.MediumImageAdLayout;
import com.ap.android.trunk.sdk.others.templates.SmallImageAdLayout;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeImageAdLayout {
    /**
     * Log tag passed to LogUtils.w when renderAd fails.
     */
    private static final String tag =
            com.ap.android.trunk.sdk.others.crypto.StringHelper.bytesToString(new byte[] {}, new byte[] {});
    public Context context;
    public ViewGroup container;
    public View contentView;
    private APIBaseAD adData;
    /**
     * Width in pixels that every bitmap is scaled to, keeping its aspect ratio.
     */
    private int viewWidth;
    public ViewGroup bottomGroup;
    public ViewGroup infoGroup;
    /**
     * Full height available; renderAd subtracts the scaled image height from it to get the room
     * left for ad info.
     */
    private int viewHeight;
    public ImageView imageView;
    public ViewGroup actionGroup;
    public ViewGroup closeGroup;
    public AdViewState uiState;

    /**
     * Used on the heavy-draw path with the image view from CoreUtils.heavyDrawViewByAspectRation
     * and the HeavyDrawAdLayout view.
     */
    private void layoutWithViews(View adIcon, View adInfo, NativeAdInfo adContainer) {
        JniLib1729765002.cV(this, adIcon, adInfo, adContainer, 4583);
    }

    public NativeImageAdLayout(Context context, APIBaseAD baseAD, AdViewState adx) {
        JniLib1729765002.cV(this, context, baseAD, adx, 4580);
    }

    public final void renderAd() {
        try {
            // A null bitmap only fails later, at getWidth, so the failure lands in the catch block
            // after imageView has already been made visible.
            Bitmap icon = adData.imageBitmap;
            // Only these two groups get click registration at the end; the image views built below
            // are not added.
            List<View> ads = new ArrayList<>();
            ads.add(bottomGroup);
            ads.add(infoGroup);

            NativeAdInfo adContainer =
                    new NativeAdInfo(adData.getTitle(), adData.getDescription(), adData.getIconUrl(), adData.getImageUrl(),
                                    adData.iconImage, adData.imageBitmap, adData.getVideoUrl(), adData.getActionText(),
                                    adData.getPlacementId(), adData.getMaterialType());
            // Extras are set after construction because the constructor takes no parameter for
            // them.
            adContainer.extras = adData.getExtras();
            NativeAdChecker adc = new NativeAdChecker(adContainer);
            imageView.setVisibility(View.VISIBLE);

            if (adc.check()) {
                // This local ImageView shadows the field: the field is only made visible above,
                // while this new view carries the bitmap.
                ImageView imageView = new ImageView(context);
                imageView.setImageBitmap(icon);
                // Example: viewWidth 1080 and a 540x300 bitmap give scale 2.0 and height 600.
                float scale = (float) viewWidth / (float) icon.getWidth();
                int height = Math.round(scale * (float) icon.getHeight());
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, height));
                // With viewHeight 1920 and height 600 this is 1320; an image taller than the view
                // makes it negative.
                int minHeight = viewHeight - height;
                // ratio of the image height to the height left for the ad info picks the template
                float wh = (float) ((double) height * 1.0D / (double) minHeight);
                if (CoreUtils.isActivityPortrait(context)) {
                    // Portrait bands: [0, 0.8) small, [0.8, 1.5) medium, [1.5, 2.6) large,
                    // anything else heavy draw.
                    if (wh >= 0.0F && (double) wh < 0.8D) {
                        // min
                        View view = (new SmallImageAdLayout(context, adContainer)).createView(infoGroup);
                        // The template view, the remaining height, the scaled image and its height
                        // go to layoutWithImage.
                        layoutWithImage(view, minHeight, imageView, height, adContainer);
                    } else if ((double) wh >= 0.8D && (double) wh < 1.5D) {
                        // medium
                        View view = (new MediumImageAdLayout(context, adContainer)).createView(infoGroup);
                        layoutWithImage(view, minHeight, imageView, height, adContainer);
                    } else if ((double) wh >= 1.5D && (double) wh < 2.6D) {
                        // large
                        View view = (new LargeImageAdLayout(context, adContainer)).createView(infoGroup);
                        layoutWithImage(view, minHeight, imageView, height, adContainer);
                    } else {
                        // heavy draw view
                        View adInfoLayout = (new HeavyDrawAdLayout(context, adContainer)).createView(actionGroup);
                        // Heavy draw sizes the image from the full viewWidth and viewHeight rather
                        // than the scaled height, and builds its info view in actionGroup instead
                        // of infoGroup.
                        View imageView1 = CoreUtils.heavyDrawViewByAspectRation(icon, viewWidth, viewHeight);
                        layoutWithViews(imageView1, adInfoLayout, adContainer);
                    }
                } else {
                    // heavy draw view

                    View view1 = (new HeavyDrawAdLayout(context, adContainer)).createView(actionGroup);
                    // Landscape always takes heavy draw, whatever the ratio.
                    View imageView1 = CoreUtils.heavyDrawViewByAspectRation(icon, viewWidth, viewHeight);
                    layoutWithViews(imageView1, view1, adContainer);
                }
            } else {
                // Fallback when the check fails: the image goes in first, so the ad mark comes
                // after it in bottomGroup's child order.
                bottomGroup.addView(buildImageLayout(icon));
                View markView = APAdUIHelper.createAdMarkView(false);
                bottomGroup.addView(markView, APAdUIHelper.createDefaultLayoutParams());
                AdViewBinder.bind(context, bottomGroup, false, 0, adContainer);
            }


            Iterator<View> iterator = ads.iterator();
            while (iterator.hasNext()) {
                View view = iterator.next();
                // Every listed view is registered against the same container.
                adData.registerClickView(container, view);
            }
        } catch (Throwable throwable) {
            // Catching Throwable means renderAd never throws. Views added before the failure stay
            // in place.
            LogUtils.w(tag, "", throwable);
            CoreUtils.handleExceptions(throwable);
        }
    }

    private View findHeaderView(ViewGroup layout) {
        return (View) JniLib1729765002.cL(this, layout, 4584);
    }

    private View findChildView(ViewGroup container) {
        return (View) JniLib1729765002.cL(this, container, 4581);
    }

    private void layoutWithImage(View adInfo, int availableHeight, ImageView imageView, int imageHeight, NativeAdInfo adContainer) {
        JniLib1729765002.cV(this, adInfo, availableHeight, imageView, imageHeight, adContainer, 4582);
    }

    /**
     * Wraps the bitmap in a centred FrameLayout that matches the parent's width and wraps its
     * height. The image is scaled to viewWidth the same way renderAd does it, so a 540x300 bitmap
     * at width 1080 is 600 tall. CENTER_CROP fills the view if the bounds differ.
     */
    private View buildImageLayout(Bitmap bitmap) {
        FrameLayout frameLayout = new FrameLayout(context);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(params);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        float scale = (float) viewWidth / (float) bitmap.getWidth();
        int height = Math.round(scale * (float) bitmap.getHeight());
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, height));
        imageView.setImageBitmap(bitmap);

        frameLayout.addView(imageView);
        return frameLayout;
    }
}
