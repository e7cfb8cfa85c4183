/*
 * Base for native ad wrappers built on WrapADBase and reporting to a NativeAdEventListener. Its
 * public getters for title, description, icon, screenshot, action text, URLs and video controller,
 * its callbacks and its lifecycle methods each delegate to JniLib1729765002 with this and a fixed
 * integer. Subclasses supply the ad data for their network through the abstract real* hooks, each
 * of which may throw. The class keeps the ad container, cover layer, cover monitor and view binder
 * as instance state. removeCoverView clears a CoverLayerMonitor from the container and a
 * CoverLayer from the activity's root view.
 */
package com.ap.android.trunk.sdk.ad.base.nativ;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.api.ClickInfo;
import com.ap.android.trunk.sdk.ad.base.WrapADBase;
import com.ap.android.trunk.sdk.ad.nativ.APAdNativeAdContainer;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.core.utils.ActivityHandler;
import com.ap.android.trunk.sdk.others.cover.CoverLayer;
import com.ap.android.trunk.sdk.others.cover.CoverLayerMonitor;
import com.fort.andJni.JniLib1729765002;

import java.util.List;

public abstract class AdNativeWrapBase extends WrapADBase<NativeAdEventListener> {

    private ViewGroup container;
    private CoverLayer coverLayer;
    private CoverLayerMonitor coverLayerMonitoring;
    private APNativeViewBinder viewBinder;

    public APNativeViewBinder getViewBinder() {
        return viewBinder;
    }

    /**
     * Removes at most one CoverLayerMonitor from the container's direct children and at most one
     * CoverLayer from the window's root view; each search stops at its first match. If the
     * container or the activity found from it is null, the method returns before touching any
     * views.
     */
    private void removeCoverView() {
        Activity act = ActivityHandler.getActivityFromView(container);
        if (container == null || act == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            final View childAt = container.getChildAt(i);
            if (childAt instanceof CoverLayerMonitor) {
                // The removal is posted to the view's queue rather than done inside the loop, so
                // the child list is not changed while it is being walked. The child disappears
                // only when the queued Runnable runs.
                container.post(new Runnable() {
                    @Override
                    public final void run() {
                        container.removeView(childAt);
                    }
                });
                break;
            }
        }

        // Climbs from the content view (android.R.id.content) to its root, so the CoverLayer
        // search covers the whole window's top-level children rather than only the ad container.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getRootView();

        for (int j = 0; j < rootView.getChildCount(); j++) {
            final View childAt = rootView.getChildAt(j);
            if (childAt instanceof CoverLayer) {
                rootView.post(new Runnable() {
                    @Override
                    public final void run() {
                        rootView.removeView(childAt);
                    }
                });
                break;
            }
        }

    }

    /**
     * Replaces the binder that getViewBinder returns; a null value is stored as given.
     */
    public void setViewBinder(APNativeViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    private float getModV2() {
        return JniLib1729765002.cF(this, 626);
    }

    /**
     * 将广告绑定到容器
     */
    public void bindAdToView(APAdNativeAdContainer container, List<View> clickableViews) {
        // Subclasses do their network-specific binding in realBindAdToView, which takes the same
        // container and clickable-view list.
        JniLib1729765002.cV(this, container, clickableViews, 606);
    }

    @Override
    public void callbackAdClicked(ClickInfo clickInfo) {
        // Like the other callbackAd* methods, this forwards its ClickInfo to JniLib1729765002.cV
        // along with this and a constant of its own, and returns nothing.
        JniLib1729765002.cV(this, clickInfo, 607);
    }

    @Override
    public void callbackAdExposure(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 608);
    }

