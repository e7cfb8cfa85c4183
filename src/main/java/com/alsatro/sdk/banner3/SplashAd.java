/*
 * Loads, renders and shows one HTML splash ad in a WebView. loadAd posts initView and initWebView
 * to the handler and sends a bid request. On success it keeps the first bid, registers exposure
 * and click flags under a fresh responseId, wires the events and hands an AdHandle to the
 * listener. The caller's biddingSuccess posts renderAd, which loads the markup, and showSplashAd
 * attaches rootView to a container. The first visible layout reports exposure and starts the skip
 * countdown, click redirects pause it through StopListener, and release clears the flags, session
 * and views.
 */
package com.alsatro.sdk.banner3;

import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.adload.EridDisclaimer;
import com.alsatro.sdk.adload.WebViewSafeUtil;
import com.alsatro.sdk.adload.WebViewSettingsUtils;
import com.alsatro.sdk.util.BaseCountDownTimer;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.PriceFormatter;
import com.alsatro.sdk.util.ScreenUtils;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.report.EventTracker;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXSplashAdListener;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.debug.AdDebugLog;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.omid.OMSDKManager;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.callback.AdClickCallback;
import com.alsatro.sdk.callback.BidListener;
import com.alsatro.sdk.bidding.ImpBuilder;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 开屏广告实现类
 */
public class SplashAd extends Ad {

    // 广告ID到曝光状态的映射，用于跟踪广告是否已经曝光
    public static Map<String, Boolean> exposureFlags = new ConcurrentHashMap<>();
    // 广告ID到点击状态的映射，用于跟踪广告是否已经被点击
    public static Map<String, Boolean> clickFlags = new ConcurrentHashMap<>();
    // 跳过按钮的文本标签
    public static String skipLabel = "Skip";

    // 上下文对象
    public Context context;
    /**
     * Read by loadAd and initView. Once release sets it to null, loadAd reports a load error and
     * returns without sending a request.
     */
    public BXAdConfig adConfig;

    /**
     * rootView, webView, logoView and skipButton come from the bx_ads_splash layout in initView,
     * and stay null until that posted task has run.
     */
    public View rootView;
    public WebView webView;
    public TextView logoView;
    public TextView skipButton;
    /**
     * Primary countdown built in initView. stopTimer nulls it, and resumeTimer falls back to
     * createBackupTimer whenever it is null.
     */
    public BaseCountDownTimer timer;
    /**
     * Set only by createBackupTimer and started by startTimer. Both stopTimer and pauseTimer
     * cancel and clear it.
     */
    public CountDownTimer backupTimer;

    // 请求完成返回广告对象
    public AdHandle splashAd;
    /**
     * Set by loadAd and cleared by release. Every callback in this class checks it for null, so
     * events after release reach no listener.
     */
    public BXSplashAdListener adListener;
    /**
     * Created on load success with rootView, the bid and lifecycleListener. release dismisses it
     * and drops the reference.
     */
    public EridDisclaimer adHelper;

    /**
     * Created in onPageFinished only while it is null. release destroys and nulls it, and the
     * delayed WebView destroy callback sets it to null once more.
     */
    public OmidAdSessionWrapper omSession;

    // 当前广告的bid对象
    public AdData.BidResponse.SeatBid.Bid bid;
    // 当前广告的响应id
    public String responseId = "";

    /**
     * Wall-clock time of the last successful response. isReady and the expire time are measured
     * from it, and release resets it to 0.
     */
    public long loadTime = 0;
    // 竞价成功后的出价
    public double bidPrice = 0.00;


    // 当前广告的标记
    public final String tag = "开屏->";
    // 广告视图出现是否已上报
    public boolean appearReported;
    // 缓存页面是否加载成功的标记
    public volatile boolean pageLoaded = false;

    // 页面重定向时暂停计时，并在重新获得焦点后恢复
    public AdClickCallback lifecycleListener = new StopListener(this);

    /**
     * Takes the shared ad_chain_main chain from the event tracker, initialises the base class with
     * type SPLASH, then hands it that same tracker.
     */
    public SplashAd(Context context, BXAdConfig adConfig) {
        super(context);
        this.context = context;
        this.adConfig = adConfig;
        this.chainTracker = EventTracker.getInstance().getChain("ad_chain_main");
        super.init("SPLASH", adConfig);
        super.setChainTracker(chainTracker);
    }

