/*
 * Shows a rewarded ad whose creatives are HTML image pages in a WebView, and turns taps and
 * lifecycle events into reward, close and error callbacks. Before launch, the caller stores bids,
 * HTML texts, price, placement and listener in static fields through setAdArgs. onCreate looks up
 * metrics by the request-id extra, checks the data, then runs initView, initData and initEvent in
 * that order. initData picks single or multi mode from the bid count and builds the matching
 * creative handler, and the activity forwards close taps, WebView taps, pause, resume and destroy
 * to it. Every failure goes through playError, which reports once and finishes.
 */
package com.alsatro.sdk.ads.adtype.reward.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.adload.EridDisclaimer;
import com.alsatro.sdk.adload.WebViewSafeUtil;
import com.alsatro.sdk.util.ImageLoader;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.ads.holder.AdBundle;
import com.alsatro.sdk.ads.holder.WeakHandleCache;
import com.alsatro.sdk.omid.OMSDKManager;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.ui.creative.image.ImgCreativeHandlerCallback;
import com.alsatro.sdk.ads.ui.creative.image.MultiImgCreativeHandler;
import com.alsatro.sdk.ads.ui.creative.image.SingleImgCreativeHandler;
import com.alsatro.sdk.common.base.BaseActivity;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.common.proto.AdData.BidResponse.SeatBid.Bid;

import java.util.List;

public class RewardImgPlayActivity extends BaseActivity {
    /**
     * Prefixes every log line and the error message passed to AdError, so entries from this screen
     * can be told apart.
     */
    public final String logPrefix = "激励视频->图片播放器->";
    
    // 静态数据字段
    public static List<String> webTextLists;// HTML创意内容
    /**
     * These statics are shared by every instance, so the last setAdArgs call wins, and it must
     * come before the activity starts.
     */
    public static List<Bid> adBids;// 广告Bid
    /**
     * Only the single-offer handler receives the price; the multi-offer handler is never given it.
     */
    public static double price;
    public static String placement = "";
    public static BXTemplateAd.RewardAdListener rewardListener;
    /**
     * Holds the listener this instance started with, so onDestroy clears the static listener only
     * if no later setAdArgs call has replaced it.
     */
    private BXTemplateAd.RewardAdListener ownListener;

    /**
     * Intent extra key whose value is looked up in WeakHandleCache to get the AdBundle carrying
     * metrics for this request.
     */
    public static final String REQUEST_ID_EXTRA = "extra_reward_img_request_id";

    // 核心 Handler
    public boolean isMultiMode = false;// 是否多 Offer 模式（true=多Offer, false=单Offer）
    /**
     * Which handler is consulted depends on isMultiMode; the other one stays null.
     */
    public SingleImgCreativeHandler singleHandler;// 单 Offer Handler（仅当 isMultiMode=false 时使用）
    public MultiImgCreativeHandler multiHandler;// 多 Offer Handler（仅当 isMultiMode=true 时使用）

    // 指标和元数据
    public AdChainMetrics adMetrics;
    /**
     * Filled from AdBundle.context and passed to the handler together with adMetrics; both stay
     * null if the lookup fails.
     */
    public ResourceMetrics adChain;
    /**
     * Makes reportAdViewAppear one-shot; onDestroy resets it.
     */
    public boolean appearReported;
    /**
     * This makes playError one-shot: after the first call, later errors are neither reported nor
     * passed to the listener.
     */
    public volatile boolean errorReported = false;

    // UI 组件
    public View rootView;
    public WebView webView;
    public TextView logoText;
    public TextView timeText;
    public ImageView closeButton;
    public LinearLayout progressContainer;
    public ProgressBar progressBar1;
    public ProgressBar progressBar2;
    public LinearLayout loadingParent;

    // 辅助组件
    public EridDisclaimer adViewHelper;

    /**
     * 设置广告参数（公共 API）
     */
    public static void setAdArgs(List<String> webTexts, List<Bid> bids, double priceValue,
                                 String placementValue, BXTemplateAd.RewardAdListener listener) {
        webTextLists = webTexts;
        adBids = bids;
        price = priceValue;
        placement = placementValue;
        rewardListener = listener;
    }
    
