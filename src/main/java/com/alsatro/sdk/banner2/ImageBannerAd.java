/*
 * Builds an image banner around a WebView, and loads the bid's markup only once the banner is
 * actually visible. loadAd runs on the main handler: it copies the request parameters into fields,
 * inflates the layout, attaches the exposure watchers and click handlers, and then hands the root
 * view to the AdHandle through the banner listener. checkExposure runs from both the layout
 * listener and three timed posts. On the first visible pass it reports appear and show start,
 * calls render and settles the show as success or failure. The webViewClient reports render
 * success and opens the OM session when the page finishes. The startReported and endReported flags
 * are reset on each load; success and failure share endReported, so only one of them is reported.
 */
package com.alsatro.sdk.banner2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.PriceFormatter;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.adload.WebViewSafeUtil;
import com.alsatro.sdk.adload.WebViewSettingsUtils;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.debug.AdDebugLog;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.exposure.ExposureState;
import com.alsatro.sdk.omid.OMSDKManager;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.params.AdParams;
import com.alsatro.sdk.tracking.ThirdPartyTracker;

import java.util.List;

public class ImageBannerAd {

    private final String logTag = "BannerArchImg->";
    private Context context;
    private View rootView;
    private WebView webView;
    private ImageView closeButton;
    private TextView logoView;
    /**
     * Source of the markup, price, click type and impression URLs. It is set in loadAd and cleared
     * in destroy, so any callback that reads it afterwards sees null.
     */
    private AdData.BidResponse.SeatBid.Bid bid;
    /**
     * Starts empty, is replaced by params.responseId and is passed to click handling as the ad id.
     */
    private String adId = "";

    /**
     * The container is resized only when both width and height are positive; otherwise it keeps
     * the layout's own size.
     */
    private int width;
    private int height;
    private BXBannerAdListener bannerListener;
    private AdHandle renderedAd;

    /**
     * Reset only in destroy, unlike startReported and endReported, which loadAd resets for each
     * load.
     */
    private boolean appearReported;
    private boolean startReported;
    /**
     * Shared by notifyEnd and reportShowFailure, so whichever runs first blocks the other.
     */
    private boolean endReported;
    /**
     * Overwritten by params.timeout and checked together with renderTime by
     * ViewUtils.isWithinValidity before a show counts.
     */
    private long validityMillis = AdConstants.CACHE_EXPIRY_MS;

    private AdChainMetrics eventListener;
    private ResourceMetrics renderListener;
    private BXTemplateAd.AdListener templateListener;
    /**
     * Created on the first onPageFinished, and destroyed either by the close click or by destroy;
     * both null the field.
     */
    private OmidAdSessionWrapper omSession;

    // 加载控制相关变量
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Substituted into the markup's ${AUCTION_PRICE} macro and passed with each third-party
     * impression report.
     */
    private double price = 0;
    private ExposureState exposureTracker;
    private long renderTime = 0;

    // 模板加载状态记录
    private volatile boolean pageLoaded = false;

    /**
     * 构造方法
     */
    public ImageBannerAd(AdChainMetrics listener, ResourceMetrics renderListener) {
        // Stores only the listeners; the view is built later, on the main thread, in loadAd.
        this.eventListener = listener;
        this.renderListener = renderListener;
    }

    /**
     * 初始化视图
     */
    private void inflateView() {
        // Needs context, width and height already set by loadAd. A failure is routed to
        // reportFailure, and rootView may stay null, which makes loadAd stop before success.
        try {
            // 加载视图
            rootView = LayoutInflater.from(context).inflate(R.layout.bx_ads_banner, null);

            FrameLayout container = rootView.findViewById(R.id.bx_ads_banner_parent);

            // 绑定UI元素
            webView = rootView.findViewById(R.id.bx_ads_banner_web);
            closeButton = rootView.findViewById(R.id.bx_ads_banner_close);
            logoView = rootView.findViewById(R.id.bx_ads_banner_logo);

            // 设置关闭按钮
            ViewUtils.setupCloseButton(closeButton);

            // 动态设置宽高
            if (container != null && width > 0 && height > 0) {
                // For example, width 320 and height 50 give a 320x50 container; a width or height
                // of 0 leaves the layout size unchanged.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        width, height);
                container.setLayoutParams(layoutParams);
            }

            // 应用广告 WebView 设置
            WebViewSettingsUtils.applyAdSettings(webView);
            // A fully transparent WebView lets the transparent body of the wrapped HTML show the
            // container behind it.
            webView.setBackgroundColor(0x00);
            webView.setWebViewClient(webViewClient);

        } catch (Throwable e) {
            reportFailure(AdError.create(BxErrorCode.AD_LOAD_FAILED, "initView()->异常 : " + e)
                    .withCause(e));
        }

    }

