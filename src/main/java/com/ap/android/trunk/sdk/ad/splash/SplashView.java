/*
 * Builds a full-screen vertical splash layout that starts hidden, holds a FrameLayout container
 * for ad content and keeps a skip view meant for the top-right corner. The container size is
 * seeded from the screen size, and the skip label is set from showTime in whole seconds. A
 * CountTimer is created with a listener whose tick and finish callbacks are built in the
 * constructor. Showing, ad binding, countdown start and event reporting pass their arguments to
 * JniLib1729765002 with a per-method number. On detach, the view clears the root's hierarchy
 * listener and posts removal of root children that carry a given tag.
 */
package com.ap.android.trunk.sdk.ad.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.android.trunk.sdk.ad.api.splash.SplashController;
import com.ap.android.trunk.sdk.ad.utils.AdViewBinder;
import com.ap.android.trunk.sdk.ad.utils.CountTimer;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.ap.android.trunk.sdk.others.model.StatsInfo;
import com.fort.andJni.JniLib1729765002;

public final class SplashView extends LinearLayout {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private final CountTimer countdown;
    public final FrameLayout container;
    public View skipView;
    public FrameLayout.LayoutParams skipViewParams;
    public WebView webView;
    float containerHeight;
    float containerWidth;
    int bottomHeight;
    View bottomView;
    boolean hasBottomView;
    int state;
    View deepLinkView;
    /**
     * Display length in milliseconds; integer division by 1000 in the label drops the remainder,
     * so the default 5000 shows 5 and 5500 would also show 5.
     */
    private int showTime = 5000;
    private final Context context;
    private boolean countdownEnabled = true;
    private TextView skipText;
    public boolean canSkip;
    private AdViewBinder adData;
    public SplashListener listener;

