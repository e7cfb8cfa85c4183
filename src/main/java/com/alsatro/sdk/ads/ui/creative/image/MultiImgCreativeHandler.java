/*
 * Plays one or two HTML ad creatives in sequence inside a single WebView, each shown for one
 * SHORT_TIMEOUT_MS slot. The host first supplies the ad data, the WebView, the views, the
 * listeners and the metrics. onWebViewReady then loads the first HTML, creates a countdown, starts
 * a 100 ms progress task on a main-thread Handler, and starts a watchdog timer that fails playback
 * if the page never finishes. Each onPageFinished starts the countdown, marks playState as
 * playing, and fires the show callbacks, the impression URLs and the Open Measurement session. The
 * progress task either switches the WebView to the second HTML or ends playback, and the lifecycle
 * methods pause, resume and release this shared state.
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
import android.widget.ProgressBar;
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
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.callback.AdClickCallback;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.debug.AdDebugLog;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The lifecycle and playback methods wrap their bodies in catch-Throwable blocks that log, so a
 * failure inside them does not propagate to the host Activity; several of them also retry the
 * developer callbacks from the catch block.
 */
public class MultiImgCreativeHandler implements ImgCreativeHandler {
    private static final String TAG = "MultiImgHandler->";
    //region 成员变量

    private Activity activity;
    /**
     * Written by CountDownTimerWrapper.onTick, hidden when playback ends, and registered with the
     * Open Measurement session as a friendly obstruction. It is package-private so the static
     * timer wrapper can reach it.
     */
    TextView countDownTime;
    private Context context;
    private AdClickCallback adClickCallback; // 跳转回调
    /**
     * Package-private so CountDownTimerWrapper, which holds only a weak reference to this handler,
     * can call onTimeOver on it.
     */
    ImgCreativeHandlerCallback callbacks;
    private LinearLayout loadingLayout;

    /**
     * Both listeners are notified independently for show, click, end and error events, and either
     * one may be null.
     */
    BXTemplateAd.RewardAdListener adListener;
    BXTemplateAd.InteractionAdListener interactionAdListener;

    /**
     * Index 0 is loaded first and index 1 only when the list has at least two entries; later
     * entries are never loaded.
     */
    private List<String> webViewTextLists; //可以包含多个 Offer 的 HTML 内容
    /**
     * Parallel to webViewTextLists by index. currentOfferIndex selects the bid that is used for
     * the click type and the impression URLs.
     */
    private List<AdData.BidResponse.SeatBid.Bid> adLists; //可以包含多个 Offer 的数据

    /**
     * Latches on the first playError call so that later failures do not repeat the error callbacks
     * or finishActivity; no method in this class clears it.
     */
    private volatile boolean hasErrorOccurred = false;

    private WebView mWebView;
    /**
     * Keyed by responseId. False means the developer show callback has not fired yet; setAdData
     * sets it to false and doShowCallBackAndReport flips it to true.
     */
    public Map<String, Boolean> showMap = new ConcurrentHashMap<>();
    /**
     * Keyed by responseId with the same one-shot meaning for onAdClick. switchToSecondOffer resets
     * it to false so that the second offer can report a click of its own.
     */
    public Map<String, Boolean> clickMap = new ConcurrentHashMap<>();
    private BaseCountDownTimer myTimer;

    //进度条相关
    private LinearLayout progressBarContainer; // 进度条容器
    /**
     * Both bars are driven on a 0 to 100 scale by the progress task; the left bar is pinned at 100
     * once the second offer is playing.
     */
    private ProgressBar progressBarLeft; // 左侧进度条：第一个 Offer 的进度
    private ProgressBar progressBarRight; // 右侧进度条：第二个 Offer 的进度
    /**
     * Nulled in onActivityDestroy. The progress runnable checks it before reposting, so no update
     * can be scheduled after destroy.
     */
    private Handler handler; // 主线程Handler，用于更新UI
    private Runnable progressUpdateTask; // 进度条更新任务
    /**
     * Keyed by offer index, 0 or 1. It is set to true once that offer's impression URLs have been
     * sent, and cleared in onWebViewReady and onActivityDestroy.
     */
    private Map<Integer, Boolean> offerReportedMap = new ConcurrentHashMap<>(); // 每个Offer的上报状态
    /**
     * Only switchToSecondOffer changes it, moving it from 0 to 1.
     */
    private int currentOfferIndex = 0; // 当前播放的Offer索引（0或1）
    /**
     * Wall-clock milliseconds taken right after the first HTML load call. The progress of both
     * offers is measured from this single instant.
     */
    private long firstOfferStartTime = 0; // 第一个Offer开始播放的时间

    //过程埋点
    private AdChainMetrics adChainMetrics;
    private ResourceMetrics resourceMetrics;

    private String responseId;

    /**
     * The progress task also treats 13 as a finished state.
     */
    int playState = 10; // 10：未播放，11：播放中，12：播放完成

    private volatile boolean isOmSdkReported = false; // OM-SDK是否已上报（防止重复上报）
    private volatile boolean pageFinishedReported = false; // onPageFinished 是否已上报（防止重复上报）