    /**
     * Wall-clock milliseconds, so loadTime and the expire time derived from it are both on the
     * System.currentTimeMillis scale.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }


    @Override
    public String getLogTag() {
        return tag;
    }


    /**
     * 销毁资源包括实例
     */
    @Override
    public void release() {
        try {
            Logger2.warn(tag + "开始执行页面销毁接口");
            // Resetting this lets reportAdAppear fire again if the instance is loaded once more.
            appearReported = false;

            if (omSession != null) {
                OMSDKManager.destroySession(omSession);
                omSession = null;
            }

            // Removing both entries for this responseId keeps the static maps from holding stale
            // responses. Clearing responseId makes a second release skip this block.
            if (!TextUtils.isEmpty(responseId)) {
                if (clickFlags != null) {
                    clickFlags.remove(responseId);
                }
                if (exposureFlags != null) {
                    exposureFlags.remove(responseId);
                }
                responseId = "";
            }

            if (adHelper != null) {
                adHelper.dismiss();
                adHelper = null;
            }


            adConfig = null;
            adListener = null;
            rootView = null;
            // The bid is kept in a local because the field is nulled next but still decides the
            // destroy delay below.
            AdData.BidResponse.SeatBid.Bid tmp = bid;
            bid = null;
            splashAd = null;
            loadTime = 0;

            if (webView != null) {
                // webView is nulled before the delayed destroy. From then on, onPageFinished
                // creates no session and renderAd reports an error instead of loading.
                final WebView wv = webView;
                webView = null;
                int delay = 0;
                // Bids that support OM SDK get a 2000 ms delay before the WebView is destroyed;
                // all others use 0 ms.
                if (OMSDKManager.supportsOmsdk(tmp)) {
                    delay = 2000;
                }
                WebViewSafeUtil.destroyWebViewDelayed(wv, handler(), delay, () -> omSession = null);
            }
        } catch (Throwable e) {
            ErrorLogger.log(tag + "页面销毁异常: ", e);
        }
    }


