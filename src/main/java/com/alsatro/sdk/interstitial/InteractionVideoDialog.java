/*
 * Shows an interstitial video ad full screen in a dialog, driving one shared layout through either
 * a MultiCreativeHandler or a SingleCreativeHandler, picked by whether the parsed material is
 * multi. onCreate checks the VAST inline and bid lists, then runs initViews, initData, initOmSdk,
 * initCreativeHandler and initEvents in that order, because each step reads fields the one before
 * set: views, multiMaterial, omSdkSession, then the handlers. The handler calls back through
 * CreativeHandlerCallback to toggle skip, close and CTA banner views, while close, skip, cover and
 * video taps go back into the active handler. Host pause/resume, surface availability and
 * click-redirect pauses via HostStopListener are forwarded the same way. Errors pass through
 * onPlayError once, and dismiss releases the player, OMSDK session, banner, pending close reveal
 * and cache entry.
 */
package com.alsatro.sdk.interstitial;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsatro.sdk.closebutton.CloseButtonController;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.ui.creative.video.CreativeHandler;
import com.alsatro.sdk.ads.ui.creative.video.CreativeHandlerCallback;
import com.alsatro.sdk.ads.ui.creative.video.MultiCreativeHandler;
import com.alsatro.sdk.ads.ui.creative.video.SingleCreativeHandler;
import com.alsatro.sdk.ads.utils.MultiCreativeHelper;
import com.alsatro.sdk.adload.AdCacheManager;
import com.alsatro.sdk.adload.EridDisclaimer;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.error.ErrorFormatter;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.base.BaseDialog;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.cta.ClickBannerData;
import com.alsatro.sdk.cta.CtaBannerBuilder;
import com.alsatro.sdk.cta.CtaBannerController;
import com.alsatro.sdk.cta.Dismissible;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.omid.OMSDKManager;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.alsatro.sdk.callback.AdClickCallback;

import java.util.List;

/**
 * 插屏视频广告对话框
 *
 * <p>多素材和单素材使用同一套 View 容器：
 * <ul>
 *   <li>视频播放 View：bx_ads_reward_video_view</li>
 *   <li>封面图片 View：bx_ads_reward_video_cover</li>
 *   <li>剩余时间 View：bx_ads_reward_video_time</li>
 *   <li>静音 View：bx_ads_reward_video_sound_switch</li>
 *   <li>Loading View：bx_ads_reward_video_loading_parent</li>
 *   <li>Offer进度条容器：bx_ads_offer_progress_container（多素材时显示）</li>
 *   <li>Offer1进度条：bx_ads_offer1_progress</li>
 *   <li>Offer2进度条：bx_ads_offer2_progress</li>
 * </ul>
 */
public class InteractionVideoDialog extends BaseDialog implements TextureView.SurfaceTextureListener {

    /**
     * Set by reportViewAppear once onAdViewAppear has been sent; dismiss resets it to false.
     */
    public boolean appearReported;

    /**
     * May be null, in which case the close, skip, show-fail and view-appear reports are all
     * skipped.
     */
    public AdChainMetrics adChainMetrics;

    /**
     * The handler receives this object when it is built in onCreate, so set it before the dialog
     * is created for the handler to report through it; the CTA banner reads the field later, at
     * playback start.
     */
    @Override
    public void setAdChainMetrics(AdChainMetrics adChainMetrics) {
        this.adChainMetrics = adChainMetrics;
    }

    /**
     * 是否已上报错误
     */
    public volatile boolean errorReported = false;

    /**
     * 主线程 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Handed to the active handler as its end card container.
     */
    public FrameLayout endCardLayout;

    /**
     * 宿主 Activity
     */
    public Activity hostActivity;

    /**
     * 父布局
     */
    public LinearLayout parentLayout;

    /**
     * Inflated content view; its first global layout triggers the view-appear check.
     */
    public View rootView;

    /**
     * logo文本
     */
    public TextView logoText;

    /**
     * 时间倒计时
     */
    public TextView timeText;

    /**
     * 跳过文本
     */
    public TextView skipText;

    /**
     * 跳过按钮容器、倒计时容器
     */

    public FrameLayout skipLayout, countDownLayout;

    /**
     * 关闭按钮
     */
    public ImageView closeButton;

    /**
     * 静音
     */
    public CheckBox soundSwitch;

    /**
     * 视频渲染View
     */
    public TextureView videoTexture;

    /**
     * 视频原始封面图片
     */
    public ImageView coverImage;

    /**
     * 跳过、关闭点击热区
     */
    public View skipTouchLayer,closeTouchLayer;

    /**
     * Trigger layers for the expanded hit area; they are shown and hidden together with the
     * matching touch layers.
     */
    public View closeExpandTrigger, skipExpandTrigger;

    /**
     * Built by initSkipController; routes close taps to onMultiClose or onSingleClose and skip
     * taps to the active handler's onSkipClick.
     */
    public CloseButtonController skipController;

    /**
     * 延迟显示关闭按钮的任务
     */
    public Runnable pendingHideTask;