    // OM SDK 会话包装器
    private OmidAdSessionWrapper omSession;
    /**
     * Watchdog created in onWebViewReady. It is cancelled by onPageFinished, by its own tick once
     * playState reaches 11, or by onActivityDestroy.
     */
    private CountDownTimer cacheTimer;
    //endregion

    //region 构造函数和初始化

    public MultiImgCreativeHandler(Context context, Activity activity, ImgCreativeHandlerCallback callbacks) {
        this.context = context;
        this.activity = activity;
        this.callbacks = callbacks;
        // Binding the Handler to the main looper keeps the progress runnable on the UI thread,
        // whichever thread constructs this handler.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the bid for currentOfferIndex, or the first bid when the index is past the end, or
     * null when the list is null or empty. For example, index 1 with a one-element list returns
     * element 0.
     */
    public AdData.BidResponse.SeatBid.Bid getCurrentAd() {
        // 返回当前播放的 ad 对象
        if (adLists != null && adLists.size() > currentOfferIndex) {
            return adLists.get(currentOfferIndex);
        }
        // 兜底：返回第一个
        if (adLists != null && !adLists.isEmpty()) {
            return adLists.get(0);
        }
        return null;
    }

    public OmidAdSessionWrapper getOmSession() {
        return omSession;
    }

    /**
     * 创建倒计时计时器（不自动启动）
     * 使用静态内部类持有弱引用，避免持有外部类强引用
     */
    @Override
    public void createCountDown(int time) {
        try {
            // Any earlier timer is stopped before it is replaced, so two countdowns never drive
            // countDownTime at once. The new timer is not started here; startTimer in
            // onPageFinished starts it.
            if (myTimer != null) {
                myTimer.stop();
            }
            myTimer = new CountDownTimerWrapper(time, this);
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "createCountDown()异常: ", t);
        }
    }

    /**
     * 倒计时计时器包装类（静态内部类，避免内存泄漏）
     */
    public static class CountDownTimerWrapper extends BaseCountDownTimer {
        /**
         * A weak reference, so a pending timer does not keep this handler reachable once the host
         * drops it.
         */
        private final WeakReference<MultiImgCreativeHandler> handlerRef;

        public CountDownTimerWrapper(int time, MultiImgCreativeHandler handler) {
            // The duration passed to createCountDown goes to BaseCountDownTimer unchanged.
            super(time);
            this.handlerRef = new WeakReference<>(handler);
        }

