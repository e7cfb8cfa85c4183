/*
 * A View that calls its listener each time it leaves a window, so the owner learns when the ad
 * container is torn down.
 */
package com.ap.android.trunk.sdk.others.cover;

import android.content.Context;
import android.view.View;

/**
 * 放在广告容器中的监视视图：被移出窗口时告知覆盖层已消失
 */
public class CoverLayerMonitor extends View {
    private final DismissListener listener;

    public interface DismissListener {
        void onDismissed();
    }

    public CoverLayerMonitor(Context context, DismissListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null listener is allowed; the view then detaches quietly.
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
