/*
 * Runnable that, when run, makes the hiddenView held by its enclosing AdViewBinder$2 visible.
 */
package com.ap.android.trunk.sdk.ad.utils;

import android.view.View;

import com.fort.andJni.JniLib1729765002;

final class AdViewBinder$2$1 implements Runnable {
    AdViewBinder$2$1(AdViewBinder$2 this$0)
    {
        JniLib1729765002.cV(this, this$0, 2455);
    }

    @Override
    public final void run()
    {
        // setVisibility has to run on the thread that owns the view hierarchy, normally the main
        // thread.
        outer.hiddenView.setVisibility(View.VISIBLE);
    }

    AdViewBinder$2 outer;
}
