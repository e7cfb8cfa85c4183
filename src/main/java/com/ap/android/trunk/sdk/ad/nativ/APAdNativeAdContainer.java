/*
 * FrameLayout root that a native ad is bound into; APAdNative.bindAdToView requires one and checks
 * that the binder's views lie inside it. The three constructors match FrameLayout's, so it can be
 * created in code or inflated from a layout.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fort.andJni.JniLib1729765002;

/**
 * 原生广告容器类
 */
public final class APAdNativeAdContainer extends FrameLayout {
    public APAdNativeAdContainer(Context context) {
        super(context);
    }

    public APAdNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APAdNativeAdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both overrides are final and hand the event to JniLib1729765002; neither Java body calls the
     * super method.
     */
    @Override
    protected final void dispatchVisibilityChanged(View changedView, int visibility) {
        JniLib1729765002.cV(this, changedView, visibility, 802);
    }

    @Override
    public final void dispatchWindowFocusChanged(boolean hasFocus) {
        JniLib1729765002.cV(this, hasFocus, 803);
    }
}
