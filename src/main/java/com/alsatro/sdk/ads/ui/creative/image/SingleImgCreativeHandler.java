/*
 * Shows a single-offer image ad inside a WebView and drives its lifecycle and callbacks. Setters
 * supply the HTML, bid, views, metrics and listeners; onWebViewReady then loads the HTML and
 * starts a cache-wait timer. The first onPageFinished cancels that timer, starts the display
 * countdown, hides the loading view, and fires the show callbacks, impression URLs and OM SDK
 * session once per responseId. When the countdown finishes, the state becomes completed and the
 * listeners hear that the ad ended. Failures go through playError, which reports only once and
 * asks the callback to finish the Activity; showMap and clickMap keyed by responseId suppress
 * duplicate show and click callbacks.
 */
package com.alsatro.sdk.ads.ui.creative.image;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsatro.sdk.adload.AdCacheManager;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.adload.WebViewSettingsUtils;
import com.alsatro.sdk.util.BaseCountDownTimer;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.alsatro.sdk.omid.OMSDKManager;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.debug.AdDebugLog;
import com.alsatro.sdk.callback.AdClickCallback;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.alsatro.sdk.common.AdConstants;
import com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SingleImgCreativeHandler
 * 单Offer图片广告创意处理器
 * 
 * <p>单Offer图片广告创意处理核心类，负责图片广告页面加载、显示、计时、回调管理等功能
 */
public class SingleImgCreativeHandler implements ImgCreativeHandler {
    private static final String TAG = "SingleImgHandler->";

    /**
     * 图片播放倒计时，通过弱引用持有处理器以避免泄漏
     */
    public static class CountDownTimerWrapper extends BaseCountDownTimer {
        /**
         * Held weakly so a pending timer does not keep the handler and its views alive; once it is
         * collected, onTick and onFinish return without doing anything.
         */
        private final WeakReference<SingleImgCreativeHandler> handlerRef;

        /**
         * The total duration goes to BaseCountDownTimer, and the timer does not start here;
         * startTimer starts it after the page has finished loading.
         */
        public CountDownTimerWrapper(int millisInFuture, SingleImgCreativeHandler handler) {
            super(millisInFuture);
            this.handlerRef = new WeakReference<>(handler);
        }

        @Override
        public void onTick(long millisec) {
            SingleImgCreativeHandler handler = handlerRef.get();
            if (handler == null) return;
            try {
                if (handler.countDownTime != null) {
                    // Integer division truncates the remaining time, so 4999 ms shows as "4s" and
                    // anything below 1000 ms shows "0s".
                    handler.countDownTime.setText((millisec / 1000) + "s");
                    ViewUtils.show(handler.countDownTime);
                }
            } catch (Throwable e) {
                ErrorLogger.log(TAG + "倒计时设置文本异常: ", e);
            }
        }

        @Override
        public void onFinish() {
            SingleImgCreativeHandler handler = handlerRef.get();
            if (handler == null) return;
            try {
                Logger2.debug(TAG + "图片播放完成");
                // 12 is the value of PLAY_STATE_COMPLETED; from here on, pause and resume leave
                // the timer alone because they act only in the started state.
                handler.playState = 12;
                ViewUtils.hide(handler.countDownTime);
                if (handler.callbacks != null) {
                    handler.callbacks.onTimeOver();
                }
                // stopCountDown stops and nulls myTimer, so a later startTimer does nothing until
                // createCountDown builds a new timer.
                handler.stopCountDown();

                // Each listener has its own try block, so an exception from the reward listener
                // does not stop the interaction listener from hearing about the end.
                if (handler.adListener != null) {
                    try {
                        handler.adListener.onAdVideoEnd();
                    } catch (Throwable e1) {
                        Logger2.error(TAG + "CountDownTimer onAdVideoEnd 回调异常: " + e1);
                    }
                }
                if (handler.interactionAdListener != null) {
                    try {
                        handler.interactionAdListener.onAdVideoEnd();
                    } catch (Throwable e2) {
                        Logger2.error(TAG + "CountDownTimer interactionAdListener.onAdVideoEnd 回调异常: " + e2);
                    }
                }
            } catch (Throwable e) {
                // If anything above throws, such as onTimeOver, both listeners are still told that
                // the ad ended, so they are not left waiting.
                ErrorLogger.log(TAG + "图片播放完成处理异常: ", e);
                if (handler.adListener != null) {
                    try {
                        handler.adListener.onAdVideoEnd();
                    } catch (Throwable e1) {
                        ErrorLogger.log(TAG + "异常情况下 onAdVideoEnd 回调异常: ", e1);
                    }
                }
                if (handler.interactionAdListener != null) {
                    try {
                        handler.interactionAdListener.onAdVideoEnd();
                    } catch (Throwable e2) {
                        ErrorLogger.log(TAG + "异常情况下 interactionAdListener.onAdVideoEnd 回调异常: ", e2);
                    }
                }
            }
        }
    }
    // ==================== 静态常量定义 ====================
    // 播放状态常量，用于跟踪广告播放的生命周期
    private static final int PLAY_STATE_INIT = 10;           // 初始状态，广告加载前
    /**
     * Lifecycle states: the cache-wait timer fails the ad only while the state is still INIT, and
     * pause and resume act only while it is STARTED.
     */
    private static final int PLAY_STATE_STARTED = 11;        // 广告已开始播放
    private static final int PLAY_STATE_COMPLETED = 12;      // 广告播放完成
    // ==================== 实例变量 ====================
    // 上下文相关变量
    private Context context;                               // 应用上下文
    private Activity activity;                              // 启动广告的Activity，用于处理点击跳转
    private Handler handler;                                // 主线程Handler

