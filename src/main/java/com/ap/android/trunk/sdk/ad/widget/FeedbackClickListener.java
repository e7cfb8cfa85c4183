/*
 * Click handler for the feedback button, with fields for the dialog and the AdInfo. The
 * constructor and onClick each pass their arguments, with a fixed integer, to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.view.View;

import com.ap.android.trunk.sdk.others.model.AdInfo;
import com.fort.andJni.JniLib1729765002;

final class FeedbackClickListener implements View.OnClickListener {

    AdInfo adInfo;
    AdDialog dialog;

    FeedbackClickListener(AdDialog dialog, AdInfo adInfo) {
        JniLib1729765002.cV(this, dialog, adInfo, 2558);
    }

    @Override
    public final void onClick(View v) {
        JniLib1729765002.cV(this, v, 2557);
    }
}