    /**
     * 视频广告完成
     */
    public void callbackAdVideoComplete(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 609);
    }

    /**
     * 视频广告继续播放
     *
     * @param clickInfo 点击数据
     * @param second    继续播放时视频的位置
     */
    public void callbackAdVideoContinuePlay(ClickInfo clickInfo, double second) {
        // second is the play position, as a double, at which playback resumes. It is passed
        // through unchanged together with the ClickInfo.
        JniLib1729765002.cV(this, clickInfo, second, 610);
    }

    /**
     * 视频广告暂停
     *
     * @param clickInfo 点击数据
     * @param second    暂停时视频的位置
     */
    public void callbackAdVideoPause(ClickInfo clickInfo, double second) {
        // second is the play position at which the video was paused; it goes to the same kind of
        // call as the continue callback.
        JniLib1729765002.cV(this, clickInfo, second, 611);
    }

    /**
     * 视频广告播放失败
     *
     * @param error 失败原因
     */
    public void callbackAdVideoShowFailed(String error) {
        // This is the only video callback that takes an error string instead of a ClickInfo.
        JniLib1729765002.cV(this, error, 612);
    }

    /**
     * 视频广告正式播放
     */
    public void callbackAdVideoStart(ClickInfo clickInfo) {
        JniLib1729765002.cV(this, clickInfo, 613);
    }

    protected void doReportRender(ViewGroup container) {
        // Protected, so subclasses can report the render of their own container. The work is done
        // by JniLib1729765002.cV with the constant 614.
        JniLib1729765002.cV(this, container, 614);
    }

    /**
     * 获取行动按钮内容
     */
    public String getActionText() {
        // The result of JniLib1729765002.cL is cast to String. A null result passes the cast,
        // while a non-String result would throw ClassCastException; the same rule holds for every
        // cast getter below.
        return (String) JniLib1729765002.cL(this, 615);
    }

    /**
     * 获取广告描述
     */
    public String getDesc() {
        return (String) JniLib1729765002.cL(this, 616);
    }

    /**
     * 获取广告小图标
     */
    public Drawable getIcon() {
        // The object returned is cast to Drawable, so callers must accept null.
        return (Drawable) JniLib1729765002.cL(this, 617);
    }

    /**
     * 获取广告小图标的URL
     */
    public String getIconUrl() {
        return (String) JniLib1729765002.cL(this, 618);
    }

    public String getImageUrl() {
        return (String) JniLib1729765002.cL(this, 619);
    }

    /**
     * 获取广告大图
     */
    public Drawable getScreenshot() {
        return (Drawable) JniLib1729765002.cL(this, 620);
    }

    /**
     * 获取广告标题
     */
    public String getTitle() {
        return (String) JniLib1729765002.cL(this, 621);
    }

    public APNativeVideoController getVideoController() {
        // Returns the object from JniLib1729765002.cL cast to APNativeVideoController, which may
        // be null if the native call returns nothing.
        return (APNativeVideoController) JniLib1729765002.cL(this, 622);
    }

    public boolean isVideoAdType() {
        return JniLib1729765002.cZ(this, 623);
    }

    @Override
    public void onDestroy() throws Exception {
        // This override keeps WrapADBase's throws Exception, so callers have to handle a checked
        // exception.
        JniLib1729765002.cV(this, 624);
    }

    public void onResume() {
        JniLib1729765002.cV(this, 625);
    }

    /**
     * 交给子类实现
     */
    protected abstract void realBindAdToView(APAdNativeAdContainer container, List<View> clickableViews) throws Exception;

    /**
     * The real* hooks are where a subclass returns its network's own ad data. Each one is declared
     * to throw Exception, so code that calls them must handle failure.
     */
    protected abstract String realGetActionText() throws Exception;

    protected abstract String realGetDesc() throws Exception;

    protected abstract Drawable realGetIcon() throws Exception;

    /**
     * 获取广告小图标的URL
     */
    protected abstract String realGetIconUrl() throws Exception;

    /**
     * This hook supplies the large-image URL that pairs with getImageUrl.
     */
    protected abstract String realGetImageUrl() throws Exception;

    /**
     * 获取广告大图
     */
    protected abstract Drawable realGetScreenshot() throws Exception;

    /**
     * 获取广告标题
     */
    protected abstract String realGetTitle() throws Exception;

    protected abstract APNativeVideoController realGetVideoController() throws Exception;

    /**
     * This hook tells whether the ad is a video ad; it is the subclass counterpart of
     * isVideoAdType.
     */
    protected abstract boolean realIsVideoADType() throws Exception;
}