    /**
     * 多素材进度条容器
     */
    public LinearLayout progressContainer;

    /**
     * Loading container and image are only handed to the handler through setVideoView; this class
     * never toggles them itself.
     */
    public LinearLayout loadingLayout;

    public ImageView loadingImage;

    /**
     * Offer1进度条
     */
    public ProgressBar offer1Progress;

    /**
     * Offer2进度条
     */
    public ProgressBar offer2Progress;

    /**
     * 广告位ID
     *
     */
    public String adUnitId = "";

    // 点击热区配置
    public static final int DEFAULT_HIT_AREA_DP = 100;
    /**
     * Clamp bounds for getCloseHitArea: a configured 350 becomes 300 and -5 becomes 0.
     */
    public static final int MIN_HIT_AREA_DP = 0;
    public static final int MAX_HIT_AREA_DP = 300;

    /**
     * 基础价格
     */
    public double floorPrice;


    /**
     * 是否是多素材广告
     */
    public boolean isMulti = false;

    /**
     * 多素材广告
     */
    public List<VAST.Ad.InLine> multiInLineList;

    /**
     * 多Bid列表
     */
    public List<AdData.BidResponse.SeatBid.Bid> multiBidList;

    /**
     * 多素材创意处理器
     */
    public MultiCreativeHandler multiHandler;

    /**
     * Active handler when isMulti is false; every dispatch tests isMulti first, so events reach
     * only one of the two handlers.
     */
    public SingleCreativeHandler singleHandler;

    /**
     * 素材数据
     */
    public MultiCreativeMaterial multiMaterial;

    /**
     * 广告监听
     */
    public BXTemplateAd.InteractionAdListener adListener;

    /**
     * Receives RESOURCE_RENDER_FAILED from onPlayError and is also handed to the handler when it
     * is built, so it must be set before onCreate to reach the handler.
     */
    public ResourceMetrics errorCallback;

    /**
     * Prefix for log lines here, also passed to the collaborators built in this class.
     */
    public final String logPrefix = "插屏视频->";

    /**
     * Built in initData from the first ad with rootView and adClickCallback; dismissed and cleared
     * in dismiss.
     */
    public EridDisclaimer materialPlayer;

    /**
     * Null when createSessionForMaterial yields no session; every use checks for null, and dismiss
     * destroys and clears it.
     */
    public OmidAdSessionWrapper omSdkSession;

    /**
     * CTA Banner
     */
    public Dismissible clickBanner;

    /**
     * Parent layout in which the CTA banner is shown when playback starts.
     */
    public FrameLayout stageLayout;

    /**
     * Non-null exactly while registered; registerLifecycle uses it to avoid registering twice.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * One HostStopListener instance is passed to materialPlayer, the logo click binding and the
     * active handler; its onStop pauses playback and waits for window focus to resume.
     */
    public AdClickCallback adClickCallback = new HostStopListener(this);

    /**
     * Read by onVideoPlaybackStarted to pick the bid that matches the playing creative index.
     */
    public List<AdData.BidResponse.SeatBid.Bid> getBidList(){
        return multiBidList;
    }

    /**
     * Reports player state false to the OMSDK session, then dismisses; the finally makes dismiss
     * run even when that report throws.
     */
    private void closePage() {
        try {
            if (omSdkSession != null) {
                omSdkSession.reportPlayerStateChange(false);
            }
        } catch (Throwable ignored){
            Logger2.error(logPrefix + "closePage() 出现异常: " + ignored);
        } finally {
            dismiss();
        }
    }

    /**
     * Only stores the inputs; validation waits for onCreate, which closes with an error if either
     * list is null or empty.
     */
    public InteractionVideoDialog(Activity context,
                                  double floorPrice1,
                                  String adUnitId1,
                                  BXTemplateAd.InteractionAdListener adListener1,
                                  List<VAST.Ad.InLine> multiInLineList1,
                                  List<AdData.BidResponse.SeatBid.Bid> bidList) {
        super(context);
        // Kept both for matching lifecycle events by identity and for passing to the handlers.
        this.hostActivity = context;

        floorPrice = floorPrice1;
        adUnitId = adUnitId1;
        adListener = adListener1;
        multiInLineList = multiInLineList1;
        multiBidList = bidList;
    }