    // 广告相关变量
    private AdData.BidResponse.SeatBid.Bid ad;             // 当前广告的Bid数据，包含广告的所有信息
    private String responseId;                             // 广告响应ID，用于唯一标识和跟踪广告
    private String webViewText;                            // WebView加载的HTML内容
    private double price;                                  // 广告价格，用于三方监测上报

    // 监控相关变量
    private AdChainMetrics adChainMetrics;                // 广告链路监控指标，用于记录广告播放过程中的各项指标
    private ResourceMetrics resourceMetrics;              // 资源加载监控指标

    // 回调相关变量
    private AdClickCallback adClickCallback;
    /**
     * These fields are read directly by CountDownTimerWrapper, which only reaches the handler
     * through its weak reference.
     */
    ImgCreativeHandlerCallback callbacks;
    BXTemplateAd.RewardAdListener adListener;                                      // 激励广告监听器
    BXTemplateAd.InteractionAdListener interactionAdListener;                    // 插屏广告监听器

    // WebView相关变量
    private WebView mWebView;                              // WebView，用于加载和显示广告页面
    private LinearLayout loadingLayout;

    /**
     * Latched by playError so the failure metric, onVideoError and finishActivity each run at most
     * once per handler.
     */
    private volatile boolean hasErrorOccurred = false;
    /**
     * setAdData seeds the entry as false, and the first show sets it to true; if responseId has no
     * key, no show callback fires at all.
     */
    public Map<String, Boolean> showMap = new ConcurrentHashMap<>();  // 显示回调防重集合
    /**
     * Seeded as false by setAdData, and the same map instance is registered with AdCacheManager
     * under responseId.
     */
    public Map<String, Boolean> clickMap = new ConcurrentHashMap<>(); // 点击回调防重集合
    // 计时器相关变量
    private BaseCountDownTimer myTimer;                             // 广告播放完成倒计时定时器
    TextView countDownTime;
    /**
     * Waits up to AdConstants.TIMEOUT_MS for the page to start playing and fails the ad if it
     * never does.
     */
    private CountDownTimer cacheTimer;
    int playState = PLAY_STATE_INIT;
    // 防重标志位：确保 onPageFinished 只执行一次
    private volatile boolean pageFinishedReported = false;
    private OmidAdSessionWrapper omSession;
    /**
     * 构造函数
     * 
     * @param context 应用上下文
     * @param activity 启动广告的Activity
     * @param callbacks 创意处理器回调
     */
    public SingleImgCreativeHandler(Context context, Activity activity, ImgCreativeHandlerCallback callbacks) {
        this.context = context;
        this.activity = activity;
        this.callbacks = callbacks;
        // Bound to the main looper; its only use here is clearing pending messages in
        // onActivityDestroy.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * WebView 页面加载完成监听器
     */
    public class SingleWebViewClient extends WebViewClient {
        /**
         * Private, so the client is created only by onWebViewReady, which installs it on mWebView.
         */
        private SingleWebViewClient() {}

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            try {
                if(error == null){
                    return;
                }
                int errorCode = error.getErrorCode();
                // Turns the CharSequence into a String so the ORB text check below can use
                // contains.
                String description = "" + error.getDescription();
                // 忽略 Chrome ORB 错误（ERR_BLOCKED_BY_ORB）
                if (errorCode == -1 && 
                    !TextUtils.isEmpty(description) && 
                    description.contains("ERR_BLOCKED_BY_ORB")) {
                    return;
                }
                // 只处理主页面的错误，忽略子资源的错误
                if (request != null && request.isForMainFrame()) {
                    Logger2.error(TAG + "主页面加载失败: " + errorCode + " ,msg: " + (!TextUtils.isEmpty(description) ? description : ""));
                    if(resourceMetrics != null){
                        AdError adError = AdError.create(errorCode,TextUtils.isEmpty(description)? "主页面加载失败" : description);
                        resourceMetrics.onRenderFailed(adError);
                    }
                }
            } catch (Throwable e) {
                ErrorLogger.log(TAG + "onReceivedError()异常: ", e);
            }
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AdDebugLog.log(TAG + "页面重定向 : ", url);
            // 处理跳转URL
            int type = AdClickHandler.getClickType(ad);
            AdClickHandler.handleClick(activity, url, adClickCallback, adChainMetrics, type, responseId);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Delegates to the outer method, whose pageFinishedReported flag removes repeated
            // finish events.
            SingleImgCreativeHandler.this.onPageFinished(view, url);
        }
    }


