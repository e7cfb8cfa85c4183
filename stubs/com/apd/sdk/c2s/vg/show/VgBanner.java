// Stand-in for the repackaged video SDK's banner view (an ad service, not rebuilt here).
package com.apd.sdk.c2s.vg.show;

import android.content.Context;
import android.widget.FrameLayout;

public final class VgBanner extends FrameLayout {
    public VgBanner(Context context) {
        super(context);
    }
}