    /**
     * 注册 Activity 级别生命周期监听器（用于支持 OMSDK 前后台状态切换）
     * 宿主 Activity 暂停、恢复时通知当前创意处理器
     */
    public final void registerLifecycle() {
        // A second call while already registered, e.g. onStart after a dialog restart without
        // onStop, is a no-op.
        if (hostActivity == null || lifecycleCallbacks != null) {
            return;
        }
        try {
            android.app.Application application = hostActivity.getApplication();
            if (application != null) {
                // Only resume and pause are acted on, and only for the host activity; callbacks
                // from other activities of the same application are ignored.
                lifecycleCallbacks = new android.app.Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(android.app.Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(android.app.Activity activity) {
                        // Compared by identity, so another instance of the same activity class
                        // does not count.
                        if (activity == hostActivity) {
                            onHostResume();
                        }
                    }

                    @Override
                    public void onActivityPaused(android.app.Activity activity) {
                        if (activity == hostActivity) {
                            onHostPause();
                        }
                    }

                    @Override
                    public void onActivityStopped(android.app.Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(android.app.Activity activity) {
                    }
                };
                // Registered on the Application, so it outlives the dialog until
                // unregisterLifecycle runs from onStop or dismiss.
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                Logger2.info(logPrefix + "已注册宿主 Activity 生命周期，支持 OMSDK 前后台切换");
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "注册 Activity 生命周期异常: ", e);
        }
    }

    /**
     * 注销 Activity 级别生命周期监听器
     */
    public final void unregisterLifecycle() {
        // Nothing to do when no callback is registered, which makes repeated calls from onStop and
        // dismiss harmless.
        if (lifecycleCallbacks == null) {
            return;
        }
        try {
            if (hostActivity != null) {
                android.app.Application application = hostActivity.getApplication();
                if (application != null) {
                    application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            }
            // Cleared after unregistering so a later onStart can register again.
            lifecycleCallbacks = null;
            Logger2.info(logPrefix + "已注销宿主 Activity 生命周期");
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "注销 Activity 生命周期异常: ", e);
            // Also cleared on failure, so the next registerLifecycle is not blocked by a stale
            // reference.
            lifecycleCallbacks = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either list null or empty ends setup here: onPlayError reports and closes the dialog,
        // and no views are inflated.
        if (multiInLineList == null || multiBidList == null
                || multiInLineList.isEmpty() || multiBidList.isEmpty()) {
            onPlayError("视频播放失败,资源为空 : multiInLineList=" + (multiInLineList != null) +
                    ", multiBidList=" + (multiBidList != null));
            return;
        }
        // Order matters: initData needs rootView, initOmSdk needs views and multiMaterial, and the
        // handlers need isMulti and omSdkSession.
        initViews();
        initData();
        initOmSdk();
        initCreativeHandler();
        initEvents();
    }

    public final void initCreativeHandler() {
        try {
            CreativeHandlerCallback callback = new CreativeHandlerCallback() {
                @Override
                public void onEndCardVisible(boolean isFullscreenEndCard) {
                    // Only a fullscreen end card acts here: it hides the countdown, removes the
                    // CTA banner, cancels a pending reveal, hides the skip layers and schedules
                    // the close controls after the configured end-card delay.
                    if (isFullscreenEndCard) {
                        if (timeText != null) {
                            ViewUtils.hide(timeText);
                        }

                        CtaBannerController.dismissQuietly(clickBanner);
                        clickBanner = null;
                        cancelPendingHide();
                        if (skipTouchLayer != null) {
                            ViewUtils.hide(skipTouchLayer);
                        }
                        if (skipExpandTrigger != null) {
                            ViewUtils.hide(skipExpandTrigger);
                        }
                        // Read from the shared ad config on each end-card display; a value of 0 or
                        // less shows the close controls at once.
                        int closeDelay = ConfigRequest.Holder.getInstance().getAdConfig().getEndcardCloseDelayMs();
                        showCloseAfterDelay(closeDelay);
                    }
                }
                @Override
                public void pausePlay() {
                    // Forwards the handler's own pause request to the handler chosen by isMulti.
                    if (isMulti && multiHandler != null) {
                        multiHandler.pausePlay();
                    } else if (singleHandler != null) {
                        singleHandler.pausePlay();
                    }
                }

                @Override
                public void onVideoPlaybackStarted(int mode) {
                    try {
                        if (stageLayout != null && multiMaterial != null) {
                            List<AdData.BidResponse.SeatBid.Bid> bidList = getBidList();
                            AdData.BidResponse.SeatBid.Bid currentBid = null;
                            // mode indexes the bid list; an out-of-range value builds the
                            // banner with a null bid.
                            if (bidList != null && mode >= 0 && mode < bidList.size()) {
                                currentBid = bidList.get(mode);
                            }
                            // mode selects both the creative inside multiMaterial and the matching
                            // bid, e.g. mode 1 with a two-bid list uses bidList.get(1).
                            ClickBannerData cta = CtaBannerBuilder.build(multiMaterial, mode, currentBid);
                            clickBanner = CtaBannerController.showWithSettings(
                                    hostActivity,
                                    stageLayout,
                                    cta,
                                    () -> {
                                        try {
                                            if (isMulti && multiHandler != null) {
                                                multiHandler.onVideoClick();
                                            } else if (singleHandler != null) {
                                                singleHandler.onVideoClick();
                                            }
                                        } catch (Throwable ex) {
                                            ErrorLogger.log(logPrefix + "CTA Banner 点击异常: ", ex);
                                        }
                                    },
                                    omSdkSession,
                                    adChainMetrics);
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(logPrefix + "CTA Banner 展示异常: ", e);
                    }
                }

                @Override
                public void finishActivity() {
                    // Closes the dialog without calling adListener.onAdClose, unlike the
                    // close-button path.
                    dismiss();
                }

                @Override
                public void onTimeOver() {
                    // Delegates to handleTimeOver, which swaps the skip UI for the close controls.
                    handleTimeOver();

                }

                @Override
                public void canSkip() {
                    // Reveals the skip container and its touch layers once the handler allows
                    // skipping; the null checks cover layouts without those layers.
                    try {

                        ViewUtils.show(skipLayout);
                        if (skipTouchLayer != null) {
                            ViewUtils.show(skipTouchLayer);
                        }
                        if (skipExpandTrigger != null) {
                            ViewUtils.show(skipExpandTrigger);
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(logPrefix + "timeOver()异常: ", e);
                    }
                }

                @Override
                public void setVideoCoverClickEvent(ImageView coverImage) {
                    // Lets the handler make its cover image react to taps the same way the video
                    // layer does.
                    bindVideoClick(coverImage);
                }

                // Forwards the handler's resume request to the handler chosen by isMulti.
                @Override
                public void resumePlay() {
                    if (isMulti && multiHandler != null) {
                        multiHandler.resumePlay();
                    } else if (singleHandler != null) {
                        singleHandler.resumePlay();
                    }
                }
            };
            // isMulti was set by initData; when parsing failed it stays false and a single handler
            // is built with a null material.
            if (isMulti) {
                createMultiHandler(callback);
            } else {
                createSingleHandler(callback);
            }

        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "初始化 OfferHandler 异常: ", e);
        }
    }

    /**
     * Removes a queued close-control reveal so it cannot appear later, after dismiss or when a new
     * delay replaces it.
     */
    public final void cancelPendingHide() {
        if (pendingHideTask != null) {
            mainHandler.removeCallbacks(pendingHideTask);
            pendingHideTask = null;
        }
    }

    /**
     * 延迟或立即显示关闭按钮、倒计时容器及关闭热区
     */
    public final void showCloseAfterDelay(long delayMillis) {
        // Any earlier pending reveal is cancelled first, so only the latest requested delay takes
        // effect.
        cancelPendingHide();
        // Despite the names, this runnable shows the countdown container, close button and close
        // hit layers.
        Runnable hideRunnable = () -> {
            if (countDownLayout != null) {
                ViewUtils.show(countDownLayout);
            }
            if (closeButton != null) {
                ViewUtils.show(closeButton);
            }
            if (closeTouchLayer != null) {
                ViewUtils.show(closeTouchLayer);
            }
            if (closeExpandTrigger != null) {
                ViewUtils.show(closeExpandTrigger);
            }
            // Cleared when it runs, so cancelPendingHide no longer has a task to remove.
            pendingHideTask = null;
        };
        // A delay of 0 or less runs synchronously on the caller's thread; handleTimeOver passes 0,
        // while the end-card path passes the configured delay, e.g. 2000 ms posted to the main
        // looper.
        if (delayMillis <= 0) {
            hideRunnable.run();
        } else {
            pendingHideTask = hideRunnable;
            mainHandler.postDelayed(hideRunnable, delayMillis);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Stretches the dialog window to match_parent in both directions to give a full-screen
            // display.
            if (getWindow() != null) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(lp);
            }
            // Lifecycle registration happens on each start and is undone in onStop, so host
            // pause/resume is tracked only while the dialog is started.
            registerLifecycle();
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "设置全屏显示异常: ", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterLifecycle();
    }

    @Override
    public void dismiss() {
        // Player release runs before super.dismiss and the remaining cleanup after it, each in its
        // own try so a failure in one part does not skip the other.
        try {
            unregisterLifecycle();
            if (isMulti && multiHandler != null) {
                multiHandler.onActivityDestroy();
            } else if (singleHandler != null) {
                singleHandler.onActivityDestroy();
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "dismiss 前置释放播放器异常: ", e);
        }
        super.dismiss();
        try {
            // Drops the cached ad for this dialog's unit id.
            if (!TextUtils.isEmpty(adUnitId)) {
                // Skipped when adUnitId is null or empty.
                AdCacheManager.remove(adUnitId);
            }
            // Reset so a later appearance of this dialog could be reported again.
            appearReported = false;
            if (omSdkSession != null) {
                OMSDKManager.destroySession(omSdkSession);
                omSdkSession = null;
            }
            if (materialPlayer != null) {
                materialPlayer.dismiss();
                materialPlayer = null;
            }
            CtaBannerController.dismissQuietly(clickBanner);
            clickBanner = null;
            // Cancels a pending close reveal so it does not run against a dismissed dialog.
            cancelPendingHide();
            // Close and error callbacks are always sent before closePage, while it is still set.
            adListener = null;
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "页面关闭dismiss出现异常: ", e);
        }
    }

    // ==================== 触屏事件处理 ====================

    /**
     * 初始化关闭、跳过控制
     */
    public final void initSkipController() {
        // 创建控制器，设置关闭/跳过热区 + 监听器
         skipController = new CloseButtonController(
                mContext, logPrefix,
                 closeTouchLayer, closeExpandTrigger, skipTouchLayer, skipExpandTrigger,
                countDownLayout, skipLayout,
                new CloseButtonController.CloseListener() {
                    @Override
                    public void onCloseClick(boolean isExpandArea) {
                        // Close taps split by isMulti; each path records the close-tap metric and
                        // may let the handler consume the tap before closing.
                        if (isMulti) {
                            onMultiClose(isExpandArea);
                        } else {
                            onSingleClose(isExpandArea);
                        }
                    }

                    @Override
                    public void onSkipClick() {
                        // Metric is recorded before the handler acts on the skip, while the
                        // handler still reports its pre-skip stage.
                        reportSkipMetricsNow();
                        if (isMulti && multiHandler != null) {
                            multiHandler.onSkipClick();
                        } else if (singleHandler != null) {
                            singleHandler.onSkipClick();
                        }
                    }
                }
        );

        // Hit areas are applied right after init, using sizes read from the first ad's bid ext.
        skipController.init();

        // 根据 multiMaterial 设置热区大小
        updateSkipProgress();
    }

    /**
     * Does nothing before initSkipController has built the controller.
     */
    public final void updateSkipProgress() {
        // closeHitAreaDp  : 普通触摸区域（dp） → 传 false
        // closeHitAreaExpandToDp : 扩大触摸区域（dp） → 传 true
        int normalDp = getCloseHitArea(false);
        int expandDp = getCloseHitArea(true);
        if (skipController != null) {
            skipController.setCloseHitArea(normalDp, expandDp);
        }
    }

    /**
     * Measures parentLayout when it exists, otherwise the texture view; runs after initData
     * because the material it reads is parsed there.
     */
    public final void initOmSdk() {
        View adView = parentLayout != null ? parentLayout : videoTexture;
        omSdkSession = OMSDKManager.createSessionForMaterial(
                mContext,
                adView,
                multiMaterial,
                logPrefix
        );
        // Each obstruction is registered only if its view was found; an exception stops the rest
        // but keeps the session.
        if (omSdkSession != null) {
            try {
                // 将倒计时区域、跳过按钮、时间、logo、静音按钮注册为 OMSDK Friendly Obstruction
                if (countDownLayout != null) {
                    omSdkSession.addFriendlyObstruction(countDownLayout,
                            com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose.CLOSE_AD,
                            "InteractionVideoCloseButton");
                }
                if (skipText != null) {
                    omSdkSession.addFriendlyObstruction(skipText,
                            com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose.CLOSE_AD,
                            "InteractionVideoSkipButton");
                }
                if (timeText != null) {
                    omSdkSession.addFriendlyObstruction(timeText,
                             com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose.VIDEO_CONTROLS,
                             "InteractionVideoCountDown");
                }
                if (logoText != null) {
                    omSdkSession.addFriendlyObstruction(logoText,
                             com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose.OTHER,
                            "InteractionVideoLogo");
                }
                if (soundSwitch != null) {
                    omSdkSession.addFriendlyObstruction(soundSwitch,
                             com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose.VIDEO_CONTROLS,
                             "InteractionVideoSoundSwitch");
                }
            } catch (Exception e) {
                ErrorLogger.logException(e, new StringBuilder(logPrefix + "添加OMSDK 友好View 异常: "));
            }
        }
    }

    /**
     * 计算关闭按钮热区。
     *
     * - 未配置：返回默认 100dp；
     * - 配值 &gt;= MIN 且 &lt;= MAX：按配置值；
     * - 配值超出范围（&lt; MIN 或 &gt; MAX）：裁剪到对应边界。
     *
     * @param isExpand 是否为扩大模式
     */
    public final int getCloseHitArea(boolean isExpand) {
        // Only the first ad's BidExt is read; a missing ext or missing field keeps the default
        // 100. Example: an expand value of 350 returns 300, and a read failure also falls back to
        // 100 before clamping.
        int selected = DEFAULT_HIT_AREA_DP;
        try {
            if (multiMaterial != null && multiMaterial.getFirstAd() != null
                    && multiMaterial.getFirstAd().hasExt()) {
                AdData.BidResponse.SeatBid.Bid.BidExt ext = multiMaterial.getFirstAd().getExt();
                if (isExpand) {
                    if (ext.hasCloseBtnHitAreaExpandToDp()) {
                        selected = ext.getCloseBtnHitAreaExpandToDp();
                    }
                } else {
                    if (ext.hasCloseBtnHitAreaDp()) {
                        selected = ext.getCloseBtnHitAreaDp();
                    }
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "读取关闭按钮热区配置异常: ", e);
        }
        if (selected < MIN_HIT_AREA_DP) return MIN_HIT_AREA_DP;
        if (selected > MAX_HIT_AREA_DP) return MAX_HIT_AREA_DP;
        return selected;
    }

    // ==================== 初始化方法 ====================

    /**
     * 初始化视图
     */
    private void initViews() {
        try {
            // Inflated without a parent, then set as the dialog content so findViewById below
            // resolves against it.
            rootView = LayoutInflater.from(mContext).inflate(R.layout.bx_ads_reward_video, null);
            setContentView(rootView);
            // Tries the view-appear report on the first global layout and removes itself
            // afterwards whether or not it reported, so this check runs once.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (rootView != null) {
                            reportViewAppear(rootView);
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(logPrefix + "全局布局监听异常: ", e);
                        if (rootView != null) {
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });

            // Views the layout lacks come back null; later code null-checks most of them.
            parentLayout = findViewById(R.id.bx_ads_reward_video_parent);
            soundSwitch = findViewById(R.id.bx_ads_reward_video_sound_switch);
            timeText = findViewById(R.id.bx_ads_reward_video_time);
            skipLayout = findViewById(R.id.bx_ads_skip_fl);
            skipText = findViewById(R.id.bx_ads_skip);
            skipTouchLayer = findViewById(R.id.bx_ads_reward_video_skip_touch_layer);
            skipExpandTrigger = findViewById(R.id.bx_ads_reward_video_skip_expand_trigger_layer);

            countDownLayout = findViewById(R.id.bx_ads_count_down_fl);
            closeButton = findViewById(R.id.bx_ads_reward_video_close);
            closeTouchLayer = findViewById(R.id.bx_ads_reward_video_close_touch_layer);
            closeExpandTrigger = findViewById(R.id.bx_ads_reward_video_close_expand_trigger_layer);

            videoTexture = findViewById(R.id.bx_ads_reward_video_view);
            // Surface callbacks go to whichever handler exists when they arrive; one arriving
            // while both are null is not forwarded.
            videoTexture.setSurfaceTextureListener(this);


            coverImage = findViewById(R.id.bx_ads_reward_video_cover);
            logoText = findViewById(R.id.bx_ads_reward_video_logo);
            // 初始化多素材进度条视图
            progressContainer = findViewById(R.id.bx_ads_offer_progress_container);
            offer1Progress = findViewById(R.id.bx_ads_offer1_progress);
            offer2Progress = findViewById(R.id.bx_ads_offer2_progress);

            loadingLayout = findViewById(R.id.bx_ads_reward_video_loading_parent);
            loadingImage = findViewById(R.id.bx_ads_reward_video_loading);
            endCardLayout = findViewById(R.id.bx_ads_reward_endcard_view);
            stageLayout = findViewById(R.id.bx_ads_reward_video_stage);
        } catch (Throwable e) {
            // A failure here goes through onPlayError, which closes the dialog; onCreate still
            // calls the remaining init steps.
            onPlayError(ErrorFormatter.format("initView()方法初始化异常: ", e));
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        try {
            if (multiInLineList == null || multiInLineList.isEmpty()) {
                Logger2.error(logPrefix + "multiInLineList 为空，无法初始化数据");
                return;
            }
            // 解析多素材数据

            multiMaterial = MultiCreativeHelper.parseMultiOfferFromInLineList(mContext, multiInLineList, multiBidList);

            if (multiMaterial != null) {
                // isMulti comes only from the parsed material; it stays false when parsing returns
                // null.
                isMulti = multiMaterial.isMulti();
                // 多素材：显示进度条容器
                if (isMulti && progressContainer != null) {
                    ViewUtils.show(progressContainer);
                }
            } else {
                Logger2.error(logPrefix + "MultiOfferMaterial 解析失败");
            }
            // Built only when a first ad exists, so materialPlayer stays null otherwise.
            if (multiMaterial != null && multiMaterial.getFirstAd() != null) {
                materialPlayer = new EridDisclaimer(mContext, rootView, multiMaterial.getFirstAd(), logPrefix, adClickCallback);
            }
        } catch (Throwable e) {
            onPlayError(ErrorFormatter.format("initData()方法初始化异常 : ", e));
        }
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        try {
            // Sets up the close/skip controller, the video tap on parentLayout and the logo click,
            // which also uses the shared click callback.
            initSkipController();
            bindVideoClick(parentLayout);
            AdClickHandler.bindLogoClick(mContext, logoText, logPrefix, adClickCallback);
        } catch (Throwable e) {
            onPlayError(ErrorFormatter.format("initEvent()异常 : ", e));
        }
    }

    /**
     * adListener, adChainMetrics and errorCallback are passed by their values at this moment;
     * later assignments to the fields do not reach the handler.
     */
    public final void createSingleHandler(CreativeHandlerCallback callback) {
        singleHandler = new SingleCreativeHandler(mContext, hostActivity, callback);
        singleHandler.setVideoView(timeText, soundSwitch, coverImage, videoTexture, loadingLayout, loadingImage);
        singleHandler.setVideoData(multiMaterial);
        singleHandler.setEndCardView(endCardLayout);
        // 从multiMaterial中获取trackingList
        List trackingList = multiMaterial != null ? multiMaterial.getFirstTrackingList() : null;
        // Tracking comes from the first ad only; with null material both the data and the tracking
        // list are null.
        singleHandler.setAdData(trackingList, floorPrice, adUnitId);
        singleHandler.setListener(adListener);
        singleHandler.setMetricsAdChain(adChainMetrics,errorCallback);
        if (omSdkSession != null) {
            singleHandler.setOmSdk(omSdkSession);
        }
        singleHandler.setAdClickCallBack(adClickCallback);
        Logger2.debug(logPrefix + "创建 SingleOfferHandler");
    }

    /**
     * Records the close tap, then lets the handler consume it; a true return ends here, otherwise
     * the listener gets onAdClose and the page closes.
     */
    public final void onSingleClose(boolean isExpandArea) {
        reportCloseTap(isExpandArea);
        if (singleHandler != null) {
            boolean consumed = false;
            try {
                consumed = singleHandler.onCloseClick();
            } catch (Throwable e) {
                ErrorLogger.log(logPrefix + "singleCreativeHandler.onCloseClick 异常: ", e);
            }
            // A handler exception counts as not consumed, so the dialog still closes.
            if (consumed) return;
        }
        if (adListener != null) {
            try {
                adListener.onAdClose();
            } catch (Throwable e) {
                ErrorLogger.log(logPrefix + "onAdClose 回调异常: ", e);
            }
        }
        closePage();
    }

    /**
     * Same flow as onSingleClose, but an exception from the handler's onCloseClick is not caught
     * here.
     */
    public final void onMultiClose(boolean isExpandArea) {
        reportCloseTap(isExpandArea);
        if (multiHandler != null) {
            if (multiHandler.onCloseClick()) {
                return;
            }
        }
        if (adListener != null) {
            try {
                adListener.onAdClose();
            } catch (Throwable e) {
                ErrorLogger.log(logPrefix + "onAdClose 回调异常: ", e);
            }
        }
        closePage();
    }

    /**
     * Without parsed material no multi handler is built, and dispatches then fall back to the
     * single handler check.
     */
    public final void createMultiHandler(CreativeHandlerCallback callback) {
        if (multiMaterial == null) {
            Logger2.error(logPrefix + "multiOfferMaterial 为空，无法创建 MultiOfferHandler");
            return;
        }
        multiHandler = new MultiCreativeHandler(mContext, hostActivity, callback);
        multiHandler.setProgressView(progressContainer, offer1Progress, offer2Progress);
        multiHandler.setVideoView(timeText, soundSwitch, coverImage, videoTexture, loadingLayout, loadingImage);
        multiHandler.setEndCardView(endCardLayout);
        multiHandler.setListener(adListener);
        multiHandler.setMetricsAdChain(adChainMetrics,errorCallback);
        if (omSdkSession != null) {
            multiHandler.setOmSdk(omSdkSession);
        }
        multiHandler.setAdClickCallBack(adClickCallback);
        // Data is set last, after views, listener, metrics, OMSDK and click callback.
        multiHandler.setAdData(adUnitId, multiMaterial);
        Logger2.debug(logPrefix + "创建 MultiOfferHandler");
    }

    /**
     * Skip taps are reported as a non-expanded close only outside the end-card stage, while
     * reportCloseTap reports only inside it, so a tap is counted by at most one of the two.
     */
    public final void reportSkipMetricsNow() {
        try {
            if (adChainMetrics != null) {
                CreativeHandler h = isMulti ? multiHandler : singleHandler;
                if (!isEndCardStage(h)) {
                    adChainMetrics.onAdCloseDetailed(0, false, h);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "reportInteractionSkipAdCloseMetrics 异常: ", e);
        }
    }

    /**
     * isExpandArea tells which hit area was tapped, e.g. true from the expanded trigger layer.
     */
    public final void reportCloseTap(boolean isExpandArea) {
        try {
            if (adChainMetrics != null) {
                CreativeHandler h = isMulti ? multiHandler : singleHandler;
                if (isEndCardStage(h)) {
                    adChainMetrics.onAdCloseDetailed(0, isExpandArea, h);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "reportCloseTapMetrics 异常: ", e);
        }
    }

    /**
     * Any stage string starting with "endcard" counts; a null handler or null stage returns false.
     */
    public static boolean isEndCardStage(CreativeHandler handler) {
        if (handler == null) return false;
        String stage = handler.getCloseStageForMetrics();
        return stage != null && stage.startsWith("endcard");
    }

    /**
     * 宿主 Activity 暂停
     */
    public final void onHostPause() {
        // Called from the lifecycle callback when the host activity pauses; failures are logged so
        // the callback never throws.
        try {
            if (isMulti && multiHandler != null) {
                multiHandler.onActivityPause();
            } else if (singleHandler != null) {
                singleHandler.onActivityPause();
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "onHostActivityPause 异常: ", e);
        }
    }

    /**
     * 宿主 Activity 恢复
     */
    public final void onHostResume() {
        try {
            if (isMulti && multiHandler != null) {
                multiHandler.onActivityResume();
            } else if (singleHandler != null) {
                singleHandler.onActivityResume();
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "onHostActivityResume 异常: ", e);
        }
    }

    /**
     * 重定向暂停播放视频
     */
    public final void pausePlayback() {
        // Called from HostStopListener when a click redirect stops the host; unlike onHostPause it
        // has no try around the handler call.
        if (isMulti && multiHandler != null) {
            multiHandler.pausePlay();
        } else if (singleHandler != null) {
            singleHandler.pausePlay();
        }
    }

    /**
     * Called from WindowFocusListener once the window regains focus after a redirect.
     */
    public final void resumePlayback() {
        if (isMulti && multiHandler != null) {
            multiHandler.resumePlay();
        } else if (singleHandler != null) {
            singleHandler.resumePlay();
        }
    }

    /**
     * 停止倒计时
     */
    public final void stopTimer() {
        try {
            if (isMulti && multiHandler != null) {
                multiHandler.stopCountDown();
            } else if (singleHandler != null) {
                singleHandler.stopCountDown();
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "stopTimer()异常: ", e);
        }
    }

    /**
     * 处理倒计时结束
     */
    public final synchronized void handleTimeOver() {
        try {
            if (timeText != null) {
                ViewUtils.hide(timeText);
                // Shown here only when timeText exists; showCloseAfterDelay below shows it again
                // in any case.
                ViewUtils.show(closeButton);
            }
            ViewUtils.hide(skipLayout);
            if (skipTouchLayer != null) {
                ViewUtils.hide(skipTouchLayer);
            }
            if (skipExpandTrigger != null) {
                ViewUtils.hide(skipExpandTrigger);
            }
            stopTimer();
            showCloseAfterDelay(0);
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "timeOver()异常: ", e);
        }
    }

    /**
     * 绑定视频点击事件
     */
    public final void bindVideoClick(View videoLayout) {
        if (videoLayout == null) {
            return;
        }
        videoLayout.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                try {
                    CreativeHandler h = isMulti ? multiHandler : singleHandler;
                    // A handler reporting its fullscreen layer as not clickable swallows the tap;
                    // with no handler the tap reaches neither branch and does nothing.
                    if (h != null && !h.isFullscreenVideoLayerClickable()) {
                        return;
                    }
                    if (isMulti && multiHandler != null) {
                        multiHandler.onVideoClick();
                    } else if (singleHandler != null) {
                        singleHandler.onVideoClick();
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(logPrefix + "视频点击事件处理异常 : ", e);
                }
            }
        });
    }

    // ==================== 异常报错及上报 ====================

    public void setErrorCallback(ResourceMetrics errorCallback) {
        // Set before onCreate so the handler built there receives it too.
        this.errorCallback = errorCallback;
    }

    /**
     * 播放异常处理：上报错误、通知监听并关闭页面（只处理一次）
     *
     * @param msg 错误信息
     */
    private void onPlayError(String msg) {
        // The volatile flag lets only the first error report, notify and close; later calls return
        // at once.
        try {
            if(errorReported)
                return;
            errorReported = true;
            Logger2.error(logPrefix + msg);
            if (errorCallback != null) {
                // Two reports with different codes: render failure with the bare message, show
                // failure with the prefixed message.
                AdError spotAdError = AdError.create(BxErrorCode.RESOURCE_RENDER_FAILED,msg);
                errorCallback.onRenderFailed(spotAdError);
            }
            if (adChainMetrics != null) {
                AdError adError = AdError.create(BxErrorCode.AD_SHOW_FAILED, logPrefix+msg);
                adChainMetrics.onShowFail(adError);
            }
            if (adListener != null) {
                try {
                    adListener.onVideoError();
                } catch (Throwable e) {
                    Logger2.error(logPrefix + "onVideoError 回调异常: " + e);
                }
            }

            // Closes via closePage so the OMSDK state report happens before dismiss.
            closePage();
        } catch (Throwable e) {
            Logger2.error(logPrefix + "playError()异常: " + e + " ,msg: " + msg );
            // Fallback when reporting itself throws: dismiss directly so the dialog still goes
            // away.
            dismiss();
        }
    }

    // ==================== SurfaceTextureListener 实现 ====================

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Forwarded so the handler can attach its player to the new surface.
        if (isMulti && multiHandler != null) {
            multiHandler.onSurfaceTextureAvailable(surface, width, height);
        } else if (singleHandler != null) {
            singleHandler.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the TextureView that it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Reports only once per display, and only when metrics exist and the view is shown with a
     * visible rectangle on screen.
     */
    private void reportViewAppear(View rv) {
        try {
            if (!appearReported) {
                if(adChainMetrics != null && rv != null && rv.isShown() && rv.getGlobalVisibleRect(new Rect())) {
                    appearReported = true;
                    adChainMetrics.onAdViewAppear();
                }
            }
        } catch (Throwable e) {
            Logger2.error(logPrefix + "reportAdViewAppear 异常: " + e.getMessage());
        }
    }

}