    // ==================== 公共接口方法 ====================

    /**
     * 设置广告数据
     * 
     * <p>设置要加载的网页内容和广告相关信息
     * 
     * @param htmlContent 完整的HTML内容
     * @param ad 广告Bid数据
     * @param responseId 广告响应ID
     * @param price 广告价格
     */
    public void setAdData(String htmlContent, AdData.BidResponse.SeatBid.Bid ad, String responseId, double price) {
        // This must run before any show or click, because both maps need a false entry for
        // responseId before their callbacks can fire. Calling it again with another id adds a new
        // key and leaves the old one in place.
        this.webViewText = htmlContent;
        this.ad = ad;
        this.responseId = responseId;
        this.price = price;
        this.showMap.put(responseId, false);
        this.clickMap.put(responseId, false);
        AdCacheManager.putClickMap(responseId, clickMap);
    }

    /**
     * 设置WebView控件
     * 
     * <p>设置用于显示广告内容的WebView控件
     * 
     * @param webView WebView控件
     */
    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * 设置UI视图
     * 
     * <p>设置广告页面中的UI视图控件
     * 
     * @param countDownTime 倒计时文本视图
     * @param loadingLayout 加载布局
     */
    public void setViews(TextView countDownTime, LinearLayout loadingLayout) {
        // countDownTime gets the per-second text from the timer and becomes an OM friendly
        // obstruction; loadingLayout is hidden when the page finishes.
        this.countDownTime = countDownTime;
        this.loadingLayout = loadingLayout;
    }

    /**
     * 设置监控指标
     * 
     * <p>设置广告链路监控指标对象
     * 
     * @param adChainMetrics 广告链路监控指标
     * @param resourceMetrics 资源加载监控指标
     */
    public void setMetricsAdChain(AdChainMetrics adChainMetrics, ResourceMetrics resourceMetrics) {
        // Either argument may be null; every use in this class checks for null first.
        this.adChainMetrics = adChainMetrics;
        this.resourceMetrics = resourceMetrics;
    }
    /** 设置点击回调对象 */
    public void setAdClickCallback(AdClickCallback callback) {
        this.adClickCallback = callback;
    }
    /**
     * 设置激励视频广告监听器
     * 
     * @param listener 广告监听器
     */
    public void setListener(BXTemplateAd.RewardAdListener listener) {
        this.adListener = listener;
    }

    /**
     * 设置插屏广告监听器
     * 
     * @param listener 广告监听器
     */
    public void setInteractionListener(BXTemplateAd.InteractionAdListener listener) {
        this.interactionAdListener = listener;
    }