    /**
     * 获取奖励监听器（公共 API）
     */
    public static BXTemplateAd.RewardAdListener getRewardListener() {
        return rewardListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is captured before any step that can fail, so onDestroy can always compare
        // against it.
        ownListener = rewardListener;
        // 从 LaunchIntent 获取元数据
        try {
            // Any failure in the lookup is swallowed and leaves adMetrics and adChain null; the
            // activity's own metrics calls all check for null.
            String requestId = getIntent() != null ? getIntent().getStringExtra(REQUEST_ID_EXTRA) : null;
            AdBundle bundle = (AdBundle) WeakHandleCache.retrieve(requestId);
            if (bundle != null) {
                adMetrics = bundle.reporter;
                adChain = bundle.context;
            }
        } catch (Throwable ignored) {
        }

        // 数据验证
        if (adBids == null || webTextLists == null) {
            // Only null lists are rejected here. Empty lists pass and are caught later in
            // initOfferHandler or the start methods.
            playError("视频播放失败,资源为空 ");
            return;
        }

        // 初始化
        initView();    // 1. 初始化视图
        // The order matters: initData hands the views found in initView to the handlers, and
        // initEvent binds listeners on those views. If initView failed, the null views throw in
        // the later steps, and their playError calls return at once because an error was already
        // reported.
        initData();    // 2. 初始化数据
        initEvent();   // 3. 初始化事件监听
    }

    /**
     * 初始化数据并启动 Handler
     */
    public final void initData() {
        // Two or more bids select multi mode. For example, 3 bids give multi and 1 bid gives
        // single; an empty list also gives single and then fails in initOfferHandler.
        try {
            // 判断 Offer 模式
            isMultiMode = adBids != null && adBids.size() >= 2;

            // 初始化辅助组件
            Bid firstBid = (adBids != null && !adBids.isEmpty()) ? adBids.get(0) : null;
            // The disclaimer helper always uses the first bid, even in multi mode, and gets null
            // when there are no bids.
            adViewHelper = new EridDisclaimer(this, rootView, firstBid, logPrefix, null);

            // 启动 OfferHandler
            initOfferHandler();

        } catch (Throwable e) {
            playError("initData()方法初始化异常 : " + e);
        }
    }

