/*
 * Runs a full-screen rewarded video ad. The VAST inlines and bids come from a cache, keyed by a
 * request id in the launching intent, and are parsed into creative material. That material picks
 * either a single-creative or a multi-creative handler, and the handler runs playback, the
 * countdown, skip and the end card. The static fields set by configure are read in onCreate and
 * during handler creation, so they must hold this ad's values before launch. The activity owns
 * when the close controls appear, forwards lifecycle and surface events to the active handler, and
 * sends every fatal failure through showError.
 */
package com.alsatro.sdk.ads.adtype.reward.ui;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsatro.sdk.player.VideoPlayer;
import com.alsatro.sdk.closebutton.CloseButtonController;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.holder.AdBundle;
import com.alsatro.sdk.ads.holder.WeakHandleCache;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.ui.creative.video.CreativeHandler;
import com.alsatro.sdk.ads.ui.creative.video.CreativeHandlerCallback;
import com.alsatro.sdk.ads.ui.creative.video.MultiCreativeHandler;
import com.alsatro.sdk.ads.ui.creative.video.SingleCreativeHandler;
import com.alsatro.sdk.ads.utils.MultiCreativeHelper;
import com.alsatro.sdk.adload.AdCacheManager;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.adload.EridDisclaimer;
import com.alsatro.sdk.common.base.BaseActivity;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.cta.ClickBannerData;
import com.alsatro.sdk.cta.CtaBannerBuilder;
import com.alsatro.sdk.cta.CtaBannerController;
import com.alsatro.sdk.cta.Dismissible;
import com.alsatro.sdk.error.ErrorFormatter;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.omid.OMSDKManager;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose;

import java.util.List;

/**
 * Also acts as the TextureView's surface listener, so playback can start only once the texture
 * exists and the handler has been created.
 */