        @Override
        public void onFinish() {
            // If the handler has already been collected, the finish event is ignored entirely.
            MultiImgCreativeHandler handler = handlerRef.get();
            if (handler == null) {
                return;
            }
            try {
                Logger2.info(TAG + "多 Offer 图片播放完成");
                // Sets the state to 12 before anything else, so the progress runnable and the
                // cacheTimer finish check both treat playback as over.
                handler.playState = 12;
                ViewUtils.hide(handler.countDownTime);
                if (handler.callbacks != null) {
                    handler.callbacks.onTimeOver();
                }
                // Clears myTimer, so a later startTimer does nothing until createCountDown runs
                // again.
                handler.stopCountDown();
                handler.stopProgressUpdate();

                // 广播播放完成
                if (handler.adListener != null) {
                    try {
                        handler.adListener.onAdVideoEnd();
                    } catch (Throwable t) {
                        Logger2.error(TAG + "CountDownTimer onAdVideoEnd 回调异常: " + t);
                    }
                }
                if (handler.interactionAdListener != null) {
                    try {
                        handler.interactionAdListener.onAdVideoEnd();
                    } catch (Throwable t) {
                        Logger2.error(TAG + "CountDownTimer interactionAdListener.onAdVideoEnd 回调异常: " + t);
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.log(TAG + "多 Offer 图片播放完成处理异常: ", t);
                // 即使出现异常，也要尝试广播播放结束，避免开发者无法收到回调
                if (handler.adListener != null) {
                    try {
                        handler.adListener.onAdVideoEnd();
                    } catch (Throwable t2) {
                        ErrorLogger.log(TAG + "异常情况下 onAdVideoEnd 回调异常: ", t2);
                    }
                }
                if (handler.interactionAdListener != null) {
                    try {
                        handler.interactionAdListener.onAdVideoEnd();
                    } catch (Throwable t2) {
                        ErrorLogger.log(TAG + "异常情况下 interactionAdListener.onAdVideoEnd 回调异常: ", t2);
                    }
                }
            }
        }

        @Override
        public void onTick(long l) {
            MultiImgCreativeHandler handler = handlerRef.get();
            if (handler == null) {
                return;
            }
            try {
                if (handler.countDownTime != null) {
                    // Integer division truncates, so a remaining value of 4999 prints as "4s".
                    handler.countDownTime.setText(l / 1000 + "s");
                }
            } catch (Throwable t) {
                ErrorLogger.log(TAG + "倒计时设置文本异常: ", t);
            }
        }
    }

    /**
     * A non-static inner class, so it can forward page events and reach the click state of the
     * enclosing handler. The private constructor limits creation to this file.
     */
    public class MultiWebViewClient extends WebViewClient {
        private MultiWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every page load in this WebView, first or second offer, goes through the outer
            // onPageFinished guard.
            MultiImgCreativeHandler.this.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AdDebugLog.log(TAG + "页面重定向 : ", url);

            //处理点击跳转
            int adType = AdClickHandler.getClickType(getCurrentAd());
            AdClickHandler.handleClick(
                    activity,
                    url,
                    adClickCallback,
                    adChainMetrics,
                    adType,
                    responseId
            );
            // Returning true keeps the WebView from navigating, so the creative page stays on
            // screen while the click is handled elsewhere.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (error == null) {
                return;
            }

            try {
                int errorCode = error.getErrorCode();
                // Concatenating with an empty string turns a null description into the text "null"
                // instead of throwing.
                String msg = "" + error.getDescription();

                // 过滤 ERR_BLOCKED_BY_ORB 错误
                if (errorCode == -1 && !TextUtils.isEmpty(msg) && msg.contains("ERR_BLOCKED_BY_ORB")) {
                    return;
                }

                // 只处理主页面加载失败的情况
                if (request != null && request.isForMainFrame()) {
                    Logger2.error(TAG + "主页面加载失败: " + errorCode + " ,msg: " + (TextUtils.isEmpty(msg) ? "" : msg));
                    if (resourceMetrics != null) {
                        AdError adError = AdError.create(errorCode,
                                TextUtils.isEmpty(msg) ? "主页面加载失败" : msg);
                        resourceMetrics.onRenderFailed(adError);
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.log(TAG + "onReceivedError()异常: ", t);
            }
        }
    }

    //endregion

    //region 公共方法 - 生命周期回调

    /**
     * 当activity被销毁时调用
     * <p>
     * 此方法会释放计时器、Handler 等资源，调用后MultiImgCreativeHandler实例将不可再用
     */
    @Override
    public void onActivityDestroy() {
        try {
            // The countdown, the progress task and the watchdog are stopped before the handler is
            // cleared, because stopProgressUpdate needs the handler to remove its runnable.
            stopCountDown();
            stopProgressUpdate(); // 停止进度条更新（必须在销毁时调用，避免内存泄漏）

            // 取消缓存倒计时
            if (cacheTimer != null) {
                cacheTimer.cancel();
                cacheTimer = null;
            }

            // 清理 Handler，防止内存泄漏
            if (handler != null) {
                // A null token removes every pending runnable and message, including any progress
                // update already queued.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            // 清理 Offer 上报状态
            if (offerReportedMap != null) {
                offerReportedMap.clear();
            }
            // Removes this response's one-shot flags and its AdCacheManager entry, then blanks
            // responseId so later lookups by it find nothing.
            if (!TextUtils.isEmpty(responseId)) {
                if (clickMap != null) {
                    clickMap.remove(responseId);
                }
                if (showMap != null) {
                    showMap.remove(responseId);
                }
                AdCacheManager.remove(responseId);
                responseId = "";
            }
            isOmSdkReported = false; // 重置OM-SDK上报状态
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "onActivityDestroy()异常: ", t);
        }
    }

    /**
     * 当activity被挂起时，在对应的onPause()中调用
     */
    @Override
    public void onActivityPause() {
        try {
            // The countdown and the progress task are paused only while playing (state 11). Before
            // the page finishes or after the end, only the host callback is told to pause.
            if (playState == 11) {
                if (myTimer != null) {
                    myTimer.pause();
                }
                stopProgressUpdate(); // 停止进度条更新
            }
            if (callbacks != null) {
                callbacks.pausePlay();
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "onActivityPause()异常: ", t);
        }
    }

    /**
     * 当activity被重新打开时，在对应的onResume()中调用
     */
    @Override
    public void onActivityResume() {
        try {
            // startProgressUpdate recomputes progress from firstOfferStartTime, so the wall time
            // spent while paused still counts toward the bars.
            if (playState == 11) {
                if (myTimer != null) {
                    myTimer.resume();
                }
                startProgressUpdate(); // 恢复进度条更新
            }
            if (callbacks != null) {
                callbacks.resumePlay();
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "onActivityResume()异常: ", t);
        }
    }

    @Override
    public boolean onCloseClick() {
        // 不拦截关闭按钮点击
        return false;
    }

    @Override
    public void onWebViewClick() {
        try {
            Logger2.error(TAG + "触发点击,当前Offer索引 = " + currentOfferIndex + ", responseId = " + responseId);

            // 1. 点击埋点
            boolean canOpen = true;
            // The click metric is recorded on every tap, and canOpen is always true at this point.
            if (adChainMetrics != null) {
                adChainMetrics.onClickStart(canOpen);
            }

            // 2. 开发者回调
            //    使用 clickMap 判断是否已处理过点击回调（一次性标识）
            if (clickMap != null && clickMap.containsKey(responseId)) {
                if (!clickMap.get(responseId)) {
                    // 标记为已处理点击回调
                    clickMap.put(responseId, true);

                    if (adListener != null) {
                        try {
                            adListener.onAdClick();
                        } catch (Throwable t) {
                            Logger2.error(TAG + "onAdClick 回调异常: " + t);
                        }
                    }
                    if (interactionAdListener != null) {
                        try {
                            interactionAdListener.onAdClick();
                        } catch (Throwable t) {
                            Logger2.error(TAG + "interactionAdListener.onAdClick 回调异常: " + t);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "WebView 点击事件异常: ", t);
        }
    }

    /**
     * 页面加载完成回调
     * 每次加载只处理一次：启动计时、隐藏 loading 并进行展示回调和上报
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // 防止重复上报
            if (pageFinishedReported) {
                return;
            }
            pageFinishedReported = true;

            // 停止缓存等待倒计时
            if (cacheTimer != null) {
                cacheTimer.cancel();
                cacheTimer = null;
            }

            // The same steps run again when the second page finishes. doShowCallBackAndReport then
            // skips the developer show callback because currentOfferIndex is 1, but still sends
            // that offer's impression URLs.
            startTimer();
            playState = 11;
            // 隐藏 loading 界面
            ViewUtils.hide(loadingLayout);
            doShowCallBackAndReport();
        } catch (Throwable t) {
            Logger2.error(TAG + "onPageFinished()异常: " + t);
            // Any exception while starting playback ends the ad through playError.
            playError("onPageFinished 异常: " + t);
        }
    }

    /**
     * WebView 准备就绪后开始加载第一个 Offer
     */
    @Override
    public void onWebViewReady() {
        try {
            // 开始加载第一个 Offer 的 WebView 页面
            if (mWebView == null) {
                playError("WebView 为空");
                return;
            }

            // The OM flag and the per-offer impression marks are cleared, so this load can report
            // again.
            isOmSdkReported = false; // 重置OM-SDK上报状态（新的Offer开始播放）
            if (offerReportedMap != null) {
                offerReportedMap.clear(); // 重置所有Offer的上报状态
            }

            // 重置 WebView 状态，准备加载新内容
            if (mWebView != null) {
                // Drops any load still in progress before the new content is pushed in.
                mWebView.stopLoading();
            }

            // Settings and the client are applied before the load call, so the first page's finish
            // and navigation events reach this handler.
            WebViewSettingsUtils.applyAdSettings(mWebView);
            mWebView.setWebViewClient(new MultiImgCreativeHandler.MultiWebViewClient());

            // 显示进度条容器
            if (progressBarContainer != null) {
                ViewUtils.show(progressBarContainer);
            }

            // 获取第一个 HTML 内容
            String htmlContent = "";
            if (webViewTextLists != null && !webViewTextLists.isEmpty()) {
                htmlContent = webViewTextLists.get(0);
            }

            // A missing or empty first HTML fails playback before anything is loaded or any timer
            // is created.
            if (TextUtils.isEmpty(htmlContent)) {
                playError("第一个 Offer 的 HTML 内容为空");
                return;
            }

            // 开始加载第一个 Offer 的页面
            Logger2.info(TAG + "开始加载WebView页面（多 Offer）");

            // 重置 pageFinishedReported 标志，确保新加载可以上报
            pageFinishedReported = false;

            // After this call, firstOfferStartTime is stamped and a countdown of SHORT_TIMEOUT_MS
            // times 2 (two or more HTML entries) or times 1 is created; a three-entry list still
            // gets 2. The progress task starts now rather than at page finish, so loading time
            // counts against the first offer's slot.
            mWebView.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "");
            // 记录第一个 Offer 开始播放的时间
            firstOfferStartTime = System.currentTimeMillis();

            // 创建倒计时计时器（总时长为播放的 Offer 的时间，最多两个）
            createCountDown((int) (AdConstants.SHORT_TIMEOUT_MS * (webViewTextLists.size() >= 2 ? 2 : 1)));
            // 启动进度条更新（每100ms更新一次）
            startProgressUpdate();

            // 启动缓存等待倒计时
            // 每 500ms 检查是否已开始播放，超时仍未播放则判定播放失败
            cacheTimer = new CountDownTimer(AdConstants.TIMEOUT_MS, 500L) {
                // Checks every 500 ms and cancels itself as soon as onPageFinished has set
                // playState to 11.
                @Override
                public void onTick(long l) {
                    try {
                        if (playState == 11) {
                            if (cacheTimer != null) {
                                cacheTimer.cancel();
                                cacheTimer = null;
                            }
                            return;
                        }
                    } catch (Throwable t) {
                        ErrorLogger.log(TAG + "缓存等待倒计时异常: ", t);
                    }
                }

                // Fails playback only if the page never finished within TIMEOUT_MS (state still
                // 10); a finished playback (state 12) is left alone.
                @Override
                public void onFinish() {
                    if (playState == 10) {
                        playError("已达到缓存等待最大时长,还未开始播放,播放失败");
                    }
                }
            };
            // Started after the load call, so the TIMEOUT_MS window covers the whole first page
            // load.
            cacheTimer.start();
        } catch (Throwable t) {
            playError("onWebViewReady()异常: " + t);
        }
    }
    //endregion

    //region 公共方法 - setter 方法

    public void setAdData(List<String> webViewTextLists, List<AdData.BidResponse.SeatBid.Bid> adLists, String responseId) {
        // Must run before onWebViewReady. The lists are stored by reference, and responseId must
        // not be null because ConcurrentHashMap rejects null keys.
        this.webViewTextLists = webViewTextLists;
        this.adLists = adLists;
        this.responseId = responseId;
        // 重置 showMap 和 clickMap 中该 responseId 的状态（一次性标识）
        showMap.put(responseId, false);
        clickMap.put(responseId, false);
        // 同时更新 AdCacheManager 缓存中的 clickMap
        AdCacheManager.putClickMap(responseId, clickMap);
    }

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    public void setAdClickCallback(AdClickCallback adClickCallback) {
        this.adClickCallback = adClickCallback;
    }

    /**
     * 设置 SDK 内部埋点对象
     */
    public void setMetricsAdChain(AdChainMetrics adChainMetrics, ResourceMetrics resourceMetrics) {
        // Either object may be null; every use in this class checks for null first.
        this.adChainMetrics = adChainMetrics;
        this.resourceMetrics = resourceMetrics;
    }

    /**
     * 设置 UI 元素引用
     * 包括进度条和进度条容器
     */
    public void setViews(TextView countDownTime, LinearLayout loadingLayout, LinearLayout progressBarContainer, ProgressBar progressBarLeft, ProgressBar progressBarRight) {
        // The progress bars and their container are null-checked wherever they are used, so a
        // layout without them simply shows no progress.
        this.countDownTime = countDownTime;
        this.loadingLayout = loadingLayout;
        this.progressBarContainer = progressBarContainer;
        this.progressBarLeft = progressBarLeft;
        this.progressBarRight = progressBarRight;
    }

    public void setListener(BXTemplateAd.RewardAdListener listener) {
        this.adListener = listener;
    }

    public void setInteractionListener(BXTemplateAd.InteractionAdListener interactionListener) {
        this.interactionAdListener = interactionListener;
    }

    //endregion

    //region 公共方法 - 核心功能方法

    public void pausePlay() {
        // Same pause as onActivityPause, without notifying the host callbacks.
        try {
            if (playState == 11) {
                if (myTimer != null) {
                    myTimer.pause();
                }
                stopProgressUpdate(); // 停止进度条更新
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "pausePlay()异常: ", t);
        }
    }

    public void playError(String errorMsg) {
        try {
            // Only the first error reaches the metrics, the listeners and finishActivity; later
            // calls return here.
            if (hasErrorOccurred) {
                return; // 防止重复调用
            }
            hasErrorOccurred = true;

            Logger2.error(TAG + errorMsg);
            if (adChainMetrics != null) {
                // Every playback error is reported to the metrics as a show failure with
                // AD_SHOW_FAILED, with the message prefixed by TAG.
                AdError displayError = AdError.create(BxErrorCode.AD_SHOW_FAILED, TAG + errorMsg);
                adChainMetrics.onShowFail(displayError);
            }
            if (adListener != null) {
                try {
                    adListener.onVideoError();
                } catch (Throwable t) {
                    Logger2.error(TAG + "onVideoError 回调异常: " + t);
                }
            }
            if (interactionAdListener != null) {
                try {
                    interactionAdListener.onVideoError();
                } catch (Throwable t) {
                    Logger2.error(TAG + "interactionAdListener.onVideoError 回调异常: " + t);
                }
            }
            if (callbacks != null) {
                // The host is asked to close the page; no timer is stopped here.
                callbacks.finishActivity(); // 退出页面
            }
        } catch (Throwable t) {
            // Reached if the metrics or logging threw. onVideoError and finishActivity are then
            // retried, each inside its own try block.
            Logger2.error(TAG + "playError()出现异常: " + t + " ,msg: " + errorMsg);
            // 即使出现异常，也要尝试广播错误，避免开发者无法收到回调
            if (adListener != null) {
                try {
                    adListener.onVideoError();
                } catch (Throwable t2) {
                    ErrorLogger.log(TAG + "异常情况下 onVideoError 回调异常: ", t2);
                }
            }
            if (interactionAdListener != null) {
                try {
                    interactionAdListener.onVideoError();
                } catch (Throwable t2) {
                    ErrorLogger.log(TAG + "异常情况下 interactionAdListener.onVideoError 回调异常: ", t2);
                }
            }
            if (callbacks != null) {
                callbacks.finishActivity(); // 退出页面
            }
        }
    }

    public void resumePlay() {
        try {
            // Resumes only when playing (state 11), mirroring pausePlay.
            if (playState == 11) {
                if (myTimer != null) {
                    myTimer.resume();
                }
                startProgressUpdate(); // 恢复进度条更新
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "resumePlay()异常: ", t);
        }
    }

    @Override
    public void stopCountDown() {
        try {
            if (myTimer == null) {
                return;
            }
            // Clearing the field makes startTimer a no-op until createCountDown runs again.
            myTimer.stop();
            myTimer = null;
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "stopCountDown()异常: ", t);
        }
    }

    //endregion

    //region 私有方法 - 上报处理方法

    /**
     * 启动倒计时计时器
     */
    private void startTimer() {
        try {
            // A no-op when no countdown has been created.
            if (myTimer != null) {
                myTimer.start();
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "startTimer()异常: ", t);
        }
    }

    /**
     * 处理 Show 回调和上报（所有 listener 都为空时不回调，只上报展示失败）
     */
    private void doShowCallBackAndReport() {
        // 仅第一个Offer触发展示回调
        if (currentOfferIndex == 0 && showMap != null && showMap.containsKey(responseId) && !showMap.get(responseId)) {
            // 标记为已处理展示回调
            showMap.put(responseId, true);

            // Reaching here means the first offer's show flag was false and has just been set to
            // true, so this runs once per setAdData. With no listener at all, the metrics record a
            // show failure, and neither onShowSuccess nor onRenderSuccess is sent.
            if (adListener == null && interactionAdListener == null) {
                if (adChainMetrics != null) {
                    AdError displayError = AdError.create(BxErrorCode.AD_SHOW_FAILED, TAG + "所有 listener 为空，无法回调开发者");
                    adChainMetrics.onShowFail(displayError);
                }
            } else {
                if (adChainMetrics != null) {
                    adChainMetrics.onShowSuccess();
                }
                // 回调给开发者
                if (adListener != null) {
                    try {
                        adListener.onAdShow();
                        // onAdVideoStart shares a try block with onAdShow, so if onAdShow throws,
                        // that listener never receives the start event.
                        adListener.onAdVideoStart();
                    } catch (Throwable t) {
                        ErrorLogger.log(TAG + "onAdShow 回调异常: ", t);
                    }
                }
                if (interactionAdListener != null) {
                    try {
                        interactionAdListener.onAdShow();
                        interactionAdListener.onAdVideoStart();
                    } catch (Throwable t) {
                        ErrorLogger.log(TAG + "interactionAdListener.onAdShow 回调异常: ", t);
                    }
                }
                if (resourceMetrics != null) {
                    // A render success is recorded only when at least one listener exists, unlike
                    // the impression URLs below, which are sent either way.
                    resourceMetrics.onRenderSuccess();
                }
            }
        }

        // 为当前播放的Offer上报（互斥：只上报当前播放的Offer）
        if (adLists != null && adLists.size() > currentOfferIndex) {
            // 检查当前Offer是否已经上报过展示事件
            if (offerReportedMap != null && offerReportedMap.containsKey(currentOfferIndex) && offerReportedMap.get(currentOfferIndex)) {
                // The per-index mark stops a repeated finish of the same offer from sending its
                // impression URLs twice.
                Logger2.debug(TAG + "当前Offer(" + currentOfferIndex + ")的曝光事件已上报，跳过重复上报");
            } else {
                AdData.BidResponse.SeatBid.Bid currentAd = adLists.get(currentOfferIndex);

                // 上报展示事件
                if (currentAd != null) {
                    // The bid's price is sent along with each impression URL.
                    double price = currentAd.getPrice();
                    List<String> showUrlList = AdClickHandler.getImpressionUrls(currentAd);
                    if (!showUrlList.isEmpty()) {
                        // 根据Offer索引添加前缀
                        String prefix = new StringBuilder().append(TAG).append("三方-")
                                .append(currentOfferIndex == 0 ? "第一个Offer" : "第二个Offer")
                                .append("-").toString();

                        int list_size = showUrlList.size();
                        for (int i = 0; i < list_size; i++) {
                            // Each URL is reported separately with the prefix plus its index. For
                            // example, the second offer's third URL is tagged with the
                            // second-offer prefix followed by 2.
                            ThirdPartyTracker.report(price, showUrlList.get(i), prefix + i);
                        }
                    }
                    // 标记当前Offer已上报
                    if (offerReportedMap != null) {
                        // The offer is marked even when its URL list is empty; a null bid leaves
                        // it unmarked.
                        offerReportedMap.put(currentOfferIndex, true);
                    }
                }
            }
        }
        // OM-SDK 上报（在所有 listener 回调之后执行）
        reportOmSdk();
    }

    /**
     * 启动进度条更新任务
     * 每个Offer播放SHORT_TIMEOUT_MS
     * 双进度条方案：左侧显示第一个Offer，右侧显示第二个Offer
     */
    private void startProgressUpdate() {
        try {
            // The previous task is removed first, so a resume after a pause never leaves two
            // update chains running.
            stopProgressUpdate(); // 先停止之前的更新

            progressUpdateTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        // A finished state ends the chain without reposting.
                        if (playState == 12 || playState == 13) {
                            return;
                        }

                        long currentTime = System.currentTimeMillis();
                        // Both offers are measured from this one start instant: the first slot is
                        // [0, SHORT_TIMEOUT_MS) and the second is [SHORT_TIMEOUT_MS,
                        // 2×SHORT_TIMEOUT_MS).
                        long elapsedTime = currentTime - firstOfferStartTime; // 从第一个Offer开始播放到现在的时间

                        // 根据当前播放的Offer索引来更新进度条
                        if (currentOfferIndex == 0) {
                            // 第一个Offer播放中（0 到 SHORT_TIMEOUT_MS）
                            // 更新左侧进度条，右侧保持为0
                            int progress = (int) (elapsedTime * 100 / AdConstants.SHORT_TIMEOUT_MS);
                            // The multiply is done in long before the cast. At elapsed equal to
                            // half of SHORT_TIMEOUT_MS this gives 50, and later values are clipped
                            // to 100.
                            if (progressBarLeft != null) {
                                progressBarLeft.setProgress(Math.min(progress, 100));
                            }
                            if (progressBarRight != null) {
                                progressBarRight.setProgress(0);
                            }
                            // 检查是否播放完成，需要切换到第二个Offer
                            if (elapsedTime >= AdConstants.SHORT_TIMEOUT_MS) {
                                // 第一个Offer播放完成，切换到第二个Offer；只有一个Offer时直接结束
                                if (webViewTextLists != null && webViewTextLists.size() >= 2) {
                                    // Fires on the first tick at or past the end of slot one. Once
                                    // the index becomes 1, the next tick takes the second branch.
                                    switchToSecondOffer();
                                } else {
                                    // With a single HTML entry, playback ends after one slot.
                                    onAllOffersFinished();
                                }
                            }
                        } else if (currentOfferIndex == 1) {
                            // 第二个Offer播放中（第一个Offer已完成，即 elapsedTime >= SHORT_TIMEOUT_MS）
                            // 第一个进度条已经走完（保持100%），只更新第二个进度条
                            if (progressBarLeft != null) {
                                progressBarLeft.setProgress(100); // 第一个进度条保持100%
                            }
                            // 第二个Offer的进度 = (elapsedTime - SHORT_TIMEOUT_MS) / SHORT_TIMEOUT_MS * 100
                            long secondOfferElapsed = elapsedTime - AdConstants.SHORT_TIMEOUT_MS;
                            // For example, elapsed of 1.5×SHORT_TIMEOUT_MS gives
                            // secondOfferElapsed of 0.5×SHORT_TIMEOUT_MS, so progress is 50.
                            int progress = (int) (secondOfferElapsed * 100 / AdConstants.SHORT_TIMEOUT_MS);
                            if (progressBarRight != null) {
                                progressBarRight.setProgress(Math.min(progress, 100));
                            }
                            // 检查是否播放完成
                            if (secondOfferElapsed >= AdConstants.SHORT_TIMEOUT_MS) {
                                // Playback ends at 2×SHORT_TIMEOUT_MS from firstOfferStartTime.
                                onAllOffersFinished();
                            }
                        }

                        // 继续更新
                        if (handler != null && playState != 12 && playState != 13) {
                            // The task reposts itself every 100 ms. onAllOffersFinished sets state
                            // 12 during this run, so the chain stops without a further post.
                            handler.postDelayed(this, 100); // 每100ms更新一次
                        }
                    } catch (Throwable t) {
                        ErrorLogger.log(TAG + "进度条更新异常: ", t);
                    }
                }
            };

            // The first update runs at the next main-loop turn, without the 100 ms delay.
            handler.post(progressUpdateTask);
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "启动进度条更新异常: ", t);
        }
    }

    /**
     * 停止进度条更新任务
     * 在 Activity 销毁时必须调用，避免内存泄漏
     */
    private void stopProgressUpdate() {
        try {
            // Removes any pending run and forgets the task. Once onActivityDestroy has cleared the
            // handler, this does nothing.
            if (handler != null && progressUpdateTask != null) {
                handler.removeCallbacks(progressUpdateTask);
                progressUpdateTask = null;
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "停止进度条更新异常: ", t);
        }
    }

    /**
     * 切换到第二个Offer
     * 加载第二个 Offer 的 HTML
     */
    private void switchToSecondOffer() {
        try {
            // 检查是否有第二个Offer
            if (currentOfferIndex == 0) {
                if (webViewTextLists != null && webViewTextLists.size() >= 2) {
                    String secondHtmlContent = webViewTextLists.get(1);
                    // An empty second HTML returns before currentOfferIndex changes.
                    if (TextUtils.isEmpty(secondHtmlContent)) {
                        Logger2.error(TAG + "第二个 Offer 的 HTML 内容为空");
                        return;
                    }
                    Logger2.info(TAG + "切换到第二个 Offer");

                    // 切换到第二个Offer的链路
                    if (adChainMetrics != null) {
                        if (adLists != null && adLists.size() > 1) {
                            AdData.BidResponse.SeatBid.Bid secondAd = adLists.get(1);
                            // The metrics click area is moved to the second bid before the index
                            // changes.
                            adChainMetrics.updateClickHitArea(secondAd);
                        }
                    }

                    // 切换到第二个 Offer
                    currentOfferIndex = 1;
                    // 重置第二个 Offer 的 click 状态（一次性标识）
                    if (clickMap != null && !TextUtils.isEmpty(responseId)) {
                        // Reopens the one-shot click flag, so the first tap on the second offer
                        // fires onAdClick again.
                        clickMap.put(responseId, false);
                    }
                    // 第一个进度条直接设置为100%
                    if (progressBarLeft != null) {
                        progressBarLeft.setProgress(100);
                    }
                    // 加载第二个 Offer 的页面
                    if (mWebView != null) {
                        // 重置 pageFinishedReported 标志，确保第二个 offer 可以上报
                        pageFinishedReported = false;
                        // Loading into the same WebView triggers onPageFinished again. That sends
                        // the second offer's impression URLs and calls startTimer once more.
                        mWebView.loadDataWithBaseURL("", secondHtmlContent, "text/html", "UTF-8", "");
                    }
                } else {
                    Logger2.error(TAG + "第二个 Offer 的 HTML 内容不存在");
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "切换到第二个 Offer 异常: ", t);
        }
    }

    /**
     * 所有Offer播放完成
     * 停止计时并回调播放结束
     */
    private void onAllOffersFinished() {
        try {
            Logger2.info(TAG + "所有 Offer 播放完成");
            // Setting state 12 first stops the progress chain from reposting and makes the
            // watchdog finish check a no-op.
            playState = 12;

            // 完成第二个进度条
            if (progressBarRight != null) {
                progressBarRight.setProgress(100);
            }

            // 停止进度条更新
            stopProgressUpdate();
            // This mirrors the end steps of CountDownTimerWrapper.onFinish; whichever path runs
            // first clears myTimer and the progress task.
            stopCountDown();
            // 隐藏倒计时文本
            ViewUtils.hide(countDownTime);

            if (callbacks != null) {
                // The host is told the time is over before the listeners get onAdVideoEnd.
                callbacks.onTimeOver(); // 更新UI
            }

            // 广播播放完成
            if (adListener != null) {
                try {
                    adListener.onAdVideoEnd();
                } catch (Throwable t) {
                    Logger2.error(TAG + "onAdVideoEnd 回调异常: " + t);
                }
            }
            if (interactionAdListener != null) {
                try {
                    interactionAdListener.onAdVideoEnd();
                } catch (Throwable t) {
                    Logger2.error(TAG + "interactionAdListener.onAdVideoEnd 回调异常: " + t);
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "所有 Offer 播放完成处理异常: ", t);
            // 即使出现异常，也要尝试广播播放结束，避免开发者无法收到回调
            if (adListener != null) {
                try {
                    adListener.onAdVideoEnd();
                } catch (Throwable t2) {
                    ErrorLogger.log(TAG + "异常情况下 onAdVideoEnd 回调异常: ", t2);
                }
            }
            if (interactionAdListener != null) {
                try {
                    interactionAdListener.onAdVideoEnd();
                } catch (Throwable t2) {
                    ErrorLogger.log(TAG + "异常情况下 interactionAdListener.onAdVideoEnd 回调异常: ", t2);
                }
            }
        }
    }

    /**
     * 提交 OM-SDK 展示事件
     */
    private void reportOmSdk() {
        // 防止重复上报 OM-SDK
        if (!isOmSdkReported && omSession == null && mWebView != null) {
            // Only one session is ever created per handler. The check requires that no session
            // exists and no report was made, and the session is always bound to the first bid,
            // whichever offer is showing.
            try {
                AdData.BidResponse.SeatBid.Bid ad = null;
                if (adLists != null && !adLists.isEmpty()) {
                    ad = adLists.get(0);
                }
                // When this returns null, the flag stays false, so the next page finish tries
                // again.
                omSession = OMSDKManager.createSessionForBid(context, mWebView, ad, TAG);
                if (omSession != null) {
                    // 标记OM-SDK已上报
                    isOmSdkReported = true;

                    if (countDownTime != null) {
                        // The countdown text is registered with purpose CLOSE_AD, so Open
                        // Measurement does not count it as covering the ad.
                        omSession.addFriendlyObstruction(
                                countDownTime,
                                FriendlyObstructionPurpose.CLOSE_AD,
                                "RewardSkipButton"
                        );
                    }
                    // Loaded is always reported once a session exists, but an impression only when
                    // the session is created during the first offer.
                    omSession.reportLoaded();
                    // 仅在第一个 Offer 时触发 impression
                    if (currentOfferIndex == 0) {
                        omSession.reportImpression();
                    }
                }
            } catch (Exception e) {
                // Only Exception is caught here, and it is logged at debug level only.
                Logger2.debug(TAG + "reportOmSdk 异常 " + e.getMessage());
            }
        } else if (isOmSdkReported) {
            Logger2.debug(TAG + "OM-SDK 已上报，跳过重复上报");
        }
    }

    //endregion
}
