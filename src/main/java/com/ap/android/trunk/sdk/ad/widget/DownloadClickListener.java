/*
 * Click handler for the download button, with fields for the dialog and the AdInfo. The
 * constructor and onClick each pass their arguments, with a fixed integer, to JniLib1729765002.cV.
 */
package com.ap.android.trunk.sdk.ad.widget;

import android.view.View;

import com.ap.android.trunk.sdk.others.model.AdInfo;
import com.fort.andJni.JniLib1729765002;

final class DownloadClickListener implements View.OnClickListener {

    AdInfo adInfo;
    AdDialog dialog;

    DownloadClickListener(AdDialog dialog, AdInfo adInfo) {
        JniLib1729765002.cV(this, dialog, adInfo, 2550);
    }

    @Override
    public final void onClick(View view) {
        JniLib1729765002.cV(this, view, 2549);
    }
}