    /**
     * 执行双重回调机制
     * 
     * <p>判断是否需要回调（避免重复回调），并同时回调两个listener
     * <p>每个回调都有独立的异常处理，确保一个回调失败不影响其他回调
     * 
     */
    private void doShowCallBackAndReport() {
        // The entry must exist and be false. It is set to true before any callback runs, so a
        // second page finish or a re-entrant call cannot repeat the show. Unboxing is safe here
        // because ConcurrentHashMap holds no null values and the key was checked.
        if(showMap != null && showMap.containsKey(responseId) && !showMap.get(responseId)){
            showMap.put(responseId, true);
            // 检查所有 listener 都为空的情况
            if (adListener == null && interactionAdListener == null) {
                if (adChainMetrics != null) {
                    AdError adError = AdError.create(BxErrorCode.AD_SHOW_FAILED, TAG + "所有 listener 为空，无法回调开发者");
                    adChainMetrics.onShowFail(adError);
                }
            } else {
                // 记录监控指标
                if (adChainMetrics != null) {
                    adChainMetrics.onShowSuccess();
                }
                // 分别对每个 listener 进行独立的异常处理
                // 调用队列1（adListener）
                if (adListener != null) {
                    try {
                        adListener.onAdShow();
                        // An image creative has no real video, so video start is signalled right
                        // after the show.
                        adListener.onAdVideoStart();
                    } catch (Throwable e) {
                        ErrorLogger.log(TAG + "onAdShow 回调异常: ", e);
                    }
                }
                // 调用队列2（interactionAdListener）（独立的 try-catch）
                if (interactionAdListener != null) {
                    try {
                        interactionAdListener.onAdShow();
                        interactionAdListener.onAdVideoStart();
                    } catch (Throwable e) {
                        ErrorLogger.log(TAG + "interactionAdListener.onAdShow 回调异常: ", e);
                    }
                }
                // 三方监测
                if(ad != null){
                    // Each impression URL is reported with the bid price and an indexed label; for
                    // example, the second URL is labelled "SingleImgHandler->三方-1".
                    List<String> urls = AdClickHandler.getImpressionUrls(ad);
                    if(!urls.isEmpty()){
                        for(int i = 0; i < urls.size(); i++){
                            String url = urls.get(i);
                            ThirdPartyTracker.report(price, url, TAG + "三方-" + i);
                        }
                    }
                }
                reportOmSdk();
            }
        }
    }
    /**
     * Needs mWebView, because the OM session measures that view. On success it stores the session
     * for getOmSession, then reports loaded before impression. Only Exception is caught here, not
     * every Throwable.
     */
    private void reportOmSdk(){
        if (mWebView == null) {
            return;
        }
        try {
            omSession = OMSDKManager.createSessionForBid(context, mWebView, ad, TAG);
            if (omSession != null) {
                if (countDownTime != null) {
                    // Registering the countdown view as a close-ad friendly obstruction tells
                    // measurement that this overlay is not hiding the creative.
                    omSession.addFriendlyObstruction(
                        countDownTime,
                        FriendlyObstructionPurpose.CLOSE_AD,
                        "RewardSkipButton"
                    );
                }
                omSession.reportLoaded();
                omSession.reportImpression();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e,new StringBuilder().append(TAG).append(" reportOmSdk 异常 "));
        }
    }
    /**
     * 开始倒计时计时器
     */
    private void startTimer() {
        try {
            // Does nothing when no timer exists, for example after stopCountDown or after
            // createCountDown failed.
            if (myTimer != null) {
                myTimer.start();
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "startTimer()异常: ", e);
        }
    }

    // ==================== 倒计时管理 ====================

