// Stand-in for the repackaged ut banner SDK's banner view (an ad service, not rebuilt here): a
// type only; the uttick banner adapter builds it natively.
package com.apd.sdk.tick.ut.show.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
