/*
 * Base for the SDK's ad dialogs. Each dialog is built on the host activity with the platform's
 * full-screen no-title theme and keeps that activity in mContext. Every subclass must accept the
 * ad chain's metrics.
 */
package com.alsatro.sdk.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.alsatro.sdk.metrics.AdChainMetrics;

/**
 * The SDK's ad dialogs: shown full screen, without a title, over the host activity, which mContext
 * holds.
 */
public abstract class BaseDialog extends Dialog {

    public Context mContext;
    public BaseDialog(Activity activity) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        mContext = activity;
    }

    /**
     * The ad chain's metrics, handed in before the dialog shows.
     */
    public abstract void setAdChainMetrics(AdChainMetrics adChainMetrics);
}