    @Override
    public void createCountDown(int timeMs) {
        try {
            // The previous timer is stopped first, so two countdowns never tick against the same
            // view. The new one is only built here; startTimer starts it.
            if (myTimer != null) {
                myTimer.stop();
            }

            myTimer = new CountDownTimerWrapper(timeMs,this);
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "createCountDown()异常: ", e);
        }
    }

    public OmidAdSessionWrapper getOmSession() {
        return omSession;
    }

    /**
     * 停止倒计时计时器
     */
    @Override
    public void stopCountDown() {
        try {
            if (myTimer != null) {
                myTimer.stop();
                myTimer = null;
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "stopCountDown()异常: ", e);
        }
    }

    /**
     * WebView 准备好后调用：配置WebView并加载广告页面
     */
    @Override
    public void onWebViewReady() {
        try {
            // Nothing can be loaded without a WebView, so the ad fails at once through playError.
            if (mWebView == null) {
                playError("WebView 为空");
                return;
            }
            // Settings and the client are installed before the load, so that onPageFinished and
            // the redirect handling apply to this page.
            WebViewSettingsUtils.applyAdSettings(mWebView);
            mWebView.setWebViewClient(new SingleWebViewClient());
            if (!TextUtils.isEmpty(webViewText)) {
                Logger2.debug(TAG + "开始加载WebView页面（单 Offer）");
                pageFinishedReported = false;
                // Loads the HTML with an empty base URL and an empty history URL.
                mWebView.loadDataWithBaseURL("", webViewText, "text/html", "UTF-8", "");
                // 创建定时器
                int delay = (int) AdConstants.SHORT_TIMEOUT_MS;
                createCountDown(delay);
                // 倒计时器
                cacheTimer = new CountDownTimer(AdConstants.TIMEOUT_MS, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            if (playState == PLAY_STATE_STARTED && cacheTimer != null) {
                                cacheTimer.cancel();
                                cacheTimer = null;
                            }
                        } catch (Throwable e) {
                            ErrorLogger.log(TAG + "缓存等待倒计时异常: ", e);
                        }
                    }
                    @Override
                    public void onFinish() {
                        if(playState == PLAY_STATE_INIT){
                            playError("已达到缓存等待最大时长,还未开始播放,播放失败");
                        }
                    }
                }.start();
            } else {
                playError("HTML 内容为空");
            }
        } catch (Throwable e) {
            // Any exception during setup is reported through playError, which closes the Activity.
            playError("onWebViewReady()异常: " + e);
        }
    }
    /**
     * WebView 页面加载完成回调（内部类调用）
     * <p>当WebView页面加载完成时调用，启动广告展示流程
     * 
     * @param webView WebView 对象
     * @param url 加载完成的URL（可能为空）
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        try {
            // 防重机制：确保只执行一次
            if (pageFinishedReported) {
                return;
            }
            // Set before any other work, so that an exception below cannot cause the show flow to
            // run again on a second finish event.
            pageFinishedReported = true;
            // WebView 页面加载完成，停止 onReceivedError 错误报告
            if(resourceMetrics != null){
                resourceMetrics.onRenderSuccess();
            }
            if(cacheTimer != null){
                cacheTimer.cancel();
                cacheTimer = null;
            }
            // The countdown starts before the state becomes STARTED; only after that do pause and
            // resume affect it.
            startTimer();
            playState = PLAY_STATE_STARTED;
            // 隐藏加载动画
            ViewUtils.hide(loadingLayout);
            doShowCallBackAndReport();
        } catch (Throwable e) {
            Logger2.error(TAG + "onPageFinished()异常: " + e);
            // A failure while starting the display turns into a show failure, and the Activity is
            // closed.
            playError("onPageFinished 异常: " + e);
        }
    }

    /**
     * 播放错误处理
     * <p>当WebView加载失败或播放出现异常时调用
     * 
     * @param msg 错误消息
     */
    public void playError(String msg) {
        try {
            // Only the first error reports; later calls, including those from the cache-wait timer
            // or load errors, return here.
            if(hasErrorOccurred){
                return;
            }
            hasErrorOccurred = true;
            Logger2.error(TAG + msg);
            // Records the show failure with the message prefixed by TAG, then notifies both
            // listeners separately, then asks the callback to finish the Activity.
            if (adChainMetrics != null) {
                AdError adError = AdError.create(BxErrorCode.AD_SHOW_FAILED, TAG + msg);
                adChainMetrics.onShowFail(adError);
            }

            // 分别对每个 listener 进行独立的异常处理
            if (adListener != null) {
                try {
                    adListener.onVideoError();
                } catch (Throwable e) {
                    Logger2.error(TAG + "onVideoError 回调异常: " + e);
                }
            }
            if (interactionAdListener != null) {
                try {
                    interactionAdListener.onVideoError();
                } catch (Throwable e) {
                    Logger2.error(TAG + "interactionAdListener.onVideoError 回调异常: " + e);
                }
            }

            // 关闭Activity
            if (callbacks != null) {
                callbacks.finishActivity();
            }
        } catch (Throwable e) {
            // If the steps above throw, both listeners are still notified and finishing is tried
            // again; hasErrorOccurred is already true, so no loop can follow.
            Logger2.error(TAG + "playError()出现异常: " + e + " ,msg: " + msg);
            // 尝试处理异常情况
            if (adListener != null) {
                try {
                    adListener.onVideoError();
                } catch (Throwable e2) {
                    ErrorLogger.log(TAG + "异常情况下 onVideoError 回调异常: ", e2);
                }
            }
            if (interactionAdListener != null) {
                try {
                    interactionAdListener.onVideoError();
                } catch (Throwable e2) {
                    ErrorLogger.log(TAG + "异常情况下 interactionAdListener.onVideoError 回调异常: ", e2);
                }
            }
            // 尝试关闭Activity
            if (callbacks != null) {
                callbacks.finishActivity();
            }
        }
    }

    /**
     * 获取当前广告
     * 
     * @return 当前Bid广告对象
     */
    public AdData.BidResponse.SeatBid.Bid getCurrentAd() {
        return ad;
    }

    /**
     * Activity 暂停时调用
     * <p>暂停倒计时和视频播放
     */
    @Override
    public void onActivityPause() {
        try {
            // The countdown is paused only while the ad is playing; in INIT or COMPLETED there is
            // nothing to pause. callbacks.pausePlay is called whatever the state.
            if (playState == PLAY_STATE_STARTED && myTimer != null) {
                myTimer.pause();
            }
            if (callbacks != null) {
                callbacks.pausePlay();
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "onActivityPause()异常: ", e);
        }
    }

    /**
     * Activity 恢复时调用
     * <p>恢复倒计时和视频播放
     */
    @Override
    public void onActivityResume() {
        try {
            // The same state gate as pause, so a completed ad is not resumed.
            if (playState == PLAY_STATE_STARTED && myTimer != null) {
                myTimer.resume();
            }
            if (callbacks != null) {
                callbacks.resumePlay();
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "onActivityResume()异常: ", e);
        }
    }

    /**
     * Activity 销毁时调用
     * <p>清理资源、取消定时器、移除回调
     */
    @Override
    public void onActivityDestroy() {
        try {
            // Stops both timers, so neither can fire callbacks into the Activity after it is gone.
            stopCountDown();
            if (cacheTimer != null) {
                cacheTimer.cancel();
                cacheTimer = null;
            }
            if (handler != null) {
                // A null token removes every pending message and callback on this handler.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (!TextUtils.isEmpty(responseId)) {
                if(clickMap != null){
                    clickMap.remove(responseId);
                }
                if(showMap != null){
                    showMap.remove(responseId);
                }
                AdCacheManager.remove(responseId);
                // responseId is blanked after its map and cache entries are removed. A second
                // destroy then skips this block, and later show or click lookups find no key, so
                // they fire nothing.
                responseId = "";
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "onActivityDestroy()异常: ", e);
        }
    }

    /**
     * 暂停播放
     * <p>暂停倒计时
     */
    public void pausePlay() {
        try {
            // Same as the Activity pause path, but without forwarding to callbacks.
            if (playState == PLAY_STATE_STARTED && myTimer != null) {
                myTimer.pause();
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "pausePlay()异常: ", e);
        }
    }

    /**
     * 恢复播放
     * <p>恢复倒计时
     */
    public void resumePlay() {
        try {
            if (playState == PLAY_STATE_STARTED && myTimer != null) {
                myTimer.resume();
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "resumePlay()异常: ", e);
        }
    }

    /**
     * 处理关闭按钮点击事件
     * 
     * @return 总是返回 false，允许正常关闭
     */
    @Override
    public boolean onCloseClick() {
        // Never blocks closing.
        return false;
    }

    /**
     * WebView 点击事件处理
     * <p>当WebView内容被点击时调用
     */
    @Override
    public void onWebViewClick() {
        try {
            Logger2.error(TAG + "触发点击,判断是否需要回调,responseId = " + responseId);
            // The click-start metric is recorded on every click, before the duplicate check below,
            // so metrics can see repeated clicks.
            if(adChainMetrics != null){
                adChainMetrics.onClickStart(true);
            }
            // 判断是否需要回调（避免重复回调）
            if(clickMap != null && clickMap.containsKey(responseId)
                    && !clickMap.get(responseId).booleanValue()){
                clickMap.put(responseId, true);

                // 调用队列1
                if (adListener != null) {
                    try {
                        adListener.onAdClick();
                    } catch (Throwable e) {
                        Logger2.error(TAG + "onAdClick 回调异常: " + e);
                    }
                }
                // 调用队列2
                if (interactionAdListener != null) {
                    try {
                        interactionAdListener.onAdClick();
                    } catch (Throwable e) {
                        Logger2.error(TAG + "interactionAdListener.onAdClick 回调异常: " + e);
                    }
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "WebView 点击事件异常: ", e);
        }
    }
}
