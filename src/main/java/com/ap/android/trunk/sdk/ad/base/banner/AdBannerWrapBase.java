/*
 * Base for banner ad wrappers built on WrapADBase with BannerAdHolder as the listener type.
 * Showing the ad, returning its view and reporting container width and height all run through
 * JniLib1729765002 calls keyed by index. A BannerLayoutHelper can be attached for layout work, and
 * static bridges let same-package code trigger the exposure callback, view-info lookup and close
 * reporting on an instance.
 */
package com.ap.android.trunk.sdk.ad.base.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.fort.andJni.JniLib1729765002;

public abstract class AdBannerWrapBase extends WrapADBase<BannerAdHolder> {
    private FrameLayout adView;
    private BannerLayoutHelper bannerHelper;

    /**
     * Static bridges that take the instance as first argument, so code such as the show-state
     * listener can reach these base methods.
     */
    static void access$000(AdBannerWrapBase base, ClickInfo clickInfo) {
        base.callbackAdExposure(clickInfo);
    }

    static ClickInfo access$100(AdBannerWrapBase base, View view) {
        return base.getViewInfo(view);
    }

    static void access$200(AdBannerWrapBase base, ClickInfo clickInfo) {
        base.reportAdClose(clickInfo);
    }

    public BannerLayoutHelper getBannerHelper() {
        return bannerHelper;
    }

    public void setBannerHelper(BannerLayoutHelper bannerHelper) {
        this.bannerHelper = bannerHelper;
    }

    /**
     * 监控当前view的曝光状态
     */
    private void monitorViewExposureState(ViewGroup bannerView, ClickInfo clickInfo) {
        JniLib1729765002.cV(this, bannerView, clickInfo, 585);
    }

    /**
     * Subclasses supply the network-specific ad view and may throw while building it.
     */
    protected abstract View getAdView() throws Exception;

    public int getBannerContainerHeight() {
        return JniLib1729765002.cI(this, 581);
    }

    public int getBannerContainerWidth() {
        return JniLib1729765002.cI(this, 582);
    }

    public View getView() {
        return (View) JniLib1729765002.cL(this, 583);
    }

    @Override
    public void showNetworkAd() throws Exception {
        JniLib1729765002.cV(this, 584);
    }
}
