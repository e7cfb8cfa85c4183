/*
 * Shows one HTML end card inside a container supplied by the caller. The caller builds it with the
 * material, calls setContextAndContainer and setAdData, and may also set metrics, OM media events
 * and a click callback before calling show(). show() inflates the layout, sizes the WebView from
 * the screen, reads the companion click URL and creativeView tracking URL, and loads the page.
 * When the page finishes, EndCardWebViewClient binds the tap listener and fires the tracking URLs.
 * Taps and in-page navigations are routed to AdClickHandler, and hide()/release() destroy the
 * WebView and empty the container.
 */
package com.alsatro.sdk.ads.ui.endcard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.adload.WebViewSafeUtil;
import com.alsatro.sdk.adload.WebViewSettingsUtils;
import com.alsatro.sdk.debug.AdDebugLog;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.util.ScreenUtils;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.adload.TrackingReporter;
import com.iab.omid.library.bluexadai.adsession.media.InteractionType;
import com.iab.omid.library.bluexadai.adsession.media.MediaEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单个H5 EndCard
 *
 * <p>功能:</p>
 * <ul>
 *   <li>创建和显示 EndCard</li>
 *   <li>处理H5资源加载和WebView管理</li>
 * </ul>
 */
public
class SingleH5EndCard {

    /**
     * 日志标签
     */
    private static final String TAG = "SingleH5EndCard->";

    /**
     * Optional chain metrics; a tap calls onClickStart only when this is set, and it is passed to
     * AdClickHandler as it stands, even when null.
     */
    private AdChainMetrics adChainMetrics;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * EndCard容器
     */
    private ViewGroup containerViewGroup;

    /**
     * 竞价成功价格
     */
    private double biddingSucceedPrice;

    /**
     * EndCard素材
     */
    private MultiCreativeMaterial multiCreativeMaterial;

    /**
     * 点击回调
     */
    private OnEndCardClickCallback clickCallback;

    /**
     * 视频相关 View
     */
    private List<View> videoRelatedViews;
    /**
     * 数据
     */
    private String webUrl;
    /**
     * Key into clickMap; the click callback and OM click fire only when this key is present with
     * the value false.
     */
    private String responseId;
    private Map<String, Boolean> clickMap;
    private Map<String, Boolean> showMap;
    private MediaEvents mediaEvents;

    /**
     * Filled from the first companion's click tracking in setupWebViewEndCard; while it is empty,
     * a tap logs an error and opens nothing.
     */
    public String ecClickUrl;
    /**
     * Gets at most one URL per setupWebViewEndCard call, because the loop stops at the first
     * creativeView event. The list is never cleared, so each page finish reports every URL
     * collected so far.
     */
    private List<String> ecTrackingUrls = new ArrayList<>();


    // H5 EndCard 组件
    private WebView webBanner;

    /**
     * May be called at any time before a tap, because the metrics are read lazily in the click
     * listener and in shouldOverrideUrlLoading.
     */
    public void setMetricsAdChain(AdChainMetrics adChain) {
        this.adChainMetrics = adChain;

    }

    /**
     * 设置上下文和容器 ViewGroup
     *
     * @param context  上下文
     * @param endCard 目标容器 ViewGroup，用于容纳 EndCard View
     */
    public
    void setContextAndContainer(Context context, ViewGroup endCard) {

        // Must be set before show(); the context is used to inflate the layout, detect orientation
        // and screen size, and must be an Activity for any click to open.
        this.mContext = context;

        this.containerViewGroup = endCard;
    }


    /**
     * 设置媒体素材数据。
     *
     * @param multiCreativeMaterial 包含 Endcard 媒体资源等信息的数据对象
     */
    public
    SingleH5EndCard(MultiCreativeMaterial multiCreativeMaterial) {

        // A null material is accepted here, but show() then logs it and adds nothing.
        this.multiCreativeMaterial = multiCreativeMaterial;

        this.videoRelatedViews = new ArrayList<>();
    }

    /**
     * 设置数据
     *
     * @param webUrl          H5 URL 或 HTML 内容
     * @param responseId      响应 ID
     * @param clickMap        点击状态记录
     * @param showMap         曝光状态记录
     */
    public void setAdData(String webUrl, String responseId, double biddingSucceedPrice,Map<String, Boolean> clickMap, Map<String, Boolean> showMap) {
        this.webUrl = webUrl;
        this.responseId = responseId;
        this.biddingSucceedPrice = biddingSucceedPrice;
        // A null map becomes a fresh empty one that has no responseId key, so taps then skip the
        // callback and OM event but still open ecClickUrl.
        this.clickMap = clickMap == null ? new ConcurrentHashMap<>() : clickMap;
        this.showMap = showMap == null ? new ConcurrentHashMap<>() : showMap;
    }

