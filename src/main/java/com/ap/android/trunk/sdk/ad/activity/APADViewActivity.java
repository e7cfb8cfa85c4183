/*
 * An activity built around a WebView, with a title, progress bar, close image, splash image and
 * animations. The static start method, the lifecycle callbacks and every setup, load and close
 * step pass their work to JniLib1729765002.cV. State is split between static fields (callback,
 * bitmap, URL list), which all instances share for the life of the process, and per-instance view
 * and text fields. The numbered access$ methods expose private state to code outside the class.
 * One of them, access$35200, also changes state.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.api.AdActionListener;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;

public class APADViewActivity extends Activity {

    /**
     * Because this field is static, one listener is shared by every instance and outlives any
     * single activity. It is read through access$34500.
     */
    private static AdActionListener adCallback;
    /**
     * A static Bitmap keeps its pixels in memory until it is reassigned, even after the activity
     * is gone.
     */
    private static Bitmap cachedBitmap;
    private static final String constantA = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    private static final String constantB = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    private static final String constantC = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    private static final String constantD = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    private static final String constantE = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    private static final String constantF = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    private static final String constantG = StringHelper.bytesToString(new byte[] {}, new byte[] {});
    /**
     * access$34400 returns this list itself, not a copy, so changes made by callers are shared by
     * all instances. ArrayList is unsynchronized, so all access should stay on one thread.
     */
    private static List<String> loadedUrls = new ArrayList<String>();

    private WebView webView;
    private AnimationSet animationSet;
    private Animation animation;

    /**
     * This field is package-private, not private, so APADViewActivity$1 can change its visibility
     * directly.
     */
    ImageView splashImage;
    /**
     * This starts as false. In the Java shown, it is set to true only by access$35200 and is never
     * reset.
     */
    private boolean animationStarted = false;

    private String pageUrl;
    private String downloadUrl;
    private String imageUrl;
    private String titleText;
    private String errorText;
    /**
     * This starts as an empty string rather than null, so access$34600 returns "" until something
     * reassigns it.
     */
    private String message = "";

    private TextView titleView;

    private ProgressBar progressBar;
    private ImageView closeImage;

    private boolean loadFinished;

    static List access$34400() {
        return loadedUrls;
    }

    static AdActionListener access$34500() {
        return adCallback;
    }

    static String access$34600(APADViewActivity activity) {
        return activity.message;
    }

    static boolean access$34700(APADViewActivity activity) {
        return activity.loadFinished;
    }

    static String access$34800(APADViewActivity activity) {
        return activity.titleText;
    }

    static ImageView access$34900(APADViewActivity activity) {
        return activity.closeImage;
    }

    static Animation access$35000(APADViewActivity activity) {
        return activity.animation;
    }

    static AnimationSet access$35100(APADViewActivity activity) {
        return activity.animationSet;
    }

    /**
     * Despite its getter-like shape, this sets animationStarted and always returns true, so
     * callers can use it inside a condition.
     */
    static boolean access$35200(APADViewActivity activity) {
        activity.animationStarted = true;
        return true;
    }

    static String access$35300(APADViewActivity activity) {
        return activity.pageUrl;
    }

    /**
     * Being static, start can be called before any instance exists. It takes a plain Context, so
     * callers need not be activities.
     */
    public static void start(Context context,
                             String pageUrl,
                             String downloadUrl,
                             String imageUrl,
                             String errorText,
                             String titleText,
                             AdActionListener callback) {
        JniLib1729765002.cV(context, pageUrl, downloadUrl, imageUrl, errorText, titleText, callback, 170);
    }

    @Override
    protected void onDestroy() {
        JniLib1729765002.cV(this, 169);
    }

    @Override
    public void onBackPressed() {
        JniLib1729765002.cV(this, 167);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JniLib1729765002.cV(this, savedInstanceState, 168);
    }

    private void initViews() {
        JniLib1729765002.cV(this, 171);
    }

    private void initWebView() {
        JniLib1729765002.cV(this, 172);
    }

    private void initAnimation() {
        JniLib1729765002.cV(this, 173);
    }

    private void startAnimation() {
        JniLib1729765002.cV(this, 174);
    }

    private void showImage() {
        JniLib1729765002.cV(this, 175);
    }

    private void loadAd() {
        JniLib1729765002.cV(this, 176);
    }

    private void closeAd() {
        JniLib1729765002.cV(this, 177);
    }

    private void releaseResources() {
        JniLib1729765002.cV(this, 178);
    }
}