public class RewardVideoPlayActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
    /**
     * These three statics are shared by every instance; each call to configure overwrites all of
     * them for whichever page reads them next.
     */
    public static double bidPrice = 0.0;
    public static BXTemplateAd.RewardAdListener rewardListener;
    public static String placementId = "";
    /**
     * Captures the static listener as it was in onCreate. onDestroy compares against it so that it
     * clears only its own listener, not one set by a later configure call.
     */
    private BXTemplateAd.RewardAdListener ownListener;
    public ResourceMetrics metricsAdChain;
    public View rootView;
    public FrameLayout videoStage;
    public LinearLayout parentLayout;
    public CheckBox soundSwitch;
    public TextView countDownText;
    public FrameLayout countDownLayout;
    public ImageView closeButton;
    public View closeTouchLayer;
    public View closeExpandTriggerLayer;
    public TextureView videoView;
    public ImageView coverView;
    public TextView logoText;
    public CloseButtonController closeController;
    public VideoPlayer videoPlayer;

    public LinearLayout progressContainer;
    public ProgressBar offer1Progress;
    public ProgressBar offer2Progress;

    public FrameLayout endCardView;
    /**
     * Makes sure onAdViewAppear is reported at most once per page. onDestroy resets it.
     */
    public boolean appearReported;
    /**
     * getCloseHitArea falls back to this value when the bid extension lacks a field, then clamps
     * the result between the MIN and MAX values below.
     */
    public static final int DEFAULT_CLOSE_HIT_AREA_DP = 100;
    public static final int MIN_CLOSE_HIT_AREA_DP = 0;
    public static final int MAX_CLOSE_HIT_AREA_DP = 300;
    /**
     * The intent extra holding the key that loadPayload passes to WeakHandleCache.retrieve.
     */
    public static final String EXTRA_REWARD_VIDEO_REQUEST_ID = "extra_reward_video_request_id";


    public final String logPrefix = "视频播放器->";
    /**
     * The first-call guard for showError, so metrics, the listener and closePage fire once however
     * many steps fail.
     */
    public volatile boolean errorReported = false;

    public LinearLayout loadingParent;
    public ImageView loadingView;
    public Dismissible ctaBanner;

    public AdChainMetrics metricsChain;

    /**
     * Set by the first handleTimeOver call so its body runs at most once. onDestroy resets it.
     */
    public boolean timeOver = false;
    /**
     * Set only in initData from the parsed material. Every handler dispatch in this class branches
     * on it, and only the matching handler is ever created.
     */
    public boolean isMulti = false;

    public Runnable timerRunnable;
    public Handler timerHandler = new Handler(Looper.getMainLooper());


    public SingleCreativeHandler singleHandler;
    public MultiCreativeHandler multiHandler;
    public OmidAdSessionWrapper omSession;

    /**
     * Runs the single close-reveal task that scheduleHide posts. pendingHideTask holds that task
     * so it can be cancelled.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Runnable pendingHideTask;
    /**
     * Created only when the material has a first ad. onDestroy dismisses it.
     */
    public EridDisclaimer firstAdTracker;

    public MultiCreativeMaterial creativeMaterial;

    /**
     * Filled only on the single-creative path, from the first creative's tracking list.
     */
    public List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingEvents = null;

    public List<VAST.Ad.InLine> vastInLines;
    public List<AdData.BidResponse.SeatBid.Bid> bids;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any handler is created, because the handlers read rewardListener
        // directly and onDestroy later compares against this snapshot.
        ownListener = rewardListener;
        loadPayload();
        // Either list is null when the cache missed or loadPayload threw. Returning skips all view
        // and handler setup. showError then finishes the page, and the later lifecycle callbacks
        // cope with the null handlers through their null checks.
        if (vastInLines == null || bids == null) {
            showError("视频播放失败,资源为空 ");
            return;
        }
        initViews();
        // Order matters here. initData sets creativeMaterial and isMulti, which the OM session
        // and handler choice depend on. The session must exist before the handlers, because they
        // receive it only if it is non-null when they are created. initEvents comes last because
        // it builds closeController.
        initData();
        registerOmObstructions();
        initCreativeHandler();
        initEvents();
    }

    /**
     * Looks up the AdBundle under the request id from the intent and copies its reporter, context,
     * inlines and bids into fields. On a miss, on a null intent, or on a failed cast (caught as
     * Throwable), the fields stay null, and onCreate checks for that.
     */
    public final void loadPayload() {
        try {
            String requestId = getIntent() != null ? getIntent().getStringExtra(EXTRA_REWARD_VIDEO_REQUEST_ID) : null;
            AdBundle payload = (AdBundle) WeakHandleCache.retrieve(requestId);

            if (payload != null) {
                this.metricsChain = payload.reporter;
                this.metricsAdChain = payload.context;
                this.vastInLines = payload.inlines;
                this.bids = payload.bids;
            } else {
                Logger2.error(logPrefix + "Payload 为空，requestId: " + requestId);
            }
        } catch (Throwable e) {
            Logger2.error(logPrefix + "一次性数据载荷 获取异常: " + e.getMessage());
        }
    }

    /**
     * Any throw here is fatal through showError, because the page can't be closed or clicked
     * without the close controller and the click bindings.
     */
    private void initEvents() {
        try {
            initCloseController();
            bindVideoClick(parentLayout);
            AdClickHandler.bindLogoClick(mContext, logoText, logPrefix, null);
        } catch (Throwable e) {
            showError(ErrorFormatter.format("initEvent()异常 : ", e));
        }
    }

    /**
     * Inflates the layout and looks up every view field. A failure part way through leaves the
     * later fields null, which is why most callers check them for null.
     */
    public final void initViews() {
        try {

            rootView = LayoutInflater.from(this).inflate(R.layout.bx_ads_reward_video, null);
            setContentView(rootView);
            // Fires on the first global layout and removes itself whether or not the appear report
            // succeeded. If rootView isn't visible on that pass, this listener never reports the
            // appearance.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (rootView != null) {
                            reportAdViewAppear(rootView);
                            // 移除自己，确保只执行一次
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
            parentLayout = findViewById(R.id.bx_ads_reward_video_parent);
            soundSwitch = findViewById(R.id.bx_ads_reward_video_sound_switch);
            countDownText = findViewById(R.id.bx_ads_reward_video_time);
            countDownLayout = findViewById(R.id.bx_ads_count_down_fl);
            closeButton = findViewById(R.id.bx_ads_reward_video_close);
            closeTouchLayer = findViewById(R.id.bx_ads_reward_video_close_touch_layer);
            closeExpandTriggerLayer = findViewById(R.id.bx_ads_reward_video_close_expand_trigger_layer);
            videoView = findViewById(R.id.bx_ads_reward_video_view);
            // The handler is created later in onCreate. It must exist by the time this callback
            // delivers the surface, or onSurfaceTextureAvailable treats the page as failed.
            videoView.setSurfaceTextureListener(this);
            coverView = findViewById(R.id.bx_ads_reward_video_cover);
            logoText = findViewById(R.id.bx_ads_reward_video_logo);
            progressContainer = findViewById(R.id.bx_ads_offer_progress_container);
            offer1Progress = findViewById(R.id.bx_ads_offer1_progress);
            offer2Progress = findViewById(R.id.bx_ads_offer2_progress);

            loadingParent = findViewById(R.id.bx_ads_reward_video_loading_parent);
            loadingView = findViewById(R.id.bx_ads_reward_video_loading);
            endCardView = findViewById(R.id.bx_ads_reward_endcard_view);
            videoStage = findViewById(R.id.bx_ads_reward_video_stage);
        } catch (Exception e) {
            showError("视频资源 初始化异常: " + e);
        }
    }

    /**
     * Checks that both lists are non-empty; onCreate checked only for null. It then builds
     * creativeMaterial, and every later step depends on it. Returning after showError leaves
     * creativeMaterial null, so initCreativeHandler also stops.
     */
    private void initData() {
        try {
            if (vastInLines == null || vastInLines.isEmpty()) {
                showError("InLine列表为空，无法初始化数据");
                return;
            }

            if (bids == null || bids.isEmpty()) {
                showError("Bid列表为空，无法初始化数据");
                return;
            }

            // A null return here becomes a fatal error just below, which ends setup for this page.
            creativeMaterial = MultiCreativeHelper.parseMultiOfferFromInLineList(mContext, vastInLines, bids);
            if (creativeMaterial == null) {
                showError("获取资源multiOfferMaterial 方法初始化异常");
                return;
            }
            isMulti = creativeMaterial.isMulti();
            if (creativeMaterial.getFirstAd() != null) {
                firstAdTracker = new EridDisclaimer(this, rootView, creativeMaterial.getFirstAd(), logPrefix, null);
            }
            // closeController isn't built yet at this point in onCreate, so this call changes
            // nothing now. The configured hit area takes effect through the repeat call in
            // initCloseController.
            updateCloseHitArea();
        } catch (Throwable e) {
            Logger2.error(logPrefix + "initData()方法初始化异常 : " + e);
            showError("initData()方法初始化异常 : " + e);
        }
    }

    /**
     * Builds the controller around the touch layers and the countdown layout, then routes its
     * close and skip events to the active handler. It must run after initData, because the
     * listener reads isMulti and init is followed by applying the hit area.
     */
    public final void initCloseController() {
        closeController = new CloseButtonController(
                this,
                logPrefix,
                closeTouchLayer,
                closeExpandTriggerLayer,
                null,
                null,
                countDownLayout,
                null,
                new CloseButtonController.CloseListener() {
                    @Override
                    public void onCloseClick(boolean isClose1) {
                        // isClose1 is passed unchanged as the isClose flag that
                        // reportCloseTapMetrics records.
                        if (isMulti) {
                            handleMultiCloseClick(isClose1);
                        } else {
                            handleSingleCloseClick(isClose1);
                        }
                    }

                    @Override
                    public void onSkipClick() {
                        // When isMulti is true but multiHandler is null, this falls through to
                        // singleHandler, which is also null in multi mode, so the skip does
                        // nothing.
                        if (isMulti) {
                            if (multiHandler != null) {
                                multiHandler.onSkipClick();
                                return;
                            }
                        }
                        if (singleHandler != null) {
                            singleHandler.onSkipClick();
                        }
                    }
                }
        );
        closeController.init();
        updateCloseHitArea();
    }


    /**
     * Opens the OM session on parentLayout, or on videoView if the parent is missing. It registers
     * the close, countdown, logo and sound views as friendly obstructions so that these overlays
     * are declared to the measurement session. A failure here is only logged; playback continues
     * without those registrations.
     */
    public final void registerOmObstructions() {
        omSession = OMSDKManager.createSessionForMaterial(this, parentLayout != null ? parentLayout : videoView, creativeMaterial, logPrefix);
        if (omSession != null) {
            try {
                if (countDownLayout != null) {
                    omSession.addFriendlyObstruction(countDownLayout, FriendlyObstructionPurpose.CLOSE_AD, "RewardVideoCloseButton");
                }
                if (countDownText != null) {
                    omSession.addFriendlyObstruction(countDownText, FriendlyObstructionPurpose.VIDEO_CONTROLS, "RewardVideoCountDown");
                }
                if (logoText != null) {
                    omSession.addFriendlyObstruction(logoText, FriendlyObstructionPurpose.OTHER, "RewardVideoLogo");
                }
                if (soundSwitch != null) {
                    omSession.addFriendlyObstruction(soundSwitch, FriendlyObstructionPurpose.VIDEO_CONTROLS, "RewardVideoSoundSwitch");
                }
            } catch (Exception e) {
                ErrorLogger.logException(e, new StringBuilder("视频播放器->OMSDK 添加友好View 异常:"));
            }
        }
    }

    /**
     * Reads the close hit area in dp from the first ad's bid extension. expanded picks the
     * expand-to field, otherwise the base field; a missing field keeps the default of 100. The
     * result is clamped to 0..300, so a configured 450 returns 300, -5 returns 0, and 80 returns
     * 80.
     */
    public final int getCloseHitArea(boolean expanded) {
        int areaDp = DEFAULT_CLOSE_HIT_AREA_DP;
        try {
            if (creativeMaterial != null
                    && creativeMaterial.getFirstAd() != null
                    && creativeMaterial.getFirstAd().hasExt()) {
                AdData.BidResponse.SeatBid.Bid.BidExt ext = creativeMaterial.getFirstAd().getExt();
                if (expanded) {
                    if (ext.hasCloseBtnHitAreaExpandToDp()) {
                        areaDp = ext.getCloseBtnHitAreaExpandToDp();
                    }
                } else if (ext.hasCloseBtnHitAreaDp()) {
                    areaDp = ext.getCloseBtnHitAreaDp();
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "读取关闭按钮热区配置异常: ", e);
        }
        if (areaDp < MIN_CLOSE_HIT_AREA_DP) {
            return MIN_CLOSE_HIT_AREA_DP;
        }
        if (areaDp > MAX_CLOSE_HIT_AREA_DP) {
            return MAX_CLOSE_HIT_AREA_DP;
        }
        return areaDp;
    }

    /**
     * Returns the delay before the close controls appear, taken from the remote config. It returns
     * 0 instead when the creative is long: the total duration, or the first duration if the total
     * is 0 or less, over 60 * 1000 in multi mode or over 30 * 1000 in single mode. For example, a
     * single creative of 45000 gives 0, while 20000 or an unknown duration gives the config delay.
     */
    public final int resolveCountDown() {
        int adCfgCountDown = ConfigRequest.Holder.getInstance().getAdConfig().getVideoCloseDelayMs();
        int localDuration = 0;
        if (creativeMaterial != null) {
            localDuration = creativeMaterial.getTotalDuration();
            if (localDuration <= 0) {
                localDuration = creativeMaterial.getFirstDuration();
            }
        }

        if (localDuration > 0) {
            if (isMulti) {
                if (localDuration > 60 * 1000) {
                    return 0;
                }
            } else {
                if (localDuration > 30 * 1000) {
                    return 0;
                }
            }
        }
        return adCfgCountDown;
    }


    // 关闭按钮热区控制
    public final void updateCloseHitArea() {
        // The base area goes first and the expanded area second to setCloseHitArea. With no
        // extension data, both are 100.
        int expand = getCloseHitArea(false);
        int triggerSize = getCloseHitArea(true);
        if (closeController != null) {
            closeController.setCloseHitArea(expand, triggerSize);
        }
    }

    /**
     * Stops the active handler's countdown. It also cancels timerRunnable and nulls timerHandler,
     * so a repeat call skips that branch.
     */
    public final void stopTimer() {
        try {
            if (isMulti) {
                if (multiHandler != null) multiHandler.stopCountDown();
            } else {
                if (singleHandler != null) singleHandler.stopCountDown();
            }
            if (timerHandler != null && timerRunnable != null) {
                timerHandler.removeCallbacks(timerRunnable);
                timerHandler = null;
                timerRunnable = null;
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "stopTimer()异常: ", e);
        }
    }

    /**
     * Binds the video area (parentLayout and the handler's cover image) to the active handler's
     * onVideoClick. Clicks are dropped while the handler reports that the full-screen layer is not
     * clickable; with no handler, nothing happens.
     */
    public final void bindVideoClick(View target) {
        if (target == null) return;
        target.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    // 检查当前是否允许视频区域点击
                    CreativeHandler handler = isMulti ? multiHandler : singleHandler;

                    // 如果handler存在且视频区域点击不被允许，则不处理点击事件
                    if (handler != null && !handler.isFullscreenVideoLayerClickable()) {
                        return;
                    }

                    if (isMulti) {
                        if (multiHandler != null) {
                            multiHandler.onVideoClick();
                            return;
                        }
                    }
                    if (singleHandler != null) {
                        singleHandler.onVideoClick();
                    }
                } catch (Throwable e) {
                    ErrorLogger.log("视频播放器->视频点击事件处理异常 : ", e);
                }
            }
        });
    }

    /**
     * Builds one callback that connects whichever handler is created to this page's close
     * controls, end-card UI and CTA banner, then creates only the handler that isMulti selects.
     */
    private void initCreativeHandler() {
        try {
            if (creativeMaterial == null) {
                showError("multiCreativeMaterial 为空，无法初始化 Handler");
                return;
            }
            CreativeHandlerCallback offerCallback = new CreativeHandlerCallback() {
                @Override
                public void onTimeOver() {
                    // Delegates to handleTimeOver, which runs its body only once per page.
                    handleTimeOver();
                }

                @Override
                public void canSkip() {
                }

                @Override
                public void finishActivity() {
                    // The guard avoids a second finish call when a close or an error has already
                    // started finishing.
                    if (!isFinishing()) {
                        finish();
                    }
                }

                // When the end card appears, this removes the countdown and the CTA banner,
                // cancels any pending reveal, and hides the close controls. It then reveals them
                // after the end-card delay from config. Notify is false, so the handler does not
                // receive onRewardVideoCloseRevealFinished from this path.
                @Override
                public void onEndCardVisible(boolean visible) {
                    if (visible) {
                        if (countDownText != null) {
                            ViewUtils.hide(countDownText);
                        }
                        CtaBannerController.dismissQuietly(ctaBanner);
                        ctaBanner = null;
                        clearPendingHide();
                        ViewUtils.hide(countDownLayout);
                        if (closeTouchLayer != null) {
                            ViewUtils.hide(closeTouchLayer);
                        }
                        int defaultDelay = ConfigRequest.Holder.getInstance().getAdConfig().getEndcardCloseDelayMs();
                        scheduleHide(defaultDelay, false);
                    }
                }

                @Override
                public void setVideoCoverClickEvent(ImageView ivVideoCover) {
                    if (ivVideoCover != null) {
                        bindVideoClick(ivVideoCover);
                    }
                }

                @Override
                public void onVideoPlaybackStarted(int offerIndex) {
                    try {
                        if (videoStage == null || creativeMaterial == null) {
                            return;
                        }
                        // An offerIndex outside the bid list passes a null bid to the builder
                        // rather than throwing.
                        List<AdData.BidResponse.SeatBid.Bid> bidList = bids;
                        AdData.BidResponse.SeatBid.Bid bid = null;
                        if (bidList != null && offerIndex >= 0 && offerIndex < bidList.size()) {
                            bid = bidList.get(offerIndex);
                        }

                        ClickBannerData clickData = CtaBannerBuilder.build(creativeMaterial, offerIndex, bid);
                        // A click on the banner goes to the same handler onVideoClick as a click
                        // on the video area.
                        ctaBanner = CtaBannerController.showWithSettings(mActivity, videoStage, clickData, new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (isMulti) {
                                        if (multiHandler != null) {
                                            multiHandler.onVideoClick();
                                            return;
                                        }
                                    }
                                    if (singleHandler != null) {
                                        singleHandler.onVideoClick();
                                    }
                                } catch (Throwable e) {
                                    ErrorLogger.log("视频播放器->CTA Banner 点击异常: ", e);
                                }
                            }
                        }, omSession, metricsChain);
                    } catch (Throwable e) {
                        ErrorLogger.log("视频播放器->CTA Banner 展示异常: ", e);
                    }
                }
            };

            if (isMulti) {
                createMultiHandler(offerCallback);
            } else {
                createSingleHandler(offerCallback);
            }
        } catch (Throwable e) {
            Logger2.error(logPrefix + "初始化 OfferHandler 异常: " + e);
            showError("初始化 OfferHandler 异常: " + e);
        }
    }

    /**
     * The handler must get its views, material and end card before the tracking list, price,
     * placement, listener and metrics. Price and placement come from the statics set by configure.
     * OM is attached only when a session was created.
     */
    public final void createSingleHandler(CreativeHandlerCallback callback) {
        try {
            singleHandler = new SingleCreativeHandler(mContext, this, callback);
            singleHandler.setVideoView(countDownText, soundSwitch, coverView, videoView, loadingParent, loadingView);
            singleHandler.setVideoData(creativeMaterial);
            singleHandler.setEndCardView(endCardView);
            trackingEvents = creativeMaterial != null ? creativeMaterial.getFirstTrackingList() : null;
            singleHandler.setAdData(trackingEvents, bidPrice, placementId);
            singleHandler.setListener(rewardListener);
            singleHandler.setMetricsAdChain(metricsChain, metricsAdChain);
            if (omSession != null) {
                singleHandler.setOmSdk(omSession);
            }
            singleHandler.setAdClickCallBack(null);
            Logger2.debug(logPrefix + "创建 SingleOfferHandler");
        } catch (Throwable e) {
            Logger2.error(logPrefix + "创建 SingleOfferHandler 异常: " + e);
            showError("创建 SingleOfferHandler 异常: " + e);
        }
    }

    /**
     * Unlike the single path, the material arrives through setAdData together with the placement,
     * and the two offer progress bars are bound before the shared video views.
     */
    public final void createMultiHandler(CreativeHandlerCallback callback) {
        try {
            if (creativeMaterial == null) {
                Logger2.error(logPrefix + "multiCreativeMaterial 为空，无法创建 MultiOfferHandler");
                showError("multiCreativeMaterial 为空，无法创建 Handler");
                return;
            }
            multiHandler = new MultiCreativeHandler(mContext, mActivity, callback);
            multiHandler.setProgressView(progressContainer, offer1Progress, offer2Progress);
            multiHandler.setVideoView(countDownText, soundSwitch, coverView, videoView, loadingParent, loadingView);
            multiHandler.setEndCardView(endCardView);
            multiHandler.setListener(rewardListener);
            multiHandler.setMetricsAdChain(metricsChain, metricsAdChain);
            if (omSession != null) {
                multiHandler.setOmSdk(omSession);
            }
            multiHandler.setAdData(placementId, creativeMaterial);
            Logger2.debug(logPrefix + "创建 MultiOfferHandler");
        } catch (Throwable e) {
            Logger2.error(logPrefix + "创建 MultiOfferHandler 异常: " + e);
            showError("创建 MultiOfferHandler 异常: " + e);
        }
    }

    /**
     * Records the close tap first, then lets the handler consume the click; a true return means
     * the handler dealt with it, such as moving to its next stage. Otherwise it grants the reward
     * with an empty bundle and reports close. Each listener call has its own try, so a throwing
     * callback doesn't block the other or stop the page from closing. closePage also runs if
     * anything else here throws.
     */
    public final void handleSingleCloseClick(boolean isClose) {
        try {
            reportCloseTapMetrics(isClose);
            if (singleHandler != null && singleHandler.onCloseClick()) return;
            if (rewardListener != null) {
                try {
                    rewardListener.onRewardArrived(true, new Bundle());
                } catch (Throwable e) {
                    Logger2.error(logPrefix + "onRewardArrived 回调异常: " + e);
                }
                try {
                    rewardListener.onAdClose();
                } catch (Throwable e) {
                    Logger2.error(logPrefix + "onAdClose 回调异常: " + e);
                }
            }
            closePage();
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "handleSingleOfferCloseClick 异常: ", e);
            closePage();
        }
    }

    /**
     * Works the same way as handleSingleCloseClick, but asks multiHandler whether it consumes the
     * click.
     */
    public final void handleMultiCloseClick(boolean isClose) {
        try {
            reportCloseTapMetrics(isClose);
            if (multiHandler != null && multiHandler.onCloseClick()) return;
            if (rewardListener != null) {
                try {
                    rewardListener.onRewardArrived(true, new Bundle());
                } catch (Throwable e) {
                    Logger2.error(logPrefix + "onRewardArrived 回调异常: " + e);
                }
                try {
                    rewardListener.onAdClose();
                } catch (Throwable e) {
                    Logger2.error(logPrefix + "onAdClose 回调异常: " + e);
                }
            }
            closePage();
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "handleMultiOfferCloseClick 异常: ", e);
            closePage();
        }
    }

    /**
     * synchronized plus the timeOver flag make the body run once. With a positive delay, all close
     * controls stay hidden until the scheduled task reveals them. With 0, they are shown at once
     * and scheduleHide(0) runs the reveal synchronously. For example, a config delay of 5000 keeps
     * them hidden for 5 s, then reveals them and notifies the handler.
     */
    public final synchronized void handleTimeOver() {
        try {
            if (timeOver) return;
            timeOver = true;
            int countDownSec = resolveCountDown();
            if (countDownText != null) ViewUtils.hide(countDownText);
            if (countDownSec > 0) {
                if (closeButton != null) ViewUtils.hide(closeButton);
                if (countDownLayout != null) ViewUtils.hide(countDownLayout);
                if (closeTouchLayer != null) ViewUtils.hide(closeTouchLayer);
            } else {
                if (closeButton != null) ViewUtils.show(closeButton);
                if (closeTouchLayer != null) ViewUtils.show(closeTouchLayer);
                if (closeExpandTriggerLayer != null) ViewUtils.show(closeExpandTriggerLayer);
            }
            stopTimer();
            // countDownSec is passed unchanged as the delay in milliseconds. Notify is true, so
            // the handler learns when the close controls are finally shown.
            scheduleHide(countDownSec, true);
        } catch (Throwable e) {
            ErrorLogger.log("视频播放器->timeOver()异常: ", e);
        }
    }

    /**
     * Hands the surface to the active handler, which starts playback. A missing handler is fatal
     * because the video could never render.
     */
    @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            if (isMulti) {
                if (multiHandler != null) {
                    multiHandler.onSurfaceTextureAvailable(surface, width, height);
                    return;
                }
                showError("MultiOffer 创意未创建");
            } else {
                if (singleHandler != null) {
                    singleHandler.onSurfaceTextureAvailable(surface, width, height);
                    return;
                }
                showError("SingleOffer 创意未创建");
            }
        } catch (Throwable e) {
            Logger2.error(logPrefix + "onSurfaceTextureAvailable 异常: " + e);
            showError("SurfaceTexture可用时发生异常: " + e.getMessage());
        }
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself once it is destroyed.
     */
    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Pauses playback and tells the OM session the player is no longer in view. finish runs in
     * finally so the page closes even if either step throws.
     */
    private void closePage() {
        try {
            if (videoPlayer != null) {
                if (videoPlayer.isPlaying()) videoPlayer.pause();
            }
            if (omSession != null) {
                omSession.reportPlayerStateChange(false);
            }
        } catch (Throwable e) {
            Logger2.error(logPrefix + "closePage() 出现异常: " + e);
        } finally {
            if (!isFinishing()) finish();
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the ad can only be dismissed through the close controls; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards to the active handler. In multi mode with no multiHandler, it falls back to
     * singleHandler, which is null then.
     */
    @Override public void onPause() {
        super.onPause();
        if (isMulti) {
            if (multiHandler != null) {
                multiHandler.onActivityPause();
                return;
            }
        }
        if (singleHandler != null) {
            singleHandler.onActivityPause();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (isMulti) {
            if (multiHandler != null) {
                multiHandler.onActivityResume();
                return;
            }
        }
        if (singleHandler != null) {
            singleHandler.onActivityResume();
        }
    }

    /**
     * Tears down the handler and the player before super.onDestroy. Afterwards it removes the
     * placement's cache entry, resets the once-only flags, destroys the OM session, dismisses the
     * tracker and banner, and cancels any pending reveal so it can't run against a destroyed page.
     * The teardown is split into two try blocks so a failure in the first still lets the rest run.
     */
    @Override public void onDestroy() {
        try {
            if (isMulti && multiHandler != null) {
                multiHandler.onActivityDestroy();
            } else if (singleHandler != null) {
                singleHandler.onActivityDestroy();
            }

            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "onDestroy 前置释放资源异常: ", e);
        }
        super.onDestroy();
        try {
            if (!TextUtils.isEmpty(placementId)) {
                AdCacheManager.remove(placementId);
            }
            appearReported = false;
            timeOver = false;
            if (omSession != null) {
                OMSDKManager.destroySession(omSession);
                omSession = null;
                Logger2.info(logPrefix + "OMSDK 会话已销毁");
            }
            if (firstAdTracker != null) {
                firstAdTracker.dismiss();
                firstAdTracker = null;
            }
            CtaBannerController.dismissQuietly(ctaBanner);
            ctaBanner = null;
            clearPendingHide();
            // Clears the shared static listener, if it is still this page's, so it is not held
            // after the page is gone. A later page needs configure() to set it again.
            if (rewardListener == ownListener) {
                rewardListener = null;
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "页面关闭触发onDestroy()出现异常: ", e);
        }
    }


    /**
     * Runs at most once per page. It logs, reports AD_SHOW_FAILED to the metrics chain when
     * present, notifies the listener through onVideoError, and closes the page. If any of that
     * throws, it still finishes the activity.
     */
    private void showError(String msg) {
        try {
            if (!errorReported) {
                errorReported = true;
                Logger2.error(logPrefix + msg);
                if (metricsChain != null) {
                    AdError error = AdError.create(BxErrorCode.AD_SHOW_FAILED, logPrefix + msg);
                    metricsChain.onShowFail(error);
                }
                if (rewardListener != null) {
                    rewardListener.onVideoError();
                }
                closePage();
            }
        } catch (Throwable e) {
            Logger2.error(logPrefix + "playError()出现异常: " + e + " ,msg: " + msg);
            if (!isFinishing()) finish();
        }
    }

    /**
     * Reports only when the view and its ancestors are shown and some part of it is on screen, as
     * getGlobalVisibleRect reports.
     */
    private void reportAdViewAppear(View heightView) {
        try {
            if (appearReported || metricsChain == null || heightView == null) return;
            if (heightView.isShown() && heightView.getGlobalVisibleRect(new Rect())) {
                appearReported = true;
                metricsChain.onAdViewAppear();
            }
        } catch (Throwable e) {
            Logger2.error(logPrefix + "reportAdViewAppear 异常: " + e.getMessage());
        }
    }

    public final void reportCloseTapMetrics(boolean isClose) {
        try {
            if (metricsChain != null) {
                // Passes 0L and the active handler, chosen the same way as in the click routing.
                metricsChain.onAdCloseDetailed(0L, isClose, isMulti ? multiHandler : singleHandler);
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "reportCloseTapMetrics 异常: ", e);
        }
    }

    /**
     * Removes the posted reveal task, if any, and clears the reference so the next scheduleHide
     * starts clean.
     */
    public final void clearPendingHide() {
        if (pendingHideTask != null) {
            mainHandler.removeCallbacks(pendingHideTask);
            pendingHideTask = null;
        }
    }

    /**
     * Tells the active handler that the close controls are now visible; it is called only from the
     * reveal task when notify is enabled.
     */
    public final void notifyCloseRevealFinished() {
        try {
            if (isMulti && multiHandler != null) {
                multiHandler.onRewardVideoCloseRevealFinished();
            } else if (singleHandler != null) {
                singleHandler.onRewardVideoCloseRevealFinished();
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "notifyRewardVideoCloseRevealFinished 异常: ", e);
        }
    }

    /**
     * Despite the name, the task shows the countdown layout, the close button and both touch
     * layers. Any earlier task is cancelled first, so at most one is ever pending. A delay of 0 or
     * less runs the task synchronously on the caller's thread. pendingHideTask is cleared before
     * the optional notify.
     */
    public final void scheduleHide(long delayMs, boolean enableNotify) {
        clearPendingHide();
        Runnable hideTask = new Runnable() {
            @Override
            public void run() {
                if (countDownLayout != null) {
                    ViewUtils.show(countDownLayout);
                }
                if (closeButton != null) {
                    ViewUtils.show(closeButton);
                }
                if (closeTouchLayer != null) {
                    ViewUtils.show(closeTouchLayer);
                }
                if (closeExpandTriggerLayer != null) {
                    ViewUtils.show(closeExpandTriggerLayer);
                }
                pendingHideTask = null;
                if (enableNotify) {
                    notifyCloseRevealFinished();
                }
            }
        };
        if (delayMs <= 0) {
            hideTask.run();
            return;
        }
        pendingHideTask = hideTask;
        mainHandler.postDelayed(pendingHideTask, delayMs);
    }

    /**
     * Must be called before the activity starts, because onCreate and handler creation read these
     * statics directly. A later call replaces the values for every page created afterwards.
     */
    public static void configure(double price, String placement, BXTemplateAd.RewardAdListener listener) {
        bidPrice = price;
        placementId = placement;
        rewardListener = listener;
    }

}
