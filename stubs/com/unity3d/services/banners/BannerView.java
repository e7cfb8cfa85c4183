// Stand-in for Unity Ads' banner view (an ad service, not rebuilt here): the view and its
// listener; the unity banner adapter builds and loads it natively.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerView);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