    /**
     * 加载开屏广告
     */
    public void loadAd(BXSplashAdListener listener) {
        if (chainMetrics != null) {
            chainMetrics.onLoadStart();
        }
        this.adListener = listener;

        try {
            // With no handler or a released config, the method reports a load error and returns
            // before any view setup is posted or a bid request is sent.
            if (handler() == null || adConfig == null) {
                reportError("load", "Handler 为空,取消请求");
                return;
            }
            //初始化View
            handler().post(() -> {
                initView();
                initWebView();
            });

            // initView and initWebView run later on the handler. The success path below reads
            // rootView, skipButton and webView that they create.
            AdData.BidRequest.Imp imp = ImpBuilder.getInstance().buildImp(adConfig);
            sendBidRequest(context, imp, adConfig, new BidListener() {
                @Override
                public void onError(AdError error) {
                    // Request failures go straight to chain metrics and the listener, without
                    // passing through reportError.
                    if (chainMetrics != null) {
                        chainMetrics.onLoadFail("load", error);
                    }
                    if (adListener != null) {
                        adListener.onError(error.toBxError());
                    }
                }

                @Override
                public void onSuccess(List<AdData.BidResponse.SeatBid.Bid> bids) {
                    try {
                        // loadTime and responseId are set before the empty checks, so even an
                        // empty response replaces the previous responseId.
                        loadTime = getCurrentTime();
                        responseId = UUID.randomUUID().toString();
                        Logger2.info(tag + "广告请求成功的时间: " + loadTime + " ms,responseId : " + responseId);

                        if (bids == null || bids.size() <= 0) {
                            // load_net errors go through reportError's fallback branch to
                            // adContext.onRequestFail, and then to the listener.
                            reportError("load_net", "数据为空");
                            return;
                        }
                        // Only the first bid in the list is used; any others are ignored.
                        bid = bids.get(0);
                        if (bid == null) {
                            reportError("load_net", "广告内容为空");
                            return;
                        }

                        // Both flags start false under the new responseId. The exposure listener
                        // and touch handler act only while the key exists and is false, so each
                        // fires once per response.
                        exposureFlags.put(responseId, false);
                        clickFlags.put(responseId, false);

                        // exp is multiplied by 1000 into timeoutMs; at 0 or below, the inherited
                        // timeoutMs stays. Example: exp 300 gives timeoutMs 300000.
                        if (bid.getExp() > 0) {
                            timeoutMs = bid.getExp() * 1000;
                        }

                        if (chainTracker != null) {
                            chainTracker.setMediaType("html");
                        }

                        // initEvent dereferences rootView, skipButton and webView, so it needs the
                        // posted initView to have run. A failure inside it is reported as a load
                        // error.
                        initEvent();

                        splashAd = new AdHandle() {
                            @Override
                            public void biddingSuccess(double price) {
                                // Stores the winning price, sends the win notice with it, then
                                // posts renderAd. renderAd substitutes this price into the markup.
                                // If release has nulled the bid, nothing is reported or rendered
                                // and a show error is raised instead.
                                bidPrice = price;
                                if (bid != null) {
                                    ThirdPartyTracker.report(bid.getNurl(), bidPrice, true, -1);
                                    if (handler() != null) {
                                        handler().post(() -> renderAd());
                                    }
                                } else {
                                    reportError("show", "AD对象为空,无法渲染广告,无法上报竞价成功");
                                }
                            }

                            @Override
                            public void biddingFailed(double price, int code) {
                                if (bid != null) {
                                    // Sends the loss notice with the given price and code; nothing
                                    // is rendered.
                                    ThirdPartyTracker.report(bid.getLurl(), price, false, code);
                                } else {
                                    Logger2.warn(tag + "AD对象为空,竞价失败无法上报");
                                }
                            }

                            @Override
                            public boolean isReady() {
                                // Both the ready flag and isWithinExpiry for loadTime must hold.
                                if (ready) {
                                    return SplashAd.this.isWithinExpiry(loadTime, tag);
                                }
                                return false;
                            }

                            @Override
                            public void showSplashAd(ViewGroup container) {
                                if (chainMetrics != null) {
                                    chainMetrics.onShowStart();
                                }
                                if (resourceMetrics != null) {
                                    resourceMetrics.onRenderStart();
                                }
                                if (container != null) {
                                    Logger2.info(tag + "广告准备显示");
                                    // Runs on the container's queue, where readiness is checked
                                    // again. An ad that expires between the call and the posted
                                    // task is reported as a show failure instead of being added.
                                    container.post(() -> {
                                        try {
                                            ViewUtils.removeFromParent(rootView);
                                            if (container != null && rootView != null) {
                                                if (isReady() && SplashAd.this.isWithinExpiry(loadTime, tag)) {
                                                    container.addView(rootView);
                                                } else {
                                                    reportError("show", "广告已过期,展示失败");
                                                }
                                            } else {
                                                reportError("show", "广告页面创建失败,无法显示");
                                            }
                                        } catch (Throwable e) {
                                            reportError("show", "显示开屏广告异常 : " + e);
                                        }
                                    });
                                } else {
                                    reportError("show", "传入的ViewGroup为空,无法显示");
                                }
                            }

                            @Override
                            public void destroy() {
                                // Destroying the handle releases the whole SplashAd, including
                                // this response's shared flags.
                                release();
                            }
                        };

                        // The handle is priced with the bid's own price, before any bidding result
                        // is known.
                        splashAd.setPrice(bid.getPrice());
                        splashAd.setReady(true);
                        // Expire time is loadTime plus timeoutMs. Example: loadTime 1000000 with
                        // exp 300 gives 1300000.
                        splashAd.setExpireTime(loadTime + timeoutMs);

                        // Takes rootView, so it relies on initView having already run.
                        adHelper = new EridDisclaimer(context, rootView, bid, tag, lifecycleListener);

                        if (chainMetrics != null) {
                            chainMetrics.onLoadSuccess();
                        }
                        // The listener gets the handle only after it is priced, marked ready and
                        // given an expire time, and after metrics record load success.
                        if (SplashAd.this.adListener != null) {
                            SplashAd.this.adListener.onLoadSuccess(splashAd);
                        }
                    } catch (Throwable ex) {
                        // Any exception in this path, including one from the disclaimer or handle
                        // setup, is reported as a load_net error.
                        reportError("load_net", "请求成功处理异常: " + ex);
                    }
                }
            });
        } catch (Throwable e) {
            reportError("load", "数据请求出错 : " + e);
        }
    }

