// Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): a type only; the
// code that drives it runs natively.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
