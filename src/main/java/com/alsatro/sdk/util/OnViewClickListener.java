/*
 * onClick filters clicks by time and forwards the accepted ones to onViewClick.
 */
package com.alsatro.sdk.util;

import android.view.View;

/**
 * A click listener that drops a second click within 500 ms of the first.
 */
public abstract class OnViewClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL_MS = 500;
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // The interval is measured from the last accepted click: of clicks at 0, 300 and 600 ms,
        // the first and third pass.
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