    /**
     * 初始化事件监听器
     */
    public final void initEvent() {
        try {
            // 1. 关闭按钮点击监听
            closeButton.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    try {
                        // 委托给 Handler 处理
                        boolean handled = false;
                        // Multi mode asks multiHandler, and any other case falls back to
                        // singleHandler, so a handler can take over the close, for example to move
                        // to the next offer.
                        if (isMultiOffer() && multiHandler != null) {
                            handled = multiHandler.onCloseClick();
                        } else if (singleHandler != null) {
                            handled = singleHandler.onCloseClick();
                        }
                        
                        // 如果 Handler 拦截了关闭，直接返回
                        if (handled) {
                            return;
                        }
                        
                        // Activity 层面的关闭处理
                        if (adMetrics != null) adMetrics.onAdClose(0L);
                        // The reward is always granted as true, with an empty Bundle, before
                        // onAdClose. Each callback has its own try, so a throwing onRewardArrived
                        // still lets onAdClose run and the activity finish.
                        if (rewardListener != null) {
                            try {
                                rewardListener.onRewardArrived(true, new Bundle());
                            } catch (Throwable ex) {
                                Logger2.error(logPrefix + "onRewardArrived 回调异常: " + ex);
                            }
                            try {
                                rewardListener.onAdClose();
                            } catch (Throwable ex) {
                                Logger2.error(logPrefix + "onAdClose 回调异常: " + ex);
                            }
                        }
                        finishActivityOrSchedule();
                    } catch (Throwable e) {
                        ErrorLogger.log(logPrefix + "关闭按钮点击异常: ", e);
                    }
                }
            });

            // 2. WebView 触摸事件监听（区分单/多模式）
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // Only ACTION_UP counts as a click, so one tap gives one handler call
                        // however many move events come before it.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // 多 Offer：委托给 Handler 处理点击
                            if (isMultiOffer() && multiHandler != null) {
                                multiHandler.onWebViewClick();
                                // Returning here stops the single handler from also being called
                                // in multi mode. Returning false lets the WebView still handle the
                                // touch itself.
                                return false;
                            }
                            // 单 Offer：委托给 Handler 处理点击
                            if (singleHandler != null) {
                                singleHandler.onWebViewClick();
                            }
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(logPrefix + "WebView 触摸事件异常: ", e);
                    }
                    return false;
                }
            });

            // 3. Logo 点击监听
            AdClickHandler.bindLogoClick(mContext, logoText, logPrefix, null);

        } catch (Throwable e) {
            playError("initEvent()异常 : " + e);
        }
    }

    /**
     * 根据模式创建对应的 Handler
     */
    public final void initOfferHandler() {
        try {
            // Skips a second setup for the current mode. starMultiHandler separately destroys any
            // old multi handler it finds.
            if ((isMultiMode && multiHandler != null) || (!isMultiMode && singleHandler != null)) {
                Logger2.warn(logPrefix + "OfferHandler 已初始化，跳过重复初始化");
                return;
            }
            // Both lists must be non-empty. Otherwise the error message names the bid list first
            // when both are empty.
            if (adBids != null && !adBids.isEmpty() && webTextLists != null && !webTextLists.isEmpty()) {
                // 创建回调接口
                ImgCreativeHandlerCallback callback = new ImgCreativeHandlerCallback() {
                    @Override
                    public void onTimeOver() {
                        // 显示关闭按钮
                        if (getCloseButton() != null) {
                            // The close button appears when the handler reports that its time is
                            // over.
                            ViewUtils.show(closeButton);
                        }
                    }

                    @Override
                    public void finishActivity() {
                        // Handler-driven finishes use the same guarded path as close and error, so
                        // finish is never called twice.
                        finishActivityOrSchedule();
                    }
                };

                if (isMultiMode) {
                    starMultiHandler(callback);
                } else {
                    startSingleHandler(callback);
                }
                return;
            }
            // An empty bid list produces the first message, and only a non-empty bid list with
            // empty or null texts produces the second.
            playError(adBids == null || adBids.isEmpty()
                    ? "adLists 为空，无法初始化 Handler"
                    : "webViewTextLists 为空，无法初始化 Handler");
        } catch (Throwable e) {
            playError("初始化 OfferHandler 异常: " + e);
        }
    }

    public final void initView() {
        try {
            // 1. 加载布局
            rootView = LayoutInflater.from(this).inflate(R.layout.bx_ads_reward_img, null);
            // The layout is inflated without a parent and becomes the whole content view, so the
            // findViewById lookups below depend on it.
            setContentView(rootView);

            // 2. 设置视图树观察者
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (getRootView() != null) {
                            // Runs on the first global layout only. The listener is removed even
                            // when reportAdViewAppear declines to report because the view is not
                            // yet visible, so this is the single impression attempt from layout.
                            reportAdViewAppear(rootView);
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(logPrefix + "全局布局监听异常: ", e);
                        if (getRootView() != null) {
                            // On an exception the listener is still removed, so a failing check
                            // does not repeat on every layout pass.
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });

            // 3. 获取视图引用
            timeText = findViewById(R.id.bx_ads_reward_img_time);
            closeButton = findViewById(R.id.bx_ads_reward_img_close);
            webView = findViewById(R.id.bx_ads_reward_img_web);
            logoText = findViewById(R.id.bx_ads_reward_img_logo);
            progressContainer = findViewById(R.id.bx_ads_offer_progress_container);
            progressBar1 = findViewById(R.id.bx_ads_offer1_progress);
            progressBar2 = findViewById(R.id.bx_ads_offer2_progress);
            loadingParent = findViewById(R.id.bx_ads_reward_img_loading_parent);

            // 4. 初始化 loading
            ViewUtils.show(loadingParent);
            ImageView loadingImg = findViewById(R.id.bx_ads_reward_img_loading);
            // The loading view is shown right away; the handlers receive loadingParent through
            // setViews and control it from there.
            ImageLoader.showLoading(this, loadingImg);

        } catch (Throwable e) {
            playError("initView()方法初始化异常 : " + e);
        }
    }

    /**
     * 判断是否多Offer模式
     */
    private boolean isMultiOffer() {
        return isMultiMode;
    }

    /**
     * 启动多Offer模式
     */
    public final void starMultiHandler(ImgCreativeHandlerCallback callback) {
        try {
            // The lists are checked again because this public method can be called without going
            // through initOfferHandler.
            if (webTextLists == null || webTextLists.isEmpty()) {
                playError("webViewTextLists 为空，无法创建 MultiImgOfferHandler");
                return;
            }
            if (adBids == null || adBids.isEmpty()) {
                playError("adLists 为空，无法创建 MultiImgOfferHandler");
                return;
            }

            // 清理旧的 Handler
            if (multiHandler != null) {
                // Any existing multi handler is destroyed before it is replaced, so two handlers
                // never drive the same WebView.
                multiHandler.onActivityDestroy();
                multiHandler = null;
            }

            // 创建 MultiImgCreativeHandler
            multiHandler = new MultiImgCreativeHandler(mContext, this, callback);
            
            // 设置 WebView
            multiHandler.setWebView(webView);
            
            // 设置视图
            multiHandler.setViews(timeText, loadingParent, progressContainer, progressBar1, progressBar2);
            
            // 设置广告数据、监听器和度量数据
            multiHandler.setAdData(webTextLists, adBids, placement);
            multiHandler.setListener(rewardListener);
            multiHandler.setMetricsAdChain(adMetrics, adChain);

            // Setup runs in a fixed order: WebView, views, ad data, listener, metrics.
            // onWebViewReady is called last, once the handler is fully configured.
            Logger2.info(logPrefix + "创建 MultiImgOfferHandler");

            // 通知 Handler WebView 准备就绪
            multiHandler.onWebViewReady();

        } catch (Throwable e) {
            Logger2.error(logPrefix + "创建 MultiImgOfferHandler 异常: " + e);
            playError("创建 MultiImgOfferHandler 异常: " + e);
        }
    }

    public final void startSingleHandler(ImgCreativeHandlerCallback callback) {
        try {
            // Single mode uses only the first HTML text and the first bid. A missing text becomes
            // an empty string, which fails the isEmpty check below.
            String htmlText = (webTextLists != null && !webTextLists.isEmpty()) ? webTextLists.get(0) : "";
            Bid bid = (adBids != null && !adBids.isEmpty()) ? adBids.get(0) : null;
            
            if (TextUtils.isEmpty(htmlText) || bid == null) {
                playError("单 Offer 数据为空");
                return;
            }

            // 创建 SingleImgCreativeHandler
            singleHandler = new SingleImgCreativeHandler(mContext, this, callback);
            
            // 设置 WebView
            singleHandler.setWebView(webView);
            
            // 设置视图
            singleHandler.setViews(timeText, loadingParent);
            
            // 设置广告数据、placement、price
            singleHandler.setAdData(htmlText, bid, placement, price);
            
            // 设置监听器和度量数据
            singleHandler.setListener(rewardListener);
            // The metrics may be null if the cache lookup in onCreate failed.
            singleHandler.setMetricsAdChain(adMetrics, adChain);

            Logger2.info(logPrefix + "创建 SingleImgOfferHandler");

            // 通知 Handler WebView 准备就绪
            singleHandler.onWebViewReady();

        } catch (Throwable e) {
            Logger2.error(logPrefix + "创建 SingleImgOfferHandler 异常: " + e);
            playError("创建 SingleImgOfferHandler 异常: " + e);
        }
    }

    /**
     * 播放错误处理
     */
    public final void playError(String msg) {
        try {
            // errorReported is volatile and set before any reporting, so errors after the first,
            // even from another thread, are dropped.
            if (errorReported) {
                return;
            }
            errorReported = true;
            Logger2.error(logPrefix + msg);
            
            // 上报错误
            if (adMetrics != null) {
                // Every reported error uses the AD_SHOW_FAILED code, with the message attached.
                AdError adError = AdError.create(BxErrorCode.AD_SHOW_FAILED, logPrefix + msg);
                adMetrics.onShowFail(adError);
            }
            
            // 回调错误监听器
            if (rewardListener != null) {
                try {
                    rewardListener.onVideoError();
                } catch (Throwable ex) {
                    Logger2.error(logPrefix + "onVideoError 回调异常: " + ex);
                }
            }
            
            finishActivityOrSchedule();
        } catch (Throwable e) {
            // If reporting itself throws, the fallback still notifies the listener and finishes.
            // errorReported is already true, so later calls stay blocked.
            Logger2.error(logPrefix + "playError()出现异常: " + e + " ,msg: " + msg);
            if (rewardListener != null) {
                try {
                    rewardListener.onVideoError();
                } catch (Throwable ex) {
                    ErrorLogger.log(logPrefix + "异常情况下 onVideoError 回调异常: ", ex);
                }
            }
            if (!isFinishing()) {
                finish();
            }
        }
    }

    public final void finishActivityOrSchedule() {
        // The isFinishing check makes repeated calls from close, error and handler callbacks
        // harmless.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Swallowing the back key on ACTION_DOWN means the close button is the only way the
            // user can leave; other keys pass through.
            return true;// 返回true空处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 上报广告位展示
     */
    public final void reportAdViewAppear(View view) {
        try {
            // An impression needs metrics, a shown view, and at least part of the view on screen
            // as reported by getGlobalVisibleRect; it fires at most once until onDestroy.
            if (!appearReported && adMetrics != null && view != null && view.isShown()) {
                Rect rect = new Rect();
                if (view.getGlobalVisibleRect(rect)) {
                    appearReported = true;
                    adMetrics.onAdViewAppear();
                }
            }
        } catch (Throwable e) {
            Logger2.error(logPrefix + "reportAdViewAppear 异常: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // 委托 Handler 清理资源
            if (isMultiMode && multiHandler != null) {
                // Handler cleanup follows the same mode choice as the close and touch paths.
                multiHandler.onActivityDestroy();
            } else if (singleHandler != null) {
                singleHandler.onActivityDestroy();
            }

            appearReported = false;

            // 销毁 OMSDK Session
            OmidAdSessionWrapper session = null;
            // The OM session is read from the handler after its onActivityDestroy and then
            // destroyed here.
            if (isMultiMode && multiHandler != null) {
                session = multiHandler.getOmSession();
            } else if (singleHandler != null) {
                session = singleHandler.getOmSession();
            }
            if (session != null) {
                OMSDKManager.destroySession(session);
            }

            // 清理辅助组件
            if (adViewHelper != null) {
                adViewHelper.dismiss();
                adViewHelper = null;
            }

            // 清理 WebView
            if (rewardListener == ownListener) {
                // The static listener is cleared only if it is still the one this instance
                // captured, so a newer launch's listener survives this destroy.
                rewardListener = null;
            }
            if (webView != null) {
                WebView current = webView;
                // The field is cleared before the scheduled destroy, so later code in this
                // activity cannot reach the WebView being torn down.
                webView = null;
                // 使用了 OMID 框架时延迟销毁
                Bid bid0 = (adBids != null && !adBids.isEmpty()) ? adBids.get(0) : null;
                // The first bid decides the delay: if its API list contains OMID_1 the WebView is
                // destroyed after 2000 ms, otherwise it is destroyed with a delay of 0.
                boolean usesOmid = bid0 != null && bid0.getApiValueList().contains(AdData.APIFramework.OMID_1.getNumber());
                int delay = usesOmid ? 2000 : 0;
                WebViewSafeUtil.destroyWebViewDelayed(current, PlatformSdk.MainHandlerProvider.getMainHandler(), delay, null);
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "页面关闭触发onDestroy()出现异常: ", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused before the active handler, and onResume resumes it before the
        // handler; a null webView goes to WebViewSafeUtil unchanged.
        WebViewSafeUtil.pauseWebView(webView);
        if (isMultiMode && multiHandler != null) {
            multiHandler.onActivityPause();
        } else if (singleHandler != null) {
            singleHandler.onActivityPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebViewSafeUtil.resumeWebView(webView);
        if (isMultiMode && multiHandler != null) {
            multiHandler.onActivityResume();
        } else if (singleHandler != null) {
            singleHandler.onActivityResume();
        }
    }

    /**
     * 获取 RootView
     */
    private View getRootView() {
        return rootView;
    }

    /**
     * 获取关闭按钮
     */
    private ImageView getCloseButton() {
        return closeButton;
    }

}
