/*
 * Wires the close and skip touch layers of a full-screen ad to a CloseListener and sizes them.
 * init binds each non-null view, then applies the 100 dp default to all four layers.
 * setCloseHitArea can be called again later to resize them. A close tap reports whether it landed
 * on the expanded trigger; a skip tap carries nothing.
 */
package com.alsatro.sdk.closebutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.ViewUtils;

/**
 * The close and skip buttons' touch layers: a base layer around each button and a larger trigger
 * layer around it, both sized in dp. A tap on a close layer reports whether it fell in the
 * expanded area; a tap on a skip layer reports a skip. Any view may be null.
 */
public class CloseButtonController {

    public static final int DEFAULT_HIT_AREA_DP = 100;
    /**
     * Upper bound used by clamp: a larger request is cut down to 300 dp.
     */
    public static final int MAX_HIT_AREA_DP = 300;

    public interface CloseListener {
        void onCloseClick(boolean inExpandArea);

        void onSkipClick();
    }

    public final Context context;
    public final String tag;
    public final View closeTouch;
    /**
     * Tapping this layer reports onCloseClick(true); the base close layer reports false.
     */
    public final View closeExpandTrigger;
    public final View skipTouch;
    public final View skipExpandTrigger;
    public final View countDownLayout;
    public final View skipLayout;
    public final CloseListener listener;

    public CloseButtonController(Context context, String tag, View closeTouch, View closeExpandTrigger,
                                 View skipTouch, View skipExpandTrigger, View countDownLayout, View skipLayout,
                                 CloseListener listener) {
        this.context = context;
        this.tag = tag;
        this.closeTouch = closeTouch;
        this.closeExpandTrigger = closeExpandTrigger;
        this.skipTouch = skipTouch;
        this.skipExpandTrigger = skipExpandTrigger;
        this.countDownLayout = countDownLayout;
        this.skipLayout = skipLayout;
        this.listener = listener;
    }

    public void init() {
        bind(closeTouch, () -> listener.onCloseClick(false));
        bind(closeExpandTrigger, () -> listener.onCloseClick(true));
        bind(skipTouch, () -> listener.onSkipClick());
        bind(skipExpandTrigger, () -> listener.onSkipClick());
        // Binding happens before sizing. The default gives base and trigger layers the same 100
        // dp, so the trigger adds no area until setCloseHitArea is called with a larger expandDp.
        setCloseHitArea(DEFAULT_HIT_AREA_DP, DEFAULT_HIT_AREA_DP);
    }

    /**
     * Sizes the base layers to baseDp and the trigger layers to expandDp (each clamped to 0-300).
     */
    public void setCloseHitArea(int baseDp, int expandDp) {
        // Clamping happens in dp before conversion. For example, baseDp 500 becomes 300 dp, and
        // expandDp -20 becomes 0, which collapses those layers. The log still shows the requested
        // values.
        int base = ViewUtils.dpToPx(context, clamp(baseDp));
        int expand = ViewUtils.dpToPx(context, clamp(expandDp));
        resize(closeTouch, base);
        resize(skipTouch, base);
        resize(closeExpandTrigger, expand);
        resize(skipExpandTrigger, expand);
        Logger2.debug(tag + "关闭按钮热区: " + baseDp + "dp, 扩展热区: " + expandDp + "dp");
    }

    public static int clamp(int dp) {
        return Math.max(0, Math.min(MAX_HIT_AREA_DP, dp));
    }

    public static void resize(View view, int px) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout parameters keeps its current size; no parameters are created for
        // it.
        if (params != null) {
            params.width = px;
            params.height = px;
            view.setLayoutParams(params);
        }
    }

    public void bind(View view, Runnable action) {
        // Nothing is bound when the view or the listener is null, so such a view keeps whatever
        // click handler it already had.
        if (view == null || listener == null) {
            return;
        }
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                action.run();
            }
        });
    }
}