    /**
     * 绑定事件
     */
    private void bindEvents() {
        // Assumes inflateView has set rootView, closeButton and webView. A null among them throws,
        // the error is logged, and every binding after that point is skipped.
        try {
            // 注册布局监听，用于曝光检测
            layoutListener = this::checkExposure;
            ViewTreeObserver vto = rootView.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(layoutListener);
            }
            // The layout listener only fires on later layout passes, so the posted checks cover a
            // view that is already laid out.
            scheduleExposureCheck();

            // 关闭按钮点击事件
            closeButton.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // 上报逻辑
                    if (eventListener != null) {
                        // Close is reported with a duration of 0.
                        eventListener.onAdClose((long) 0);
                    }

                    // 销毁 OM-SDK Session
                    if (omSession != null) {
                        OMSDKManager.destroySession(omSession);
                        // Nulled so destroy does not destroy the same session a second time.
                        omSession = null;
                    }

                    // 回调AdCallback.AdListener
                    if (templateListener != null) {
                        templateListener.onAdClose();
                    }
                }
            });

            // 以 WebView 的抬起事件作为广告点击
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // Every finger lift counts as a click start. The template's onAdClick
                        // fires only when the shared tracker allows a click report.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // 上报逻辑
                            if (eventListener != null) {
                                eventListener.onClickStart(true);
                            }

                            if (exposureTracker != null && exposureTracker.shouldReportClick()) {
                                // 回调AdCallback.AdListener
                                if (templateListener != null) {
                                    templateListener.onAdClick();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(logTag + "WebView触摸异常: ", e);
                    }
                    // Returning false lets the WebView still handle the touch, so links in the
                    // markup navigate and reach shouldOverrideUrlLoading.
                    return false;
                }
            });

            // 底标（广告标识）点击事件
            AdClickHandler.bindLogoClick(context,
                    logoView,
                    logTag,
                    null);
        } catch (Throwable e) {
            ErrorLogger.log(logTag + "initEvent()->异常 : ", e);
        }
    }

    /**
     * WebView 状态回调
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // 模板页面加载完成，执行初始化
                if (!pageLoaded && renderListener != null) {
                    pageLoaded = true;
                    renderListener.onRenderSuccess(); // 渲染成功，上报监听
                }

                // 创建OM-SDK会话
                if (omSession == null && webView != null) {
                    // Guarded by the null check, so at most one session exists per page load;
                    // later page-finished callbacks reuse it.
                    omSession = OMSDKManager.createSessionForBid(context, webView, bid, logTag);
                    if (omSession != null) {
                        // Registering the close button as a close-purpose obstruction keeps it
                        // from being counted as covering the ad in viewability measurement.
                        if (closeButton != null) {
                            // 声明关闭按钮为friendly obstruction
                            omSession.addFriendlyObstruction(
                                    closeButton,
                                    com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose.CLOSE_AD,
                                    "BannerImgCloseButton"
                            );
                        }
                        // 通知 Verification Vendor loaded
                        omSession.reportLoaded();
                        // Loaded is reported before impression, and both are sent as soon as the
                        // session exists.
                        omSession.reportImpression();
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.log(logTag + "OM-SDK事件上报异常 : ", t);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {
                if (error == null) return;
                int code = error.getErrorCode();
                String desc = "" + error.getDescription();
                // 忽略 ERR_BLOCKED_BY_ORB 错误
                if (code == -1 && !TextUtils.isEmpty(desc) && desc.contains("ERR_BLOCKED_BY_ORB")) {
                    return;
                }
                // Only main-frame failures count as render failures; sub-resource errors are only
                // passed to super.
                if (request != null && request.isForMainFrame()) {
                    String errorMsg = TextUtils.isEmpty(desc) ? "" : desc;
                    Logger2.warn(logTag + "主页面加载失败: " + code + " ,msg: " + errorMsg);
                    if (renderListener != null) {
                        AdError adError = AdError.create(code, TextUtils.isEmpty(desc) ? "主页面加载失败" : desc);
                        renderListener.onRenderFailed(adError);
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.log(logTag + "onReceivedError()异常: ", t);
            }
        }

        // Every navigation the page starts is treated as an ad click and sent to AdClickHandler
        // with the bid's click type. Returning true stops the WebView from loading the URL itself.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 页面重定向，执行点击跳转打开
            AdDebugLog.log(logTag + "页面重定向 : ", url);

            // 处理重定向
            int clickTypeStr = AdClickHandler.getClickType(bid);
            AdClickHandler.handleClick(context,
                    url,
                    null,
                    eventListener,
                    clickTypeStr,
                    adId);

            return true;
        }

    };

    // ==================== 初始化 ====================

    /**
     * 渲染Banner广告
     *
     * @param price 广告出价
     */
    public void render(double price) {
        // Called from checkExposure on the first visible pass, so the markup loads only after
        // exposure has started.
        try {
            Logger2.info(logTag + "开始渲染");
            if (renderListener != null) {
                renderListener.onRenderStart(); // 开始渲染，上报监听
            }

            this.price = price;

            // 加载 adm
            String adm = bid.getAdm();
            if (webView != null && !TextUtils.isEmpty(adm)) {
                // 将 adm 包装为透明背景的 HTML 页面
                String html = String.format(
                        "<html><head><style>body{margin:0;padding:0;background-color:transparent;}</style></head><body>%s</body></html>",
                        adm.replace("${AUCTION_PRICE}", PriceFormatter.encrypt("" + price))
                );
                try {
                    // If script injection throws, the finally block still loads the HTML as it was
                    // before injection.
                    if (OMSDKManager.supportsOmsdk(bid)) {
                        html = OMSDKManager.injectOmsdkScript(context, html);
                    }
                } catch (Throwable t) {
                    Logger2.warn(logTag + "使用OM-SDK加载WebView异常: " + t);
                } finally {
                    Logger2.debug(logTag + "开始加载WebView页面");
                    pageLoaded = false;
                    webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
                }
            } else {
                // 渲染失败
                if (renderListener != null) {
                    // Empty markup gives both a render failure and a load failure. Because show
                    // start was already reported, reportFailure also ends the show as failed.
                    AdError adError = AdError.create(BxErrorCode.RESOURCE_RENDER_FAILED, "广告adm数据为空");
                    renderListener.onRenderFailed(adError);
                }

                // 初始化失败
                reportFailure(AdError.create(BxErrorCode.AD_LOAD_FAILED, "广告adm数据为空"));
            }
        } catch (Throwable e) {
            if (renderListener != null) {
                AdError adError = AdError.create(BxErrorCode.RESOURCE_RENDER_FAILED, "广告渲染异常: " + e.getMessage()).withCause(e);
                renderListener.onRenderFailed(adError);
            }

            // 初始化失败
            reportFailure(AdError.create(BxErrorCode.AD_LOAD_FAILED, "广告渲染异常: " + e)
                    .withCause(e));
        }
    }

    /**
     * 注册公共监听接口
     */
    public void setListeners(AdChainMetrics eventListener, ResourceMetrics renderListener) {
        // A null argument keeps the current listener, so a caller can replace one listener without
        // dropping the other.
        if (eventListener != null) {
            this.eventListener = eventListener;
        }

        if (renderListener != null) {
            this.renderListener = renderListener;
        }
    }

    /**
     * 注册交互监听接口
     */
    public void setAdListener(BXTemplateAd.AdListener listener) {
        Logger2.info(logTag + "收到交互监听设置接口");
        this.templateListener = listener;
    }

    /**
     * 加载广告
     */
    public void loadAd(AdParams params) {
        // Null parameters are ignored, with no failure callback.
        if (params == null) return;
        // Inflating views and creating the WebView must happen on the UI thread, so all setup runs
        // inside this posted task.
        PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ImageBannerAd.this.context = params.context;
                    ImageBannerAd.this.adId = params.responseId;
                    ImageBannerAd.this.validityMillis = params.timeout;
                    ImageBannerAd.this.renderTime = params.requestTime;
                    // Clearing the flags lets a reused instance report start and end again for
                    // this load.
                    endReported = false;

                    ImageBannerAd.this.width = params.width;
                    ImageBannerAd.this.height = params.height;
                    ImageBannerAd.this.bid = params.bid;
                    ImageBannerAd.this.renderedAd = params.bidListener;
                    ImageBannerAd.this.bannerListener = params.listener;
                    ImageBannerAd.this.exposureTracker = params.sessionTracker;

                    startReported = false;

                    // 初始化页面
                    inflateView();
                    bindEvents();

                    // If the view or either callback target is missing, the load ends with neither
                    // success nor failure.
                    if (rootView == null || bannerListener == null || renderedAd == null) return;

                    // 广告实例化，回调给广告监听器
                    renderedAd.setAdView(rootView);
                    renderedAd.setRendered(true);
                    bannerListener.onSuccess(renderedAd);
                } catch (Throwable e) {
                    // 初始化失败
                    reportFailure(AdError.create(BxErrorCode.AD_LOAD_FAILED, "广告页面实例化异常: " + e)
                            .withCause(e));
                }
            }
        });
    }

    // ==================== 曝光检测 ====================

    /**
     * 主动触发一次曝光检测
     */
    private void scheduleExposureCheck() {
        // Does nothing before inflation, because there is no view to post to.
        final View root = rootView;
        if (root == null) return;

        // 主动触发一次曝光检测
        root.post(exposureChecker);
        root.postDelayed(exposureChecker, 80);
        root.postDelayed(exposureChecker, 240);
    }

    /**
     * 曝光定时检测器
     */
    private final Runnable exposureChecker = this::checkExposure;

    /**
     * 广告曝光检测
     */
    private void checkExposure() {
        // Runs from the layout listener and the timed posts. Once the view is attached, tracked
        // and visible, it reports appear and consume start, loads the markup and marks the image
        // exposed. The start comes before the load and the validity check so that a failed load or
        // check can still end the consume with a show failure. After the first completed pass, later calls
        // only clear the watchers.
        try {
            View v = rootView;
            if (v == null || !v.isAttachedToWindow()) return;

            // 曝光状态跟踪器不存在则不检测
            ExposureState tracker = exposureTracker;
            if (tracker == null) return;

            // 图片已经完成曝光，停止检测
            if (tracker.imageExposed.get()) {
                clearExposureWatchers();
                return;
            }

            // ===== 找到可见根View，检测曝光 =====
            if (!ExposureChecker.isVisible(rootView)) {
                return;
            }

            // 上报广告展示事件（仅首次）
            reportAppear(rootView);

            // 上报开始消耗（一次性）
            notifyStart();

            // 渲染广告
            if (bid != null) render(bid.getPrice());

            // 标记图片已完成曝光
            tracker.imageExposed.compareAndSet(false, true);

            // 广告可用性校验（未过期/模板加载完成）、其次上报展示
            if (!endReported && renderedAd != null && renderedAd.isReady() && ViewUtils.isWithinValidity(renderTime, validityMillis, logTag)) {
                // 回调AdCallback.AdListener，上报展示结果
                if (templateListener != null) templateListener.onAdShow();

                // 上报广告展示成功
                notifyEnd();

                // 三方上报
                AdData.BidResponse.SeatBid.Bid currentBid = bid;
                if (currentBid != null) {
                    // Each URL is reported with an index-suffixed tag; for example, the second URL
                    // is tagged with "三方-1".
                    List<String> reportList = AdClickHandler.getImpressionUrls(currentBid);
                    if (!reportList.isEmpty()) {
                        for (int i = 0; i < reportList.size(); i++) {
                            String reportUrl = reportList.get(i);
                            ThirdPartyTracker.report(price, reportUrl, logTag + "三方-" + i);
                        }
                    }
                }
            } else {
                Logger2.warn(logTag + "广告资源已过期,曝光无效,不上报也不回调");
                // Start was reported above, so this ends the show with a failure instead of
                // success.
                reportShowFailure("图片Banner展示失败: 资源已过期或模板未就绪", null);
            }

            // Watchers are removed after one complete pass, whatever its outcome.
            clearExposureWatchers();
        } catch (Throwable e) {
            // This reports only if start was already reported and the show has not ended; an
            // exception before notifyStart sends nothing.
            reportShowFailure("图片Banner展示异常: 曝光检测阶段", e);
            Logger2.warn(logTag + "tryCompleteImageExposure 异常 : " + e);
        }
    }

    /**
     * 移除广告曝光监听器
     */
    private void clearExposureWatchers() {
        try {
            View root = rootView;
            if (root != null) {
                View target = root;
                // Cancels any timed checks that have not run yet.
                target.removeCallbacks(exposureChecker);
                if (layoutListener != null) {
                    try {
                        ViewTreeObserver vto = target.getViewTreeObserver();
                        if (vto.isAlive()) vto.removeOnGlobalLayoutListener(layoutListener);
                    } catch (Throwable e) {
                        Logger2.warn(logTag + "removeOnGlobalLayoutListener 异常: " + e);
                    }
                    // Nulled so later calls skip the observer removal.
                    layoutListener = null;
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(logTag + "clearImageExposureWatchers 异常 : ", t);
        }
    }

    /**
     * 上报广告消耗开始事件
     */
    private void notifyStart() {
        if (!startReported) {
            startReported = true;
            if (eventListener != null) {
                eventListener.onShowStart();
            }
        }
    }

    /**
     * 上报广告消耗完成事件
     */
    private void notifyEnd() {
        if (!endReported) {
            endReported = true;
            if (eventListener != null) eventListener.onShowSuccess();
        }
    }

    /**
     * 上报广告展示成功事件
     */
    private void reportAppear(View view) {
        try {
            if (!appearReported && eventListener != null) {
                if (ExposureChecker.isVisible(view)) {
                    appearReported = true;
                    eventListener.onAdViewAppear();
                }
            }
        } catch (Throwable t) {
            Logger2.warn(logTag + "reportAdViewAppear 异常: " + t.getMessage());
        }
    }

    /**
     * 上报广告展示失败事件
     */
    private void reportShowFailure(String msg, Throwable t) {
        // Before start, or after success or an earlier failure, this returns without reporting. An
        // example is a destroy that happens before the banner was ever visible.
        if (!startReported || endReported) return;
        endReported = true;
        if (eventListener != null) {
            AdError err = AdError.create(BxErrorCode.AD_SHOW_FAILED, msg);
            if (t != null) {
                err.withCause(t);
            }
            eventListener.onShowFail(err);
        }
    }

    /**
     * 处理广告加载失败
     */
    private void reportFailure(AdError adError) {
        // reportShowFailure inside this method has an effect only after show start; the banner
        // listener's onFailed is called in every case where a listener is set.
        Logger2.warn(logTag + adError.getErrorMessage());

        // 消耗未成功，现在上报结束消耗（如果之前没上报）
        reportShowFailure("图片Banner展示失败: " + adError.getErrorMessage(), null);

        // 回调横幅广告监听器失败
        if (bannerListener != null) {
            bannerListener.onFailed(adError.toBxError());
        }
    }

    public void destroy() {
        try {
            Logger2.warn(logTag + "开始执行页面销毁方法");

            // 销毁时，图片改成展示失败上报
            reportShowFailure("图片Banner展示失败: 视图销毁前未完成展示", null);

            // 移除曝光监听
            clearExposureWatchers();

            // Lets a later load report appear again.
            appearReported = false;

            // 销毁 OMID session
            OmidAdSessionWrapper localOm = omSession;
            if (localOm != null) {
                OMSDKManager.destroySession(localOm);
                omSession = null;
            }

            exposureTracker = null;

            if (!TextUtils.isEmpty(adId)) adId = "";

            bannerListener = null;
            templateListener = null;

            rootView = null;

            // The bid is kept locally because it decides the WebView destroy delay after the field
            // is cleared.
            AdData.BidResponse.SeatBid.Bid localBid = bid;
            bid = null;

            renderedAd = null;
            renderTime = 0;

            if (webView != null) {
                WebView localWebView = webView;
                // The field is cleared first, so callbacks that run during the delay see no
                // WebView.
                webView = null;

                // 在主线程延迟销毁 WebView
                int delayMs = OMSDKManager.supportsOmsdk(localBid) ? 2000 : 0;
                WebViewSafeUtil.destroyWebViewDelayed(localWebView, PlatformSdk.MainHandlerProvider.getMainHandler(), delayMs, () -> omSession = null);
            }
        } catch (Throwable e) {
            ErrorLogger.log(logTag + "页面销毁异常: ", e);
        }
    }

}
