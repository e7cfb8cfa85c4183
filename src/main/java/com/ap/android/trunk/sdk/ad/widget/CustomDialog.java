/*
 * A final Dialog subclass whose constructors each pass their arguments to the matching Dialog
 * constructor and then run CoreUtils.setupDialog on the new instance. All three constructors are
 * private, so only code inside this class can create one.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;

public final class CustomDialog extends Dialog {
    private CustomDialog(Context context) {
        super(context);
        CoreUtils.setupDialog(this);
    }

    private CustomDialog(Context context, int theme) {
        super(context, theme);
        CoreUtils.setupDialog(this);
    }

    private CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        CoreUtils.setupDialog(this);
    }
}