    public SplashView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);
        // GONE takes no layout space, so nothing of the splash appears until its visibility is
        // changed.
        setVisibility(View.GONE);
        // Created once and final, so getCountdown always returns this same timer; its listener is
        // attached only at the end of the constructor.
        countdown = new CountTimer((byte) 0);
        container = new FrameLayout(context);
        addView(container);
        // Stored as floats from the screen size, so the container values start at full-screen size
        // rather than the size this view gets after layout.
        containerHeight = CoreUtils.getScreenHeight(context);
        containerWidth = CoreUtils.getScreenWidth(context);
        // Inflated with a null parent, so the layout root's own params are not applied; the params
        // built below are the ones FrameLayout will use.
        View skipLayout = LayoutInflater.from(context).inflate(IdentifierGetter.getLayoutIdentifier(context,
                StringHelper.bytesToString(new byte[]{}, new byte[]{})), null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Right and top gravity pin the view to the top-right corner; the 90 margins are raw
        // pixels, so the visible gap changes with screen density.
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        lp.topMargin = 90;
        lp.rightMargin = 90;
        skipLayout.setLayoutParams(lp);
        skipText = skipLayout.findViewById(IdentifierGetter.getIDIdentifier(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})));
        // The label is a resource string followed by whole seconds, e.g. 5000 ms appends 5.
        skipText.setText(CoreUtils.getResString(context, StringHelper.bytesToString(new byte[]{}, new byte[]{})) + showTime / 1000);
        skipLayout.setTag(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
        // Only the reference is stored here; the skip view is not added to the container or to
        // this layout in the constructor.
        setSkipView(skipLayout);
        // Attached after the skip view exists, so the callbacks can reach the finished view
        // through SplashView.this.
        countdown.listener = new CountTimer.CountTimerListener() {
            boolean flag = false;

            {
                // The instance initializer runs as the anonymous listener is created and passes
                // it, with the enclosing SplashView, to JniLib1729765002.cV.
                JniLib1729765002.cV(this, SplashView.this, 2333);
            }

            @Override
            public final void onTick(long responseOrTotalSize) {
                // Receives the timer's long value for each tick and passes it on with this
                // listener.
                JniLib1729765002.cV(this, responseOrTotalSize, 2332);
            }

            @Override
            public final void onFinish() {
                JniLib1729765002.cV(this, 2331);
            }
        };
    }

    public final View getSkipView() {
        return skipView;
    }

    /**
     * Parameter order is height first, then width, the reverse of Android's usual width-height
     * order.
     */
    private void updateSize(int height, int width) {
        JniLib1729765002.cV(this, height, width, 2343);
    }

    public final void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    private void setListener(SplashListener listener) {
        this.listener = listener;
    }

    public final int getShowTime() {
        return showTime;
    }

    public final void setShowTime(int showTime) {
        JniLib1729765002.cV(this, showTime, 2340);
    }

    public final float getContainerHeight() {
        return containerHeight;
    }

    public final float getContainerWidth() {
        return containerWidth;
    }

    private void reportEvent(Context context, boolean success, int code, String message) {
        JniLib1729765002.cV(this, context, success, code, message, 2344);
    }

    public final void show() {
        JniLib1729765002.cV(this, 2337);
    }

    private void showView(View view, int visibility) {
        JniLib1729765002.cV(this, view, visibility, 2345);
    }

    /**
     * Static, so the controller is passed in place of an instance; the overload below also takes
     * stats, a flag and a code.
     */
    public static void handleController(SplashController controller) {
        JniLib1729765002.cV(controller, 2346);
    }

    public static void handleController(SplashController controller, StatsInfo info, boolean flag, int code) {
        JniLib1729765002.cV(controller, info, flag, code, 2347);
    }

    public final void addAdView(View view, ViewGroup.LayoutParams params) {
        JniLib1729765002.cV(this, view, params, 2338);
    }

    private void setupWebViewSetting(WebView webView) {
        JniLib1729765002.cV(this, webView, 2353);
    }

    public final View getDeepLinkView() {
        return (View) JniLib1729765002.cL(this, 2339);
    }

    public final void setSplashBackgroundColor(int color) {
        JniLib1729765002.cV(this, color, 2342);
    }

    /**
     * If wrapping or setting the bitmap throws, CoreUtils.handleExceptions gets the exception and
     * the previous background is kept.
     */
    public final void setSplashBackgroundColor(Bitmap bitmap) {
        try {
            this.setBackground(new BitmapDrawable(bitmap));
        } catch (Exception e) {
            CoreUtils.handleExceptions(e);
        }
    }

    public final CountTimer getCountdown() {
        return countdown;
    }

    public final FrameLayout getSplashContainer() {
        return container;
    }

    private void startCountdown() {
        JniLib1729765002.cV(this, 2349);
    }

    public final void setSkipViewPosition(FrameLayout.LayoutParams params) {
        JniLib1729765002.cV(this, params, 2341);
    }

    private void bindAdData(AdViewBinder binder) {
        JniLib1729765002.cV(this, binder, 2350);
    }

    private void setAdData(AdViewBinder binder) {
        JniLib1729765002.cV(this, binder, 2348);
    }

    private View createDeepLinkView() {
        return (View) JniLib1729765002.cL(this, 2351);
    }

    @Override
    protected final void onDetachedFromWindow() {
        // When this view has no parent, getRootView returns this LinearLayout, and any higher root
        // that has children is a ViewGroup, so the cast holds.
        ViewGroup parent = (ViewGroup) getRootView();
        if (parent != null && parent.getChildCount() > 0) {
            // Clears any hierarchy-change listener on the root before the tagged children are
            // removed.
            parent.setOnHierarchyChangeListener(null);
            // getChildCount is re-read each pass, but no child leaves during the loop because
            // removal is posted, so indices stay stable.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (StringHelper.bytesToString(new byte[]{}, new byte[]{}).equals(child.getTag())) {
                    // Posting defers each removal to a later message-queue turn, so the root's
                    // children do not change during this scan or the detach callback.
                    parent.post(new Runnable() {
                        @Override
                        public final void run() {
                            parent.removeView(child);
                        }
                    });
                }
            }
        }
        // The superclass detach runs only after the tagged-child scan has queued its removals.
        super.onDetachedFromWindow();
    }

    private void resetState() {
        JniLib1729765002.cV(this, 2352);
    }

    /**
     * Callbacks for the splash being shown, each countdown tick as an int, and a click; the
     * listener is kept in the public listener field.
     */
    public interface SplashListener {
        void onAdShow();

        void onTick(int i);

        void onAdClick();
    }

}
