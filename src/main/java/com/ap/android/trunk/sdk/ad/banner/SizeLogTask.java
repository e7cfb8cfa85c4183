/*
 * Runnable that writes the view's current height and width to the debug log under the banner's
 * tag.
 */
package com.ap.android.trunk.sdk.ad.banner;

import android.view.View;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

final class SizeLogTask implements Runnable {

    View view;

    APAdBanner banner;

    SizeLogTask(APAdBanner banner, View view) {
        JniLib1729765002.cV(this, banner, view, 441);
    }

    @Override
    public void run() {
        // Both fields are dereferenced here, so banner and view must be set before run is called,
        // or it throws NullPointerException.
        LogUtils.d(banner.tag, StringHelper.bytesToString(new byte[]{}, new byte[]{}) + view.getHeight() + StringHelper.bytesToString(new byte[]{}, new byte[]{}) + view.getWidth());
    }
}