    /**
     * Receives the OM media events that get a CLICK interaction on the first deduplicated tap.
     */
    public void setOmSdk(MediaEvents mediaEvents) {
        //Omid Start
        this.mediaEvents = mediaEvents;
        //Omid End
    }

    public void setOnEndCardClickCallback(OnEndCardClickCallback endCardClickCallback) {
        this.clickCallback = endCardClickCallback;
    }


    /**
     * Quits with only a log line when the container, the material or the built view is missing;
     * any exception is caught, so a failed show leaves the container unchanged.
     */
    public void show() {

        try {

            if (containerViewGroup == null) {

                Logger2.error( "SingleH5EndCard->" + "容器 ViewGroup 为空，无法显示 EndCard");

                return;
            }

            if (multiCreativeMaterial == null) {

                Logger2.error( "SingleH5EndCard->" + "MultiOfferMaterial 为空");

                return;
            }

            // 创建 EndCard View
            View endCardView = createEndCardView();

            if (endCardView == null) {

                Logger2.error( "SingleH5EndCard->" + "创建 EndCard View 失败");

                return;
            }

            // 隐藏所有视频相关View

            hideVideoRelatedViews();

            // 将 EndCard View 添加到容器

            containerViewGroup.addView(endCardView);

            Logger2.debug( "SingleH5EndCard->" + "EndCard View 已添加到容器");

        } catch (Throwable e) {

            ErrorLogger.log("SingleH5EndCard->" + "显示 EndCard 异常: ", e);
        }
    }

