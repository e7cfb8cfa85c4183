/*
 * Builds and shows an interstitial that displays a bitmap with a close button, a title and a close
 * icon, for a NativeAdInfo, an id and an InterstitialCallback given at construction. The static
 * access$ methods let other classes in the package call dismiss or close and reach titleView and
 * the handler. buildLayout moves closeButton and titleView out of container into a new, centered
 * FrameLayout stacked over an image sized to the screen width. Most other methods hand their work
 * to JniLib1729765002 calls.
 */
package com.ap.android.trunk.sdk.others.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.APAdUIHelper;
import com.ap.android.trunk.sdk.ad.interstitial.InterstitialCallback;
import com.ap.android.trunk.sdk.ad.nativ.NativeAdInfo;
import com.ap.android.trunk.sdk.ad.utils.AdViewBinder;
import com.ap.android.trunk.sdk.ad.utils.MediaUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

public final class BitmapAdLayout {
    private final static String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private Handler handler;
    public Context context;
    public ViewGroup container;
    public View closeIcon;
    public ViewGroup topLayout;
    public ViewGroup contentLayout;
    public ViewGroup imageLayout;
    public ViewGroup buttonLayout;
    public ViewGroup bottomLayout;
    public ImageView closeButton;
    public TextView titleView;
    public View logoView;
    private InterstitialCallback callback;
    public NativeAdInfo nativeAd;
    private String adId;
    private int screenWidth;
    private int screenHeight;

    /**
     * Package-level bridges to members that other classes cannot reach directly: access$34300
     * calls dismiss, and access$34600 calls the private close.
     */
    static void access$34300(BitmapAdLayout layout) {
        layout.dismiss();
    }

    static TextView access$34400(BitmapAdLayout layout) {
        return layout.titleView;
    }

    static Handler access$34500(BitmapAdLayout layout) {
        return layout.handler;
    }

    static void access$34600(BitmapAdLayout layout) {
        layout.close();
    }

    private View createView(ViewGroup group, AdViewBinder binder) {
        return (View) JniLib1729765002.cL(this, group, binder, 4618);
    }

    private View createView(ViewGroup group) {
        return (View) JniLib1729765002.cL(this, group, 4617);
    }

    private void close() {
        JniLib1729765002.cV(this, 4621);
    }

    private void release() {
        JniLib1729765002.cV(this, 4622);
    }

    /**
     * All four arguments go to the call, and no field is assigned in this Java body.
     */
    public BitmapAdLayout(Context context, NativeAdInfo imageAd, String id, InterstitialCallback callback) {
        JniLib1729765002.cV(this, context, imageAd, id, callback, 4616);
    }

    public final void show() {
        JniLib1729765002.cV(this, 4613);
    }

    public final void showBitmap(Bitmap bitmap) {
        JniLib1729765002.cV(this, bitmap, 4614);
    }

    public final void dismiss() {
        JniLib1729765002.cV(this, 4615);
    }

    /**
     * Returns a new FrameLayout holding the image with closeButton, titleView and closeIcon added
     * after it in that order, so each later child is drawn on top of the earlier ones.
     */
    private View buildLayout(Bitmap bitmap) {
        // Both views must leave container first, because addView throws IllegalStateException for
        // a child that already has a parent.
        this.container.removeView(this.closeButton);
        this.container.removeView(this.titleView);

        FrameLayout layout = new FrameLayout(this.context);
        // -2 is WRAP_CONTENT for both width and height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);
        // dipToPx turns 20dp into pixels for this context's density; the same value pads all four
        // sides and is taken off the image width below.
        int padding = MediaUtils.dipToPx(this.context, 20f);
        layout.setPadding(padding, padding, padding, padding);

        ImageView imageView = new ImageView(this.context);
        // CENTER_CROP fills the view while keeping the aspect ratio; because the view's height is
        // derived from the bitmap's own ratio, at most a rounding pixel is cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        // Scale the bitmap to the screen width minus the horizontal padding
        int width = this.screenWidth;
        int horizontalPadding = padding * 2;
        // The cast applies to the difference before the division, so it divides as float instead
        // of truncating as int division would. For example, screenWidth 1080 with padding 60
        // leaves 960 pixels, so a 480x320 bitmap gets scale 2.0 and height 640.
        float scale = (float) (width - horizontalPadding) / bitmap.getWidth();
        int height = Math.round(bitmap.getHeight() * scale);
        // The width is the full available span and the height is the scaled bitmap height, so the
        // image keeps the bitmap's aspect ratio.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth - horizontalPadding, height));
        layout.addView(imageView);
        layout.addView(this.closeButton);
        layout.addView(this.titleView);
        // Only closeIcon gets APAdUIHelper's default params; closeButton and titleView keep the
        // layout params they already carry.
        layout.addView(this.closeIcon, APAdUIHelper.createDefaultLayoutParams());
        return layout;
    }

    private void layoutImage(View view, int padding, ImageView imageView, int height) {
        JniLib1729765002.cV(this, view, padding, imageView, height, 4619);
    }

    private void attachView(View container, View view) {
        JniLib1729765002.cV(this, container, view, 4620);
    }
}