    /**
     * 初始化View ，从xml布局中获取View
     */
    public final void initView() {
        try {
            // Inflating with a null parent leaves rootView unattached until showSplashAd adds it
            // to a container.
            rootView = LayoutInflater.from(context).inflate(R.layout.bx_ads_splash, null);
            webView = rootView.findViewById(R.id.bx_ads_splash_web);
            logoView = rootView.findViewById(R.id.bx_ads_splash_logo);
            skipButton = rootView.findViewById(R.id.bx_ads_splash_skip);

            RelativeLayout skipParent = rootView.findViewById(R.id.bx_ads_splash_skip_parent);
            // The cast requires the skip container's parent to be a FrameLayout. Any other parent
            // throws, and the failure is reported as a load error.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) skipParent.getLayoutParams();
            int statusBarHeight = ViewUtils.getStatusBarHeight(context);
            int pd = ViewUtils.dpToPx(context, 15);
            boolean isPortrait = ViewUtils.isPortrait(context);
            // In portrait, the skip button sits below the status bar and 15 dp from the right
            // edge. In landscape, the status bar height becomes the right margin and 15 dp the top
            // margin.
            if (isPortrait) {
                layoutParams.topMargin = statusBarHeight;
                layoutParams.rightMargin = pd;
            } else {
                layoutParams.topMargin = pd;
                layoutParams.rightMargin = statusBarHeight;
            }
            skipParent.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParam = webView.getLayoutParams();
            int configAdHeight = adConfig.getAdHeight();
            int realScreenHeight = ScreenUtils.getRealScreenHeight(context);
            // Three quarters of the real screen height minus 10 px. Example: 2400 px gives 1800 -
            // 10 = 1790.
            int adequateHeight = (int) (realScreenHeight / 4f * 3f) - 10;

            // A configured height below that threshold is replaced by the full screen height.
            // Example: with a 2400 px screen, 1500 becomes 2400 while 2000 is kept.
            if (configAdHeight < adequateHeight) {
                layoutParam.height = realScreenHeight;
            } else {
                layoutParam.height = configAdHeight;
            }
            webView.setLayoutParams(layoutParam);
            try {
                // If the primary timer cannot be constructed, the fallback CountDownTimer is
                // created instead. Neither is started here; startTimer starts them on first
                // exposure.
                timer = new BaseCountDownTimer(AdConstants.SHORT_TIMEOUT_MS) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds rounded down, so 4999 ms shows 4s.
                        long seconds = millisUntilFinished / 1000;
                        if (skipButton != null) {
                            skipButton.setText(seconds + "s | " + skipLabel);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Natural expiry reports a close with 0 remaining time and close type 2;
                        // the skip button uses type 1.
                        if (chainMetrics != null) {
                            chainMetrics.onAdClose((long) 0);
                        }
                        if (adListener != null) {
                            adListener.onAdClose(2);
                        }
                        stopTimer();
                    }
                };
            } catch (Throwable e) {
                createBackupTimer();
            }
        } catch (Throwable e) {
            reportError("load", "initView()->异常 : " + e);
        }
    }


    /**
     * 初始化WebView设置
     */
    public final void initWebView() {
        try {
            WebViewSettingsUtils.applyAdSettings(webView);
            // Must run after initView has set webView; any failure is reported as a load error.
            webView.setWebViewClient(webClient);
        } catch (Throwable e) {
            reportError("load", "initData()->异常 : " + e);
        }
    }

    /**
     * 处理WebView的重定向、加载完成和加载错误事件
     */
    public WebViewClient webClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation inside the WebView is treated as an ad click and handed to
            // AdClickHandler with the bid's click type and lifecycleListener. Returning true keeps
            // the WebView itself from loading the URL.
            AdDebugLog.log(tag + "页面重定向 : ", url);
            int type = AdClickHandler.getClickType(bid);
            AdClickHandler.handleClick(context, url, lifecycleListener, chainMetrics, type, responseId);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Render success is recorded once per renderAd, because renderAd resets pageLoaded
                // to false. While resourceMetrics is null, the flag stays false.
                if (!pageLoaded) {
                    if (resourceMetrics != null) {
                        pageLoaded = true;
                        resourceMetrics.onRenderSuccess();
                    }
                }
                // A session is created only while omSession is null. The webView check keeps a
                // view already handed to release from getting a new session.
                if (omSession == null && webView != null) {
                    omSession = OMSDKManager.createSessionForBid(context, webView, bid,
                            tag);
                    if (omSession != null) {
                        // The skip button is registered as a close-control obstruction before the
                        // loaded and impression events are sent together.
                        if (skipButton != null) {
                            omSession.addFriendlyObstruction(skipButton, FriendlyObstructionPurpose.CLOSE_AD, "SplashSkipButton");
                        }
                        omSession.reportLoaded();
                        omSession.reportImpression();
                    }
                }
            } catch (Throwable e) {
                ErrorLogger.log(tag + "OM-SDK事件上报异常 : ", e);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error != null) {
                try {
                    // The check below skips only errors with code -1 whose non-empty description
                    // contains ERR_BLOCKED_BY_ORB. Example: code -1 with that text is dropped,
                    // while code -2 with the same text is reported.
                    int errorCode = error.getErrorCode();
                    // Concatenating with an empty string turns a null description into the text
                    // null instead of throwing.
                    String msg = "" + error.getDescription();
                    // 被ORB拦截的资源错误不上报
                    if (errorCode != -1 || TextUtils.isEmpty(msg) || !msg.contains("ERR_BLOCKED_BY_ORB")) {
                        if (resourceMetrics != null) {
                            AdError err = AdError.create(errorCode, TextUtils.isEmpty(msg) ? "加载页面出现错误" : msg);
                            resourceMetrics.onRenderFailed(err);
                        }
                        Logger2.warn(tag + "加载页面出现错误: " + errorCode + " ,msg: " + (TextUtils.isEmpty(msg) ? "" : msg));
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(tag + "onReceivedError()异常: ", e);
                }
            }
        }
    };

    /**
     * 初始化事件监听器：曝光、跳过、点击和logo点击
     */
    public final void initEvent() {
        try {
            // Exposure is detected on layout passes. The first pass in which rootView has a
            // visible rect and this response's flag is still false counts as the impression.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (rootView != null) {
                            Rect globalVisibleRect = new Rect();
                            if (rootView.getGlobalVisibleRect(globalVisibleRect)) {
                                // containsKey guards the unboxing of get. Before onSuccess adds
                                // the key, or after release removes it, layout passes do nothing.
                                if (exposureFlags != null && exposureFlags.containsKey(responseId) && !exposureFlags.get(responseId)) {
                                    reportAdAppear(rootView);
                                    exposureFlags.put(responseId, true);
                                    // The listener removes itself once the flag is set, then shows
                                    // the skip button and starts the countdown, so the timer
                                    // begins only on real display.
                                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    ViewUtils.setVisible(skipButton);
                                    startTimer();
                                    if (chainMetrics != null) {
                                        chainMetrics.onShowSuccess();
                                    }
                                    if (adListener != null) {
                                        adListener.onAdShow();
                                    }

                                    if (bid != null) {
                                        // Each third-party impression URL is reported with the won
                                        // price and a tag suffixed by its index.
                                        List<String> set = AdClickHandler.getImpressionUrls(bid);
                                        if (!set.isEmpty()) {
                                            for (int i = 0; i < set.size(); i++) {
                                                String url = set.get(i);
                                                ThirdPartyTracker.report(bidPrice, url, tag + "三方-" + i);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(tag + "页面曝光出现异常 : ", e);
                        // A failure records a show failure and removes the listener, so later
                        // layout passes do not retry.
                        if (chainMetrics != null) {
                            AdError err = AdError.create(BxErrorCode.AD_SHOW_FAILED, e.getMessage()).withCause(e);
                            chainMetrics.onShowFail(err);
                        }
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

            skipButton.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (chainMetrics != null) {
                        // Reports the primary timer's remaining time, or 0 when only the backup
                        // timer exists or the timers were stopped, then close type 1.
                        chainMetrics.onAdClose(timer != null ? timer.getRemainingTime() : 0);
                    }
                    if (adListener != null) {
                        adListener.onAdClose(1);
                    }
                    stopTimer();
                }
            });

            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        // Only finger lifts count. Chain metrics record a click start on every
                        // lift, but the listener's click callback fires once per response through
                        // clickFlags.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            Logger2.warn(tag + "触发点击,判断是否需要回调,responseId = " + responseId + " -> " + (clickFlags != null ? clickFlags.toString() : "集合为空"));
                            if (chainMetrics != null) {
                                chainMetrics.onClickStart(true);
                            }
                            if (clickFlags != null && clickFlags.containsKey(responseId) && Boolean.FALSE.equals(clickFlags.get(responseId))) {
                                clickFlags.put(responseId, true);
                                if (adListener != null) {
                                    adListener.onAdClick();
                                }
                            }
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(tag + "WebView触摸异常: ", e);
                    }
                    // Returning false lets the WebView still handle the touch, so links and
                    // scrolling keep working.
                    return false;
                }
            });

            // Logo taps are bound with the same lifecycleListener used for in-page redirects.
            AdClickHandler.bindLogoClick(context, logoView, tag, lifecycleListener);
        } catch (Throwable e) {
            reportError("load", "initEvent()->异常 : " + e);
        }
    }

    /**
     * 创建备用计时器
     */
    public final void createBackupTimer() {
        try {
            Logger2.warn(tag + "使用备用线路启动倒计时");
            // Runs for SHORT_TIMEOUT_MS from its start, ticking every
            // BaseCountDownTimer.INTERVAL_MS. Each call replaces the backupTimer field.
            backupTimer = new CountDownTimer(AdConstants.SHORT_TIMEOUT_MS, BaseCountDownTimer.INTERVAL_MS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks post their label updates to the handler. With no handler, a tick is
                    // dropped and only logged.
                    if (handler() == null) {
                        Logger2.warn(tag + "Handler为空,备用定时器无法刷新UI");
                        return;
                    }
                    handler().post(() -> {
                        try {
                            // Unlike the primary timer, this adds one second, so 4999 ms shows 5s.
                            long seconds = millisUntilFinished / 1000L + 1;
                            if (skipButton != null) {
                                skipButton.setText(seconds + "s | " + skipLabel);
                            }
                        } catch (Throwable e) {
                            ErrorLogger.log(tag + "页面倒计时更新异常: ", e);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    // Ends the same way as the primary timer: a close with zero remaining time and
                    // close type 2.
                    if (chainMetrics != null) {
                        chainMetrics.onAdClose((long) 0);
                    }
                    if (adListener != null) {
                        adListener.onAdClose(2);
                    }
                    stopTimer();
                }
            };
        } catch (Throwable e) {
            ErrorLogger.log(tag + "备用计时器创建异常 :", e);
        }
    }

    /**
     * 开始计时
     */
    public final void startTimer() {
        try {
            // Starts whichever timers exist at call time; after stopTimer both are null and this
            // does nothing.
            if (timer != null) {
                timer.start();
            }
            if (backupTimer != null) {
                backupTimer.start();
            }
        } catch (Throwable e) {
            ErrorLogger.log(tag + "startTimer()异常:", e);
        }
    }

    /**
     * 停止计时
     */
    public final void stopTimer() {
        try {
            // Both timers are released. Later startTimer and pauseTimer calls do nothing, and
            // resumeTimer creates a fresh backup timer.
            if (timer != null) {
                timer.stop();
                timer = null;
            }
            if (backupTimer != null) {
                backupTimer.cancel();
                backupTimer = null;
            }
        } catch (Throwable e) {
            ErrorLogger.log(tag + "stopTimer()异常:", e);
        }
    }


    /**
     * 暂停计时
     */
    public final void pauseTimer() {
        try {
            // The primary timer keeps its remaining time through pause. CountDownTimer has no
            // pause, so the backup is cancelled and discarded, and resumeTimer later builds a new
            // one with the full SHORT_TIMEOUT_MS.
            if (timer != null) {
                timer.pause();
            }
            if (backupTimer != null) {
                backupTimer.cancel();
                backupTimer = null;
            }
        } catch (Throwable e) {
            ErrorLogger.log(tag + "pauseTimer()异常:", e);
        }
    }


    /**
     * 恢复计时
     */
    public final void resumeTimer() {
        try {
            // Called by FocusListener when the window regains focus after a click paused the
            // countdown.
            if (timer != null) {
                timer.resume();
            } else {
                createBackupTimer();
            }
        } catch (Throwable e) {
            ErrorLogger.log(tag + "resumeTimer()异常:", e);
        }
    }


    /**
     * 统一处理错误上报
     */
    public final void reportError(String op, String message) {
        // Routes by op: show goes to the chain show-failure metric, load to the chain load-failure
        // metric, and any other op to adContext.onRequestFail. In every case the listener then
        // gets a REQUEST_FAILED error with the same message.
        Logger2.warn(tag + message);
        if (op.equals("show")) {
            if (chainMetrics != null) {
                AdError err = AdError.create(BxErrorCode.AD_SHOW_FAILED, message);
                chainMetrics.onShowFail(err);
            }
        } else if (op.equals("load")) {
            AdError err = AdError.create(-1, message);
            if (chainMetrics != null) {
                chainMetrics.onLoadFail(op, err);
            }
        } else {
            AdError err = AdError.create(-1, message);
            if (adContext != null) {
                adContext.onRequestFail("normal", err, false);
            }
        }
        if (adListener != null) {
            AdError err = AdError.create(BxErrorCode.REQUEST_FAILED, message);
            adListener.onError(err.toBxError());
        }
    }

    /**
     * 渲染开屏广告
     */
    public final void renderAd() {
        try {
            Logger2.info(tag + "开始渲染");
            String errorMessage = "";
            // A missing bid or missing markup both record an AD_NOT_READY render failure and a
            // show failure, then stop before any loading.
            if (bid == null) {
                errorMessage = "广告对象为空";
                if (resourceMetrics != null) {
                    AdError err = AdError.create(BxErrorCode.AD_NOT_READY, errorMessage);
                    resourceMetrics.onRenderFailed(err);
                }
                reportError("show", errorMessage);
                return;
            }
            String html = bid.getAdm();
            if (webView == null || TextUtils.isEmpty(html)) {
                errorMessage = "广告adm数据为空";
                if (resourceMetrics != null) {
                    AdError err = AdError.create(BxErrorCode.AD_NOT_READY, errorMessage);
                    resourceMetrics.onRenderFailed(err);
                }
                reportError("show", errorMessage);
                return;
            }
            // Wraps the markup in a zero-margin transparent page, then replaces every
            // ${AUCTION_PRICE} with PriceFormatter.encrypt of bidPrice. Before biddingSuccess,
            // that value is 0.0.
            String finalHtml = String.format("<html><head><style>" +
                    "body{margin:0;padding:0;background-color:transparent;}</style></head>" +
                    "<body>%s</body></html>", html).replace("${AUCTION_PRICE}",
                    PriceFormatter.encrypt("" + bidPrice));
            try {
                // If OM SDK script injection throws, a render failure is recorded, but the finally
                // block still loads the markup without the script.
                if (OMSDKManager.supportsOmsdk(bid)) {
                    finalHtml = OMSDKManager.injectOmsdkScript(context, finalHtml);
                }
            } catch (Throwable e) {
                Logger2.warn(tag + "使用OM-SDK加载WebView异常 : " + e);
                if (resourceMetrics != null) {
                    AdError err = AdError.create(BxErrorCode.RESOURCE_RENDER_FAILED,
                            "OM-SDK处理异常: " + e.getMessage()).withCause(e);
                    resourceMetrics.onRenderFailed(err);
                }
            } finally {
                Logger2.debug(tag + "开始加载WebView页面");
                // pageLoaded is reset before each load so onPageFinished records render success
                // for this load.
                pageLoaded = false;
                // Loads from the string with an empty base URL and empty history URL, as UTF-8
                // HTML.
                webView.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
            }
        } catch (Throwable e) {
            ErrorLogger.log(tag + "广告渲染异常 : ", e);
            if (resourceMetrics != null) {
                AdError err = AdError.create(BxErrorCode.RESOURCE_RENDER_FAILED,
                        "广告渲染异常: " + e.getMessage()).withCause(e);
                resourceMetrics.onRenderFailed(err);
            }
            reportError("show", "广告渲染异常");
        }
    }

    private void reportAdAppear(View view) {
        try {
            // At most one view-appear report until release clears appearReported. The view must
            // also be shown and partly on screen.
            if (appearReported || chainMetrics == null) return;
            if (view == null || !view.isShown()) return;

            Rect r = new Rect();
            if (!view.getGlobalVisibleRect(r)) return;

            appearReported = true;
            chainMetrics.onAdViewAppear();
        } catch (Throwable e) {
            Logger2.warn("开屏->reportAdViewAppear 异常: " + e.getMessage());
        }
    }
}