    /**
     * 创建 EndCard View
     *
     */
    private
    View createEndCardView() {

        try {

            // 加载 EndCard 的XML布局文件
            View endCardView = LayoutInflater.from(mContext).inflate(R.layout.bx_ads_endcard_single, containerViewGroup, false);

            if (endCardView == null) {

                Logger2.error( "SingleH5EndCard->" + "加载 EndCard XML 布局失败");

                return null;
            }

            // 设置布局参数
            if (endCardView.getLayoutParams() == null) {

                // This fallback applies only when inflation produced no layout params, for example
                // when the container is null.
                endCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // 设置可见性
            endCardView.setVisibility(View.VISIBLE);

            WebView bxBannerWebView  = endCardView.findViewById(R.id.bx_ads_endcard_webview);
            ImageView bxImageView = endCardView.findViewById(R.id.bx_ads_endcard_image);
            // An empty webUrl makes this method return null, and show() then adds nothing;
            // otherwise the image view is hidden and only the WebView is used.
            if (!TextUtils.isEmpty(webUrl)){
                if (bxBannerWebView != null) {

                    setupWebViewEndCard(bxBannerWebView);
                    ViewUtils.show(bxBannerWebView);
                }
                if (bxImageView != null) {
                    ViewUtils.hide(bxImageView);
                }
                // Kept so that remove() can destroy this WebView and onReceivedError can hide it.
                webBanner = bxBannerWebView;
                return endCardView;
            }else {
                Logger2.error("SingleH5EndCard->" + "EndCard H5 资源为空");
            }
        } catch (Throwable e) {

            ErrorLogger.log(TAG + "创建 EndCard View 异常: ", e);
        }

        return null;
    }

    /**
     * 设置 WebView EndCard
     *
     */
    private
    void setupWebViewEndCard(WebView webView) {

        try {

            if (webView == null) {

                return;
            }

            // 设置 WebView 布局参数
            ViewGroup.LayoutParams params = webView.getLayoutParams();

            if (params == null) {

                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // The height is 40% of the screen height in portrait and 40% of the width otherwise;
            // for a 2340 px tall portrait screen, 2340 * 0.4 = 936.0, which is cast to 936 px.
            int cardHeight = (int) ((!ViewUtils.isPortrait(mContext) ? ScreenUtils.getScreenWidth(mContext) : ScreenUtils.getScreenHeight(mContext)) * 0.4f);

            params.height = cardHeight;

            webView.setLayoutParams(params);

            // 初始化 WebView

            initWebView(webView, new EndCardWebViewClient());


            // 读取 EndCard 点击地址和 creativeView 曝光地址
            VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion companion = multiCreativeMaterial.getFirstEndCard();
            if (companion != null){
                ecClickUrl = companion.getCompanionClickTracking();
                VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion.TrackingEvents trackingEvents = companion.getTrackingEvents();
                if (trackingEvents!=null&&trackingEvents.getTrackingList() != null && !trackingEvents.getTrackingList().isEmpty()) {
                    for (VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion.TrackingEvents.Tracking tracking : trackingEvents.getTrackingList()) {
                         if (tracking != null && "creativeView".equals(tracking.getEvent())) {
                             ecTrackingUrls.add(tracking.getUrl());
                             break;
                         }
                    }
                }
            }
            Logger2.debug( "SingleH5EndCard->" + "开始加载 EndCard Html: " + webUrl);
            // Any value starting with "http" (http or https) is loaded as a URL; anything else is
            // treated as markup, wrapped in html tags and loaded with a null base URL. webUrl is
            // non-empty here, because createEndCardView checks it.
            if (webUrl.startsWith("http")) {
                webView.loadUrl(webUrl);
            } else {
                webView.loadDataWithBaseURL(null, "<html>" + webUrl + "</html>", "text/html", "UTF-8", null);
            }

        } catch (Throwable e) {

            ErrorLogger.log(TAG + "设置 WebView EndCard 异常: ", e);
        }
    }

    /**
     * 隐藏所有视频相关View
     *
     */
    private

    void hideVideoRelatedViews() {

        try {

            // The list starts empty in the constructor, so this returns at once unless views were
            // added to it.
            if (videoRelatedViews == null || videoRelatedViews.isEmpty()) {

                return;
            }

            for (View view : videoRelatedViews) {

                if (view != null) {

                    ViewUtils.hide(view);

                    Logger2.debug(TAG + "隐藏视频相关 View: " + view.getClass().getSimpleName());
                }
            }

        } catch (Throwable e) {

            ErrorLogger.log(TAG + "隐藏视频相关 View 异常: ", e);
        }
    }


    /**
     * 隐藏 EndCard
     */
    public
    void hide() {

        // Same as remove(), but the container reference is kept, so show() can be called again.
        remove();
    }

    /**
     * 移除 EndCard View
     */
    private
    void remove() {

        try {

            // The value returned by destroyWebViewAsync replaces webBanner, and removeAllViews
            // clears every child of the container, not only the end card view.
            webBanner = WebViewSafeUtil.destroyWebViewAsync(webBanner);
            // 清空容器中的所有 View
            if (containerViewGroup != null) {

                containerViewGroup.removeAllViews();
            }

        } catch (Throwable e) {

            ErrorLogger.log("SingleH5EndCard->" + "移除 EndCard View 异常: ", e);
        }
    }

    /**
     * 释放资源
     */
    public
    void release() {

        // 移除 EndCard 并清空容器引用
        remove();
        // After release, show() finds a null container and returns with a log line.
        containerViewGroup = null;
    }

    /**
     * 上报 EndCard 曝光事件
     */
    private
    void reportEndCardShow() {

        try {

            // Each non-empty URL is reported with the winning bid price; empty entries are skipped
            // one by one, so they do not stop the loop.
            for (String trackingUrl : ecTrackingUrls){
                if (!TextUtils.isEmpty(trackingUrl)){
                    TrackingReporter.report(trackingUrl, biddingSucceedPrice, TAG);
                }
            }

        } catch (Throwable e) {
            ErrorLogger.log(TAG + "上报 EndCard 曝光事件异常: ", e);
        }
    }

    /**
     * 为 EndCard 设置点击事件
     */
    private
    void bannerClickEvent(View webBanner) {

        if (webBanner == null) {

            return;
        }

        // Installed on the WebView itself each time a page finishes; a later call replaces the
        // earlier listener.
        webBanner.setOnClickListener(new OnViewClickListener() {

            @Override
            public
            void onViewClick(View view) {

                try {

                    if (adChainMetrics != null) {

                        adChainMetrics.onClickStart(true);
                    }
                    // Deduplication: the first tap flips the responseId entry to true, so the
                    // callback and the OM CLICK fire once per responseId across everything that
                    // shares this map.
                    if (clickMap != null && clickMap.containsKey(responseId)) {

                        boolean clicked = clickMap.get(responseId);

                        if (!clicked) {

                            clickMap.put(responseId, true);


                            if (clickCallback != null) {

                                clickCallback.onEndCardClick();
                            }

                            //Omid Start
                            if (mediaEvents != null) {

                                mediaEvents.adUserInteraction(InteractionType.CLICK);
                            }
                            //Omid End
                        }
                    }



                    // The click URL opens on every tap, whether or not it was deduplicated above,
                    // but only when the context is an Activity.
                    if (TextUtils.isEmpty(ecClickUrl)) {

                        Logger2.error( "SingleH5EndCard->" + "Banner点击事件处理url为空");

                        return;
                    }

                    Activity activity = mContext instanceof Activity ? (Activity) mContext : null;

                    if (activity != null) {

                        // Click type 1 and an empty response id are fixed here, while in-page
                        // navigations use a click type computed from the ad and the real
                        // responseId.
                        AdClickHandler.handleClick(activity, ecClickUrl, null, adChainMetrics, 1, "");
                    }

                } catch (Throwable e) {

                    ErrorLogger.log("SingleH5EndCard->" + "播放完的Banner点击异常 : ", e);
                }
            }
        });
    }

    /**
     * 初始化WebView
     */
    private
    void initWebView(WebView webView, EndCardWebViewClient endCardWebViewClient) {

        if (webView == null) {

            return;
        }

        try {

            WebViewSettingsUtils.applyAdSettings(webView);

            // A null client is replaced with a fresh one, so the WebView always gets this class's
            // callbacks.
            webView.setWebViewClient(endCardWebViewClient == null ? new EndCardWebViewClient() : endCardWebViewClient);


        } catch (Throwable e) {

            ErrorLogger.log("SingleH5EndCard->" + "WebView初始化异常 : ", e);
        }
    }

    /**
     * WebView客户端
     */
    public
    class EndCardWebViewClient extends WebViewClient {
        /**
         * Private, so only the enclosing end card can create the client; it needs the outer
         * instance for its fields.
         */
        private EndCardWebViewClient() {

        }

        @Override
        public
        void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            try {

                // 页面加载完成后显示 WebView 并绑定点击事件
                if (view != null) {

                    // The view is shown and the click listener bound before the impression URLs
                    // fire, so the card can be tapped as soon as it is counted as shown.
                    ViewUtils.show(view);

                    bannerClickEvent(view);
                }

                reportEndCardShow();

            } catch (Throwable e) {

                ErrorLogger.log("SingleH5EndCard->" + "onPageFinished()异常: ", e);

            }

        }

        @Override
        public
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            String msg = "";

            try {

                if (error != null) {

                    int errorCode = error.getErrorCode();

                    msg = error.getDescription() + "";

                    // A code -1 error whose description contains ERR_BLOCKED_BY_ORB is ignored: no
                    // log, and the WebView stays visible. Any other main-frame error hides the end
                    // card WebView.
                    if (errorCode == -1 && !TextUtils.isEmpty(msg) && msg.contains("ERR_BLOCKED_BY_ORB")) {

                        return;
                    }

                    Logger2.error("SingleH5EndCard->" + "加载页面出现错误: " + errorCode + " ,msg: " + (TextUtils.isEmpty(msg) ? "" : msg));
                }

                // Only main-frame errors, or errors with no request, hide the card; a failed
                // sub-resource leaves the page visible. The hide targets the stored webBanner, not
                // the view argument.
                if (request == null || request.isForMainFrame()) {

                    ViewUtils.hide(webBanner);
                }

            } catch (Throwable e) {

                ErrorLogger.log("SingleH5EndCard->" + "onReceivedError()异常: ", e);
            }

        }

        @Override
        public
        boolean shouldOverrideUrlLoading(WebView view, String url) {

            // 所有跳转都交由点击处理逻辑打开
            AdDebugLog.log( "SingleH5EndCard->" + "视频结尾Banner页面重定向 : ", url);

            // Returning true stops the WebView from following every link or redirect itself; the
            // URL goes to AdClickHandler instead, and without an Activity nothing opens.
            // multiCreativeMaterial is non-null here, because show() stops before loading when it
            // is null.
            int clickType = AdClickHandler.getClickType(multiCreativeMaterial.getFirstAd());

            Activity activity = mContext instanceof Activity ? (Activity) mContext : null;

            if (activity != null) {

                AdClickHandler.handleClick(activity, url, null, adChainMetrics, clickType, responseId);
            }

            return true;
        }
    }
}
