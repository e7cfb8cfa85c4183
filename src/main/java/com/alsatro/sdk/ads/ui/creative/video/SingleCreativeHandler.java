/*
 * Plays one VAST video creative on a TextureView and handles the steps around it. Once the surface
 * is available, it checks the URL or file and creates a VideoPlayer whose listener sends prepare,
 * completion and error back into this handler. It then runs a once-per-second countdown on a
 * main-looper Handler and reports show, progress, pause, resume, sound, click and completion to
 * the tracking list, the OM session and the ad-chain metrics. The end card is prebuilt as soon as
 * preparation starts. It is shown at once on completion when an AdClickCallback is set; otherwise
 * it waits until the close button reveal has also finished. showMap and clickMap, keyed by
 * responseId, make the show and first-click work run once per ad, and playError ends the activity
 * at most once.
 */
package com.alsatro.sdk.ads.ui.creative.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsatro.sdk.player.VideoPlayer;
import com.alsatro.sdk.player.VideoPlayerListener;
import com.alsatro.sdk.util.ImageLoader;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.adload.AdCacheManager;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.adload.TrackingReporter;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.ui.endcard.EndCardHandler;
import com.alsatro.sdk.ads.ui.endcard.OnEndCardClickCallback;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.alsatro.sdk.omid.OmidEventDispatcher;
import com.alsatro.sdk.callback.AdClickCallback;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.iab.omid.library.bluexadai.adsession.media.MediaEvents;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SingleCreativeHandler implements CreativeHandler {
    private static final String TAG = "SingleOfferHandler->";

    // 常量定义
    private static final int MAX_DURATION_MS = 30000;

    /**
     * Activity is handed to click handling and the end card; context is used for the player and
     * image loading.
     */
    private Activity activity;
    private Context context;

    private FrameLayout endCardFrame;

    private BXTemplateAd.BaseAdListener adListener;
    // 广告数据
    private MultiCreativeMaterial multiCreativeMaterial;
    /**
     * Main-looper handler that runs the countdown and the delayed canSkip task; onActivityDestroy
     * nulls it, and createCountDown and scheduleInteractionCanSkipOnce build a new one if needed.
     */
    protected Handler handler;
    /**
     * The single countdown runnable in use; pause paths remove it, resume paths re-post the same
     * instance, and stopCountDown drops it.
     */
    private Runnable updateTimeTask;
    /**
     * Besides handling clicks, its presence picks the flow: non-null enables interaction skip and
     * shows the end card right at completion, while null defers the end card until the close
     * reveal is done.
     */
    private AdClickCallback adClickCallback;
    /**
     * High-water mark of playback position; it only grows through Math.max and is reset to 0 on
     * each prepare, so a released player or a zero position never lowers it.
     */
    private long lastKnownPlayedDurationMs;
    /**
     * Duration reported at prepare, clamped to at least 0, and used as a floor for the played
     * duration once playback completes.
     */
    private long preparedVideoDurationMs;
    // UI 组件
    private TextView countDownTime;          // 倒计时显示文本
    private CheckBox soundSwitch;            // 音量控制开关
    private ImageView videoCoverImg;         // 视频封面图
    private ImageView loadingImg;            // 加载动画图片
    private LinearLayout loadingLayout;      // 加载提示布局
    /**
     * Tracking list passed to every TrackingReporter.reportEvent call in this handler.
     */
    private List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList;
    private double biddingSucceedPrice;
    // 回调接口
    private CreativeHandlerCallback callbacks;
    // 媒体相关
    private VideoPlayer videoPlayer;       // 视频播放器
    private TextureView textureView;         // 视频显示视图
    private String videoUrl;                // 视频地址
    private File videoFile;
    private String responseId;
    /**
     * Holds false for responseId until the first show, then true, so show callbacks and
     * impressions run once per response.
     */
    public Map<String, Boolean> showMap = new ConcurrentHashMap<>(); // 展示统计
    /**
     * The same map instance is registered with AdCacheManager in setAdData and handed to the end
     * card, so the click flag is shared between video and end card.
     */
    public Map<String, Boolean> clickMap = new ConcurrentHashMap<>(); // 点击统计
    // 播放状态
    private int playState = 10;
    /**
     * Keeps canSkip from being scheduled more than once per countdown;
     * cancelInteractionCanSkipSchedule clears it.
     */
    private boolean interactionCanSkipScheduled;
    /**
     * Kept so a canSkip task that has not fired yet can be removed from the handler.
     */
    private Runnable pendingInteractionCanSkipRunnable;
    private EndCardHandler endCardHandler;       // EndCard 处理器
    // OMSDK
    private OmidAdSessionWrapper omSession;
    // ==================== 广告链路指标 ====================
    private AdChainMetrics adChainMetrics;
    private ResourceMetrics resourceMetrics;

    /**
     * Set only by playError; onSurfaceTextureAvailable reads it after preparing so it can skip the
     * end card setup.
     */
    private volatile boolean hasErrorOccurred = false;
    /** 激励：视频播完后是否延时展示结束页（与 closeButton 淡入动画同步） */
    private boolean pendingRewardEndCardAfterCloseReveal;
    /** 激励：视频播完后关闭按钮动画是否已完成 */
    private boolean rewardVideoCloseRevealDone;

    /**
     * The handler is bound to the main looper, so every posted task, including countdown ticks,
     * touches views on the UI thread.
     */
    public SingleCreativeHandler(Context context, Activity activity,
                                 CreativeHandlerCallback callbacks) {
        this.context = context;
        this.activity = activity;
        this.callbacks = callbacks;
        this.handler = new Handler(Looper.getMainLooper());
    }
    public void setMetricsAdChain(AdChainMetrics m, ResourceMetrics rm) {
        this.adChainMetrics = m;
        this.resourceMetrics = rm;
    }
    public void setOmSdk(OmidAdSessionWrapper omidAdSession){
        this.omSession = omidAdSession;
    }
    /**
     * 设置视频相关UI组件
     * @param countDownTime 倒计时显示TextView
     * @param soundSwitch 音量控制CheckBox
     * @param videoCoverImg 视频封面ImageView
     * @param textureView 视频播放TextureView
     * @param loadingLayout 加载提示布局
     * @param loadingImg 加载动画ImageView
     */
    public void setVideoView(TextView countDownTime,
                             CheckBox soundSwitch,
                             ImageView videoCoverImg,
                             TextureView textureView,
                             LinearLayout loadingLayout,
                             ImageView loadingImg) {
        this.countDownTime = countDownTime;
        this.soundSwitch = soundSwitch;
        this.videoCoverImg = videoCoverImg;
        this.textureView = textureView;
        this.loadingLayout = loadingLayout;
        this.loadingImg = loadingImg;
        // The sound listener is attached only here, so the switch does nothing until setVideoView
        // is called.
        setSoundSwitchListener();
    }
    /**
     * 设置广告事件监听器
     * @param listener 广告事件监听器接口
     */
    public void setListener(BXTemplateAd.BaseAdListener listener) {
        this.adListener = listener;
    }
    /**
     * 设置EndCard容器
     * @param endCardFrame EndCard的容器FrameLayout
     */
    public void setEndCardView(FrameLayout endCardFrame) {
        this.endCardFrame = endCardFrame;
    }
    /** 全屏视频层是否可点击 */
    @Override
    public boolean isFullscreenVideoLayerClickable() {
        // Clickable when no material has been set; otherwise AdClickHandler decides from the first
        // ad.
        return multiCreativeMaterial == null
                || AdClickHandler.isClickable(multiCreativeMaterial.getFirstAd());
    }
    /**
     * 设置广告数据
     * @param trackingList 交互性上报地址
     * @param bidPrice 竞价成功价格
     * @param responseId 响应ID
     */
    public void setAdData(List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList, double bidPrice, String responseId) {
        this.trackingList = trackingList;
        this.biddingSucceedPrice = bidPrice;
        this.responseId = responseId;
        // responseId must be non-null because ConcurrentHashMap rejects null keys; calling again
        // with the same id resets both flags to false.
        this.showMap.put(this.responseId, false);
        clickMap.put(this.responseId, false);
        // 设置进入缓存管理器
        AdCacheManager.putClickMap(this.responseId, this.clickMap);
    }

    /**
     * 设置视频素材数据
     * @param multiCreativeMaterial 视频素材数据
     */
    public void setVideoData(MultiCreativeMaterial multiCreativeMaterial) {
        this.multiCreativeMaterial = multiCreativeMaterial;
        // A null material keeps any URL and file from a previous call.
        if(multiCreativeMaterial != null){
            this.videoUrl = multiCreativeMaterial.getFirstVideoUrl();
            this.videoFile = multiCreativeMaterial.getFirstVideoFile();
        }
    }

    /**
     * 设置点击回调接口
     * @param callback 点击事件回调接口
     */
    public void setAdClickCallBack(AdClickCallback callback) {
        this.adClickCallback = callback;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {

        // Order matters: check resources, send the OM LOADED event, show loading, prepare the
        // player, and build the end card only if preparation did not fail. Any throwable goes to
        // playError.
        try {
            Logger2.debug("SingleOfferHandler->prepareVideo() 开始, context=" + (context != null) +
                    ", textureView=" + (textureView != null) +
                    ", videoUrl=" + videoUrl + ", videoFile=" + videoFile);

            if (context == null  ||textureView == null) {
                Logger2.error("SingleOfferHandler->未发现有效资源: context=" + (context != null) +
                        ", textureView=" + (textureView != null));
                playError("未发现有效资源,播放失败");
                return;
            }
            // Either source is enough, since VideoPlayer.prepare receives both the URL and the
            // file.
            if (TextUtils.isEmpty(videoUrl) && videoFile == null) {
                Logger2.error("SingleOfferHandler->视频资源为空: videoUrl=" + videoUrl + ", videoFile=" + videoFile);
                playError("视频资源为空,播放失败");
                return;
            }
            doOmSdkEventLoaded();
            showLoading();
            prepareSingleVideo();
            // prepareSingleVideo reports failures through playError, which sets hasErrorOccurred;
            // returning here avoids building an end card for an activity that is being finished.
            if (hasErrorOccurred) return;
            initEndCardView();
        }catch (Throwable throwable){
            Logger2.error("SingleOfferHandler->视频准备异常: " + throwable);
            playError("视频准备异常 : " + throwable);
        }
    }
    @Override
    public void onVideoPrepared(MediaPlayer mp, int videoWidth, int videoHeight, int durationMs) {
        // A null MediaPlayer is ignored, so nothing starts and the loading view stays up.
        if (mp != null) {
            // 单Offer条件下视频准备完成后，解析视频宽高，并等比适配显示
            try {
                Logger2.debug("SingleOfferHandler->单Offer视频准备完成,即将播放->width= " + videoWidth + ", height= " + videoHeight);
                // 此次统计下视频时长
                lastKnownPlayedDurationMs = 0L;
                preparedVideoDurationMs = Math.max(0L, durationMs);
                // 宽高等比适配视频
                if (textureView != null && videoCoverImg != null) {
                    ViewUtils.fitVideoSize(textureView, videoWidth, videoHeight, 0, videoCoverImg);
                }
                // 剩余时间倒计时处理
                rewardVideoCloseRevealDone = false;
                pendingRewardEndCardAfterCloseReveal = false;
                // The countdown is created before start, but handler.post only queues its first
                // tick on the main looper instead of running it inline.
                createCountDown(durationMs);
                playVideo(durationMs);
            } catch (Throwable throwable) {
                Logger2.error("SingleOfferHandler->单Offer视频准备完播放时出现异常 : " + throwable);
                playError("单Offer视频准备完播放时出现异常 : " + throwable);
            }
        }
    }

    @Override
    public void onVideoCompletion(MediaPlayer player) {
        try {
            playState = 12;
            // Takes the largest of the prepared duration, the player position and the MediaPlayer
            // duration; e.g. 15000, 14960 and 15010 give 15010. Each read is guarded on its own,
            // so a player in a bad state falls back to the other values.
            long completePlayedMs = preparedVideoDurationMs;
            try {
                if(videoPlayer != null){
                    completePlayedMs = Math.max(completePlayedMs, videoPlayer.getCurrentPosition());
                }
            } catch (Throwable ignored) {
            }
            if (player != null) {
                try {
                    completePlayedMs = Math.max(completePlayedMs, player.getDuration());
                } catch (Throwable ignored) {
                }
            }
            lastKnownPlayedDurationMs = Math.max(lastKnownPlayedDurationMs, completePlayedMs);

            // 记录视频播放完成
            if (adChainMetrics != null) {
                adChainMetrics.onVideoPlayComplete();
            }
            // Without a click callback, the end card needs both completion and the close reveal.
            // This flag records completion, rewardVideoCloseRevealDone records the reveal, and
            // tryShowDeferredRewardEndCard below shows the card if the reveal already finished.
            if (adClickCallback == null && endCardHandler != null) {
                pendingRewardEndCardAfterCloseReveal = true;
            }

            // 通知播放完毕
            if (callbacks != null) callbacks.onTimeOver();
            // 展示EndCard
            if (endCardHandler != null && adClickCallback != null){
                endCardHandler.show();
                if(callbacks != null) callbacks.onEndCardVisible(true);
            }
            // 禁用音量控制
            if (soundSwitch != null) {
                soundSwitch.setClickable(false);
                ViewUtils.hide(soundSwitch);
            }
            // 视频播放完成，加载视频第一帧画面
            loadVideoThumbnail();
            tryShowDeferredRewardEndCard();
            if(adListener != null){
                try {
                    adListener.onAdVideoEnd();
                }catch (Throwable throwable){
                    Logger2.error(TAG + "onAdVideoEnd 回调异常: " + throwable);
                }
            }
            TrackingReporter.reportEvent("COMPLETE",trackingList, biddingSucceedPrice,0, null,TAG);
            OmidEventDispatcher.triggerSession("COMPLETE", omSession, 0, 0, null, true, 0);
            // 在视频播放完成后清理播放器资源
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Throwable throwable) {
            // Even when completion handling fails partway, the listener still gets onAdVideoEnd.
            ErrorLogger.log(TAG + "单 Offer 视频播放完成处理异常: ", throwable);
            if(adListener != null){
                try {
                    adListener.onAdVideoEnd();
                }catch (Throwable throwable2){
                    ErrorLogger.log(TAG + "异常情况下 onAdVideoEnd 回调异常: ", throwable2);
                }
            }
        }

    }

    @Override
    public boolean onVideoError(MediaPlayer player, int what, int extra) {
        try {
            // Only errors before completion or a prior error count; in state 12 or 13 later errors
            // are ignored, so a late error after completion does not close the activity.
            if (playState == 10 || playState == 11){
                stopCountDown();
                playError("视频播放失败, what = " + what + " ,extra = " + extra + ", 播放状态 = " + playState);
                playState = 13;
            }

        } catch (Throwable throwable) {
            ErrorLogger.log(TAG + "onVideoError 异常: ", throwable);
        }
        // Returns true on every path, including ignored errors.
        return true;
    }

    @Override
    public void onSkipClick() {
        try {
            // Saves the position before muting, so the played duration stays current after a skip.
            // The player is muted, not stopped, and the countdown is not stopped here.
            refreshPlayedDurationCache();
            if (videoPlayer != null) {
                videoPlayer.setVolume(0, 0); // 静音
            }

            if (soundSwitch != null) {
                soundSwitch.setClickable(false);
                // 隐藏音量控制
                ViewUtils.hide(soundSwitch);
            }

            // 显示EndCard
            if (endCardHandler != null) {
                endCardHandler.show();
                if(callbacks != null) callbacks.onEndCardVisible(true);
            }

            // 调用回调
            if (callbacks != null) callbacks.onTimeOver();

        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "跳过按钮点击处理异常: ", throwable);
        }
    }

    @Override
    public void onVideoClick() {
        try {
            //视频CTA打点
            if (adChainMetrics != null) adChainMetrics.onClickStart(true);
            // 检查点击状态
            if(clickMap != null && clickMap.containsKey(responseId) && Boolean.FALSE.equals(clickMap.get(responseId))){
                clickMap.put(responseId, true); //修改状态
                // 事件回调
                if(adListener != null) adListener.onAdClick();

                // 点击上报
                if(multiCreativeMaterial != null && multiCreativeMaterial.getFirstLinear()  != null){
                    VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks cks = multiCreativeMaterial.getFirstLinear().getVideoClicks();
                    if(cks != null){
                        List<String> clicks = cks.getClickTrackingList();
                        TrackingReporter.reportClicks(clicks,biddingSucceedPrice,TAG);
                    }
                }
                OmidEventDispatcher.triggerSession("CLICK", omSession,0,0, null, true, 0);
            }
            // 处理广告点击
            if(multiCreativeMaterial != null && multiCreativeMaterial.getFirstLinear() != null){
                VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks videoClicks = multiCreativeMaterial.getFirstLinear().getVideoClicks();
                if(videoClicks != null){
                    String clickThroughUrl = videoClicks.getClickThrough();
                    AdClickHandler.handleClick(activity, clickThroughUrl, adClickCallback,adChainMetrics,1,"");
                }
            }

        } catch (Throwable throwable) {
            ErrorLogger.log(TAG + "处理单 Offer 点击异常: ", throwable);
        }
    }

    @Override
    public void onActivityPause() {
        try {
            // 只有视频播放中，才有暂停的机会
            if(playState == 11){
                refreshPlayedDurationCache();
                if(videoPlayer != null && videoPlayer.isPlaying()){
                    videoPlayer.pause();
                    // 停止立即的时间更新任务
                    if (handler != null && updateTimeTask != null) {
                        // Removing the tick freezes the countdown while paused; onActivityResume
                        // re-posts it.
                        handler.removeCallbacks(updateTimeTask);
                    }
                    Logger2.info(TAG + "视频暂停播放");
                    TrackingReporter.reportEvent("PAUSE",trackingList, biddingSucceedPrice,0, null,TAG);
                    OmidEventDispatcher.triggerSession("PAUSE", omSession,0,0, null, true, 0);
                }
            }
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "onActivityPause 异常: ", throwable);
        }
    }

    @Override
    public void onActivityResume() {
        try {
            // Resumes only a paused player in state 11, so the task re-posted here replaces the
            // one the pause removed and a single tick chain remains.
            if(playState == 11 && videoPlayer != null && !videoPlayer.isPlaying()){
                videoPlayer.resume();
                if (updateTimeTask != null && handler != null) {
                    handler.post(updateTimeTask);
                }
                Logger2.info(TAG + "视频继续播放");
                TrackingReporter.reportEvent("RESUME",trackingList, biddingSucceedPrice,0, null,TAG);
                OmidEventDispatcher.triggerSession("RESUME", omSession,0,0, null, true, 0);
            }
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "onActivityResume 异常: ", throwable);
        }
    }

    @Override
    public void onActivityDestroy() {
        // 确保在Activity销毁时停止倒计时任务
        try {
            // The countdown is stopped before the player is released. Nulling the handler also
            // ends any tick chain, because ticks re-post only through a non-null handler.
            stopCountDown(); // 确保在销毁时停止倒计时任务
            // 释放播放器资源
            if (videoPlayer != null) {
                videoPlayer.release();
                videoPlayer = null;
            }
            if (endCardHandler != null) {
                endCardHandler.release();
            }
            // 清理引用，帮助GC
            handler = null;
            updateTimeTask = null;
        }catch (Throwable throwable) {
            ErrorLogger.log(TAG + "onActivityDestroy 异常: ", throwable);
        }
    }

    @Override
    public boolean onCloseClick() {
        try {
            refreshPlayedDurationCache();
            // Returns false when there is no end card or when the delegate throws.
            if(endCardHandler != null) {
                return endCardHandler.onSingleOfferCloseClick();
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(TAG + "onCloseClick 处理异常: ", throwable);
        }
        return false;
    }

    @Override
    public void createCountDown(int durationMs) {
        try {
            // 初始化Handler（如果需要）
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // Clearing the skip schedule lets each new countdown schedule canSkip once again.
            cancelInteractionCanSkipSchedule();
            // 创建新的时间更新任务
            updateTimeTask = createUpdateTimeTask(durationMs);
            // 立即启动倒计时
            handler.post(updateTimeTask);
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "倒计时功能异常 : ", throwable);
        }
    }

    @Override
    public void stopCountDown() {
        try {
            // Also removes a pending canSkip task so it cannot fire after the countdown stops.
            cancelInteractionCanSkipSchedule();
            if (handler != null && updateTimeTask != null) {
                handler.removeCallbacks(updateTimeTask);
                updateTimeTask = null; // 清理Runnable引用
            }
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "stopCountDown()异常: ", throwable);
        }
    }

    private void setSoundSwitchListener() {
        if(soundSwitch != null){
            soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // 检查播放器状态
                        if (videoPlayer == null || !videoPlayer.isPlaying()) {
                            return;
                        }
                        // Checked means muted: volume 0 and SOUND_CLOSE; unchecked gives full
                        // volume and SOUND_OPEN.
                        if (isChecked) {
                            videoPlayer.setVolume(0, 0); //静音
                            TrackingReporter.reportEvent("SOUND_CLOSE",trackingList, biddingSucceedPrice,0, null,TAG);
                        } else {
                            videoPlayer.setVolume(1, 1); // 开启音量
                            TrackingReporter.reportEvent("SOUND_OPEN",trackingList, biddingSucceedPrice,0, null,TAG);
                        }
                        // The OM volume argument is 0 when muted and 1 when sound is on.
                        OmidEventDispatcher.triggerSession("VOLUME_CHANGE", omSession,0,0, null, true, isChecked ? 0 : 1);
                    } catch (Throwable e) {
                        // On any failure the switch is hidden instead of showing an error.
                        ViewUtils.hide(soundSwitch);
                    }
                }
            });
        }
    }
    /**
     * 初始化eCard资源，等整个投放体验要播放完结时用到，提前预加载
     * */
    private void initEndCardView() {
        try {
            // Built during surface setup so the end card is ready before playback ends. It gets
            // the same metrics, the OM media events (only for VIDEO sessions), and the same
            // clickMap and showMap instances.
            endCardHandler = new EndCardHandler(activity, endCardFrame);
            // 设置OMSDK和指标数据
            endCardHandler.setMetricsAdChain(adChainMetrics);
            if(omSession != null && omSession.getType() == OmidAdSessionWrapper.CreativeType2.VIDEO){
                MediaEvents mediaEvents =  omSession.getMediaEvents();
                if(mediaEvents != null){
                    endCardHandler.setOmSdk(mediaEvents);
                }
            }
            // 设置广告数据
            endCardHandler.setAdData(multiCreativeMaterial,responseId,clickMap,showMap);
            // 监听广告点击事件
            endCardHandler.setOnEndCardClickCallback(new OnEndCardClickCallback() {
                @Override
                public void onEndCardClick() {
                    // End card clicks are forwarded to the listener as onAdClick.
                    if(adListener != null){
                        adListener.onAdClick();
                    }
                }
            });
            // 预建 EndCard View
            endCardHandler.preBuildEndCard();

        }catch (Exception e){
            Logger2.error("SingleOfferHandler->EndCard 资源 初始化异常: " + e);
        }
    }

    private boolean isEndCardStageForUi() {
        // The stage comes from the end card handler and is "video" when none exists, so this is
        // false until an end card has been created.
        String stage = getCloseStageForMetrics();
        return stage != null && stage.startsWith("endcard");
    }
    /**
     * 限制计时用的最大时长
     * @param timeMs 时间（毫秒）
     * @return 不超过 30 秒的时间（毫秒）
     */
    private static int getMaxTime(int timeMs) {
        // Example: 45000 becomes 30000; 15000 stays unchanged.
        if (timeMs > MAX_DURATION_MS) return MAX_DURATION_MS;
        return timeMs;
    }

    /**
     * 创建倒计时更新任务，每秒刷新剩余时间并上报进度
     * @param maxDur 视频时长
     * @return Runnable 时间更新处理任务
     */
    private Runnable createUpdateTimeTask(int maxDur) {
        // Each tick reads the position if playing, updates the countdown text, reports progress,
        // and re-posts itself one second later only while the player is playing.
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // Player not created yet: keep polling once a second without touching the UI.
                    if (videoPlayer == null) {
                        if (handler != null) handler.postDelayed(this, 1000); //继续使用
                        return;
                    }

                    // When not playing, currentPlayed stays 0, so the text shows the full capped
                    // length, and the tick does not re-post itself. This ends the chain on pause
                    // or completion until a resume posts it again.
                    boolean shouldContinue = videoPlayer.isPlaying();
                    int currentPlayed = 0;

                    if (shouldContinue) {
                        currentPlayed = videoPlayer.getCurrentPosition();
                        if (currentPlayed > 0) {
                            lastKnownPlayedDurationMs = Math.max(lastKnownPlayedDurationMs, currentPlayed);
                        }
                    }
                    boolean canInteractionSkip = adClickCallback != null;

                    // Example: maxDur 15000 and currentPlayed 4200 give 10800/1000 = 10, shown as
                    // "10s". A 40000 ms video is capped at 30000; at 30500 integer division
                    // truncates -500/1000 to 0, and at 31000 it gives -1.
                    int remainingTimeSec = (getMaxTime(maxDur) - currentPlayed) / 1000;

                    // A negative remaining time skips all countdown UI for this tick.
                    if (remainingTimeSec >= 0 && countDownTime != null) {
                        // During the end card stage the countdown is hidden, whatever the
                        // remaining time.
                        if (isEndCardStageForUi()) {
                            ViewUtils.hide(countDownTime);
                        } else if (remainingTimeSec == 0) {
                            if (callbacks != null) callbacks.onTimeOver();
                        } else {
                            // The skip is scheduled only with a click callback and after play
                            // passes AdConstants.SHORT_TIMEOUT_MS; scheduleInteractionCanSkipOnce
                            // prevents repeats.
                            if (canInteractionSkip && currentPlayed > AdConstants.SHORT_TIMEOUT_MS) {
                                scheduleInteractionCanSkipOnce();
                            }
                            ViewUtils.show(countDownTime);
                            countDownTime.setText(remainingTimeSec + "s");
                        }
                    }

                    // 进度上报
                    if (shouldContinue) {
                        // Progress is reported with the real position and the player, only while
                        // playing.
                        TrackingReporter.reportEvent("PROGRESS", trackingList, biddingSucceedPrice, currentPlayed, videoPlayer, TAG);
                        OmidEventDispatcher.triggerSession("PROGRESS", omSession, 0, currentPlayed, videoPlayer, true, 0);
                    }
                    if (handler != null && shouldContinue) {
                        handler.postDelayed(this, 1000);
                    }
                } catch (Throwable throwable) {
                    ErrorLogger.log(TAG + "计时系统处理出现异常: ", throwable);
                    // After an exception the tick keeps running, so one failure does not end the
                    // countdown.
                    if (handler != null) handler.postDelayed(this, 1000);
                }
            }
        };
    }

    private void scheduleInteractionCanSkipOnce(){
        if(adClickCallback != null){
            // Returns without setting the flag when callbacks is null; once set, the flag blocks
            // rescheduling until cancelInteractionCanSkipSchedule runs.
            if(callbacks == null || interactionCanSkipScheduled){
                return;
            }
            interactionCanSkipScheduled = true;
            // app配置可跳过时间点
            long configSkipTime = ConfigRequest.getInstance().getAdConfig().getVideoCloseDelayMs();
            if (configSkipTime <= 0) {
                callbacks.canSkip();
                return;
            }
            if(handler == null){
                handler = new Handler(Looper.getMainLooper());
            }
            Runnable task = () -> {
                // The reference is cleared before calling canSkip, so a later cancel has nothing
                // to remove.
                pendingInteractionCanSkipRunnable = null;
                if (callbacks != null) {
                    callbacks.canSkip();
                }
            };
            pendingInteractionCanSkipRunnable = task;
            handler.postDelayed(task, configSkipTime);
        }
    }

    private void cancelInteractionCanSkipSchedule() {
        // The flag is cleared even when no task is pending.
        interactionCanSkipScheduled = false;
        if (handler != null && pendingInteractionCanSkipRunnable != null) {
            handler.removeCallbacks(pendingInteractionCanSkipRunnable);
            pendingInteractionCanSkipRunnable = null;
        }
    }

    /**
     * 执行视频播放
     * @param durationMs 视频时长
     */
    private void playVideo( int durationMs) {
        try {
            // Without a player nothing happens and the state stays 10.
            if(videoPlayer != null){
                // Set before start so the pause and resume paths treat the video as playing;
                // onVideoError still treats 11 as active.
                playState = 11; // 播放中
                // 播放 - 视频开始
                if (adChainMetrics != null) adChainMetrics.onVideoPlayStart();
                if (resourceMetrics != null) resourceMetrics.onRenderSuccess();
                videoPlayer.start();
                if(callbacks != null) callbacks.onVideoPlaybackStarted(0);
                // 隐藏加载动画视图
                hideLoading();
                // durationMs is passed on as remainingTimeMs for the OM PLAY_STATE event.
                doShowCallBackAndReport(durationMs);
                // 声音控制
                doSoundLogic();
            }
        }catch (Throwable throwable){
            Logger2.error(TAG + "开始播放视频异常: " + throwable);
            playError("开始播放视频异常: " + throwable);
        }
    }
    private void doShowCallBackAndReport(int remainingTimeMs) {
        try {
            // Once per responseId: show metric, onAdShow and onAdVideoStart, VAST impressions and
            // third-party impressions. Without a listener the metrics record a show failure
            // instead, but impressions are still sent.
            if (showMap != null && showMap.containsKey(responseId) && Boolean.FALSE.equals(showMap.get(responseId))) {
                showMap.put(responseId,true); // 修改状态
                if (adListener != null){
                    if (adChainMetrics != null) adChainMetrics.onShowSuccess();
                    try {
                        adListener.onAdShow();
                        adListener.onAdVideoStart();
                    } catch (Throwable throwable) {
                        Logger2.error(TAG + "onAdShow 回调异常: " + throwable);
                    }
                }else if (adChainMetrics != null) {
                    AdError error = AdError.create(BxErrorCode.AD_SHOW_FAILED, TAG + "adListener 为空，无法回调开发者");
                    adChainMetrics.onShowFail(error);
                }
                // 上报曝光
                if(multiCreativeMaterial != null){
                    if(multiCreativeMaterial.getFirstInLine() != null){
                        TrackingReporter.reportImpressions(multiCreativeMaterial.getFirstInLine().getImpList(),biddingSucceedPrice,TAG);
                    }
                    if(multiCreativeMaterial.getFirstAd() != null){
                        // 三方曝光上报
                        List<String> reportList = AdClickHandler.getImpressionUrls(multiCreativeMaterial.getFirstAd());
                        if (!reportList.isEmpty()) {
                            for (int i = 0; i < reportList.size(); i++) {
                                String item = reportList.get(i);
                                // Each third-party URL is reported separately, and its index is
                                // added to the log tag.
                                ThirdPartyTracker.report(biddingSucceedPrice, item, TAG  + "三方-" + i);
                            }
                        }
                    }
                }
            }
            // START and PLAY_STATE are sent on every call, whatever the show flag says.
            TrackingReporter.reportEvent("START",trackingList, biddingSucceedPrice,0, null,TAG);
            OmidEventDispatcher.triggerSession("PLAY_STATE", omSession,remainingTimeMs,0, null, true, 0);
        }catch (Throwable throwable) {
            Logger2.error(TAG + "doShowCallBackAndReport 异常: " + throwable);
            // A failure here ends playback through playError.
            playError("doShowCallBackAndReport 异常: " + throwable);
        }
    }

    private void doSoundLogic() {
        try{
            if(soundSwitch != null){
                ViewUtils.show(soundSwitch);
            }
            // Same mapping as the switch listener: checked means muted. With no switch, the volume
            // is left as it is.
            if(soundSwitch != null && soundSwitch.isChecked()){
                // 音量设置为0
                videoPlayer.setVolume(0, 0);
                TrackingReporter.reportEvent("SOUND_CLOSE",trackingList, biddingSucceedPrice,0, null,TAG);
            }else if(soundSwitch!=null){
                videoPlayer.setVolume(1, 1);
                TrackingReporter.reportEvent("SOUND_OPEN",trackingList, biddingSucceedPrice,0, null,TAG);
            }
        }catch (Throwable throwable){
            if(soundSwitch != null){
                ViewUtils.hide(soundSwitch);
            }
        }
    }
    /**
     * Needs the textureView's SurfaceTexture. The listener forwards prepare, completion and error
     * to this handler's methods. Failures call playError only when callbacks is set; otherwise
     * they are just logged and hasErrorOccurred stays false.
     */
    private void prepareSingleVideo() {
        try {
            SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                Logger2.debug("SingleOfferHandler->开始准备视频");
                videoPlayer = new VideoPlayer(context);
                videoPlayer.setSurfaceTexture(surfaceTexture);
                Logger2.debug("SingleOfferHandler->设置 SurfaceTexture 成功");
                // 设置播放回调
                videoPlayer.setListener(new VideoPlayerListener() {
                    @Override
                    public void onResumeDownloadProgress(long downloadedBytes, long totalBytes, int progress) {

                    }

                    @Override
                    public void onResumeDownloadStateChanged(boolean active) {

                    }

                    @Override
                    public void onPrepared(MediaPlayer player, int videoWidth, int videoHeight, int durationMilSec) {
                        onVideoPrepared(player, videoWidth, videoHeight, durationMilSec);
                    }

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        onVideoCompletion(mp);
                    }

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        return onVideoError(mp, what, extra);
                    }

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Info events are not handled and return false.
                        return false;
                    }
                });
                // 使用videoUrl或videoFile准备视频
                Logger2.debug("SingleOfferHandler->准备播放视频: videoUrl=" + videoUrl + ", videoFile=" + (videoFile != null ? videoFile.getAbsolutePath() : "null"));
                videoPlayer.prepare(videoUrl,videoFile);
            } else {
                Logger2.error("SingleOfferHandler->SurfaceTexture 为空，无法准备视频");
                if (callbacks != null) {
                    playError("SurfaceTexture 为空");
                }
            }
        } catch (Exception exception) {
            Logger2.error("SingleOfferHandler->视频准备时发生异常 : " + exception);
            if (callbacks != null) {
                playError("视频准备时发生异常 : " + exception);
            }
        }
    }


    /**
     * Positions of 0 or less are ignored and the cache only grows; failures from a released or
     * invalid player are swallowed.
     */
    private void refreshPlayedDurationCache() {
        try {
            if (videoPlayer != null) {
                int current = videoPlayer.getCurrentPosition();
                if (current > 0) {
                    lastKnownPlayedDurationMs = Math.max(lastKnownPlayedDurationMs, current);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /** 当前已播放时长（毫秒），播放完成后取准备时的视频时长与已播放时长中的较大值 */
    @Override
    public long getCurrentPlayedDurationMs() {
        // After completion, returns the larger of the cache and the prepared duration; e.g. 14800
        // and 15000 give 15000.
        refreshPlayedDurationCache();
        if (playState == 12) {
            return Math.max(lastKnownPlayedDurationMs, preparedVideoDurationMs);
        }
        return lastKnownPlayedDurationMs;
    }

    /** 关闭阶段，用于指标上报；未创建 EndCard 时为 video */
    @Override
    public String getCloseStageForMetrics() {
        return endCardHandler != null ? endCardHandler.getCloseStageForMetrics() : "video";
    }

    /** 关闭按钮恢复动画结束 */
    public void onRewardVideoCloseRevealFinished() {
        // Only in the flow without a click callback: record that the reveal finished and try the
        // deferred end card.
        if (adClickCallback != null) return;
        rewardVideoCloseRevealDone = true;
        tryShowDeferredRewardEndCard();
    }

    /**
     * Shows the end card only once both completion and the reveal have happened, in either order.
     * Example: if the reveal ends first, nothing shows until onVideoCompletion sets the pending
     * flag and calls this. Clearing the flag makes it show once.
     */
    private void tryShowDeferredRewardEndCard() {
        if (adClickCallback != null) return;
        if (!pendingRewardEndCardAfterCloseReveal || !rewardVideoCloseRevealDone) return;
        pendingRewardEndCardAfterCloseReveal = false;
        showRewardEndCardAfterVideoPhase();
    }

    private void showRewardEndCardAfterVideoPhase() {
        if (endCardHandler != null) {
            endCardHandler.show();
            if (callbacks != null) callbacks.onEndCardVisible(true);
        }
    }
    private void doOmSdkEventLoaded() {
        // Sent before the loading UI and before the player is created.
        OmidEventDispatcher.triggerSession("LOADED", omSession,0,0, null, true, 0);
    }
    /**
     * Same as onActivityPause, but the position is cached only when the player is actually
     * playing.
     */
    public void pausePlay(){
        try {
            if(playState == 11 && videoPlayer != null && videoPlayer.isPlaying()){
                refreshPlayedDurationCache();
                videoPlayer.pause();
                // 停止立即的时间更新任务
                if (handler != null && updateTimeTask != null) {
                    handler.removeCallbacks(updateTimeTask);
                }
                Logger2.info(TAG + "视频暂停播放");
                TrackingReporter.reportEvent("PAUSE",trackingList, biddingSucceedPrice,0, null,TAG);
                OmidEventDispatcher.triggerSession("PAUSE", omSession,0,0, null, true, 0);
            }
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "pausePlay 异常: ", throwable);
        }
    }

    /**
     * Same as onActivityResume: resumes a paused player in state 11 and re-posts the countdown
     * task.
     */
    public void resumePlay(){
        try {
            if(playState == 11 && videoPlayer != null && !videoPlayer.isPlaying()){
                videoPlayer.resume();
                if (updateTimeTask != null && handler != null) {
                    handler.post(updateTimeTask);
                }
                Logger2.info(TAG + "视频继续播放");
                TrackingReporter.reportEvent("RESUME",trackingList, biddingSucceedPrice,0, null,TAG);
                OmidEventDispatcher.triggerSession("RESUME", omSession,0,0, null, true, 0);
            }
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "resumePlay 异常: ", throwable);
        }
    }
    private void showLoading() {
        try {
            if(loadingLayout != null) ViewUtils.show(loadingLayout);
            // The loading animation runs only when a context is present.
            if(loadingImg != null && context != null) ImageLoader.showLoading(context,loadingImg);
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "showLoading()异常: ", throwable);
        }
    }

    private void hideLoading() {
        try {
            // Only the layout is hidden; the loading image is left as it is.
            if(loadingLayout != null) ViewUtils.hide(loadingLayout);
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "hideLoading()异常: ", throwable);
        }
    }
    private void loadVideoThumbnail() {
        try{
            // 优先使用本地videoFile
            if (videoFile != null && videoFile.exists()) {
                // 使用本地视频文件的第一帧
                ImageLoader.loadLocalVideoFrame(context, videoFile, videoCoverImg, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public boolean onSuccess() {
                        Logger2.error(TAG + "加载本地视频第一帧图片成功");
                        if(callbacks != null) callbacks.setVideoCoverClickEvent(videoCoverImg);
                        ViewUtils.show(videoCoverImg);
                        if(textureView != null) ViewUtils.hide(textureView);
                        return false;
                    }
                    @Override
                    public boolean onFailed(String error) {
                        Logger2.error(TAG + "加载本地视频第一帧图片失败");
                        return false;
                    }
                });
            } else if(!TextUtils.isEmpty(this.videoUrl)){
                // 使用网络视频URL的第一帧
                ImageLoader.loadRemoteVideoFrame(context, videoUrl, videoCoverImg, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public boolean onSuccess() {
                        Logger2.error(TAG + "加载网络视频第一帧图片成功");
                        if(callbacks != null) callbacks.setVideoCoverClickEvent(videoCoverImg);
                        ViewUtils.show(videoCoverImg);
                        if(textureView != null) ViewUtils.hide(textureView);
                        return false;
                    }
                    @Override
                    public boolean onFailed(String error) {
                        Logger2.error(TAG + "加载网络视频第一帧图片失败");
                        return false;
                    }
                });
            }
        }catch (Throwable throwable){
            ErrorLogger.log(TAG + "加载视频第一帧图片异常: ", throwable);
        }
    }


    public void playError(String msg) {
        try {
            // Once only: later calls are ignored, so the first message is the one logged and
            // reported. Then come the show-failure metric, onVideoError to the listener, and
            // finishActivity.
            if(!hasErrorOccurred){
                hasErrorOccurred = true;
                Logger2.error(TAG + msg);
                // 上报错误
                if(adChainMetrics != null){
                    AdError error = AdError.create(BxErrorCode.AD_SHOW_FAILED, TAG + msg);
                    adChainMetrics.onShowFail(error);
                }
                if(adListener != null) {
                    try {
                        adListener.onVideoError();
                    }catch (Throwable throwable) {
                        Logger2.error(TAG + "onVideoError 回调异常: " + throwable);
                    }
                }
                if(callbacks != null){
                    callbacks.finishActivity();
                }
            }
        } catch (Throwable throwable) {
            // If the normal path throws, the listener is still notified and the activity is still
            // finished.
            Logger2.error(TAG + "playError()出现异常: " + throwable + " ,msg: " + msg);
            if(adListener != null){
                try {
                    adListener.onVideoError();
                }catch (Throwable throwable1) {
                    ErrorLogger.log(TAG + "异常情况下 onVideoError 回调异常: ", throwable1);
                }
            }
            if(callbacks != null){
                callbacks.finishActivity();
            }
        }
    }
}
