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
import android.widget.ProgressBar;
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
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.alsatro.sdk.omid.OmidEventDispatcher;
import com.alsatro.sdk.callback.AdClickCallback;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.alsatro.sdk.adload.TrackingReporter;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.ui.endcard.EndCardHandler;
import com.alsatro.sdk.ads.ui.endcard.OnEndCardClickCallback;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.iab.omid.library.bluexadai.adsession.media.MediaEvents;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether adClickCallback is null is the only switch between the reward flow and the interstitial
 * flow used throughout. Most public entry points catch Throwable and log it, so a failure in one
 * step does not reach the hosting activity.
 */
public class MultiCreativeHandler implements CreativeHandler {

    // 日志 TAG
    private static final String TAG = "MultiOfferHandler->";
    private Context context;
    private Activity activity;
    private CreativeHandlerCallback callbacks;
    /**
     * Main-looper handler shared by the countdown ticker and the delayed canSkip runnable;
     * onActivityDestroy sets it to null so the ticker stops rescheduling itself, and
     * createCountDown creates a new one if it finds null.
     */
    protected Handler handler;
    /**
     * Holds both creatives' URLs, files, tracking lists, prices and bids; the first and second
     * durations are written into it by the prepared callbacks, and getTotalDuration is then read
     * as the countdown length.
     */
    private MultiCreativeMaterial multiCreativeMaterial; //多创意广告物料

    /**
     * Key for showMap and clickMap; setAdData puts false for it in both, and the once-only checks
     * in doShowCallBackAndReport and handleVideoClick do nothing when the key is absent.
     */
    private String responseId; //响应ID

    /**
     * Set by the first playError call so later calls skip the metrics, listener and finish steps;
     * onSurfaceTextureAvailable also reads it to skip the second player and the end card once the
     * first preparation has failed.
     */
    private volatile boolean hasErrorOccurred = false; // 错误状态标志，避免重复处理错误

    // 视频播放器
    private VideoPlayer firstVideoPlayer; // 第一个创意
    /**
     * Created in onSurfaceTextureAvailable on the same SurfaceTexture as the first player, but
     * only given its source inside switchToSecondOffer.
     */
    private VideoPlayer secondVideoPlayer; // 第二个创意
    /**
     * Player that ticks, pause, resume, mute and volume reports act on; it is null between
     * releasing the first player and the second player's prepared callback, so those steps do
     * nothing in that gap.
     */
    private VideoPlayer currentVideoPlayer; // 当前创意
    /**
     * Guards switchToSecondOffer so a close or skip press and the first video's completion cannot
     * both start the switch. The phase declared next goes 0 to 1 when the first video is prepared,
     * 1 to 2 on its completion, to 3 inside the switch runnable, and to 5 when the second video
     * completes.
     */
    private boolean secondOfferSwitchStarted = false; // 是否已开始切换到第二个创意

    // 多创意播放状态管理
    private int currentOfferState = 0; // 当前创意状态: 0-初始化, 1-播放第一个创意,  2-切换到第二个创意, 3-播放第二个创意, 5-第二个创意播放完成
    /**
     * Set to 11 by playVideo, back to 10 while the second player is being prepared, 12 when the
     * second video completes and 13 after a reported error; pause and resume act only at 11, and
     * onVideoError reports only at 10 or 11.
     */
    private int playerLifecycleState = 10; // 播放阶段状态：10-播放准备完毕, 11-播放中, 12-播放结束,13-播放错误

    // 埋点
    private AdChainMetrics adChainMetrics;
    private ResourceMetrics resourceMetrics;

    // OMSDK
    private OmidAdSessionWrapper omSession;

    private TextView countDownTime;             //倒计时
    /**
     * Checked means muted: both the change listener and doSoundLogic set volume 0 when checked and
     * 1 when unchecked.
     */
    private CheckBox soundSwitch;              //声音控制开关
    private ImageView videoCoverImg;            //视频封面图
    private TextureView textureView;            //视频View
    private LinearLayout loadingLayout;         //加载布局
    private ImageView loadingImg;               //加载图片
    /**
     * Read only when initEndCardView runs from onSurfaceTextureAvailable, so it has to be set
     * before the surface becomes available to reach the end card.
     */
    private FrameLayout endCardFrame;           //EndCardView容器
    private LinearLayout progressBarContainer;  //自定义进度条容器
    /**
     * The left bar follows the first creative and the right bar the second, each from 0 to 100;
     * close, skip and completion force the finished side to 100.
     */
    private ProgressBar progressBarLeft;         //左侧进度条
    private ProgressBar progressBarRight;       //右侧进度条
    private EndCardHandler endCardHandler;

    // EndCard 状态（EndCard 显示后第二个视频准备完成也不再播放）
    private boolean isEndCardShowing = false;
    /**
     * Reward flow only: the end card is shown once both this and rewardVideoCloseRevealDone are
     * true, in whichever order they become true; playVideo clears both at each video start.
     */
    private boolean pendingRewardEndCardAfterCloseReveal = false;
    private boolean rewardVideoCloseRevealDone = false;

    // 广告监听器
    private BXTemplateAd.BaseAdListener adListener;

    // 广告点击回调
    private AdClickCallback adClickCallback;

    /**
     * Self-rescheduling one-second ticker built by createUpdateTimeTask; doPausePlay removes it
     * from the queue but keeps the reference so doResumePlay can post the same instance again.
     */
    private Runnable updateTimeTask;

    //判断这个是否被调用
    public Map<String, Boolean> showMap = new ConcurrentHashMap<>();
    //判断这个是否被调用
    public Map<String, Boolean> clickMap = new ConcurrentHashMap<>();

    /**
     * Largest played time seen so far in milliseconds across both creatives; it is only ever
     * raised through Math.max, so a player reporting an earlier or zero position never lowers it.
     */
    private long lastKnownPlayedDurationMs = 0;

    /**
     * Delayed canSkip runnable kept so cancelInteractionCanSkipSchedule can remove it; the
     * runnable clears this reference itself when it fires.
     */
    private Runnable pendingInteractionCanSkipRunnable;
    /**
     * True from scheduling until cancelInteractionCanSkipSchedule; because stopCountDown cancels,
     * the schedule can run once more for the second creative after the countdown is recreated.
     */
    private boolean interactionCanSkipScheduled;
    /** 奖励视频第二个创意累计播放满 60s 时是否已回调 onTimeOver */
    private boolean rewardSixtyCapTimeOverSent;
    /** 奖励视频倒计时结束或达 60s 上限后的阶段，此时隐藏倒计时 */
    private boolean rewardPostCountdownPhase;

    /**
     * Only stores the collaborators and creates the main-thread handler; nothing plays until the
     * setters have run and onSurfaceTextureAvailable arrives.
     */
    public MultiCreativeHandler(Context context, Activity activity, CreativeHandlerCallback callbacks) {
        this.context = context;
        this.activity = activity;
        this.callbacks = callbacks;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 多 Offer 在第二个创意播放等阶段时，全屏点击素材应对应当前 Bid。
     */
    private AdData.BidResponse.SeatBid.Bid bidForCurrentFullscreenClick() {
        // Without material there is no bid, and isFullscreenVideoLayerClickable passes null on to
        // AdClickHandler.isClickable.
        if (multiCreativeMaterial == null) {
            return null;
        }
        // States 3, 4 and 5 belong to the second creative, but material with isMulti false stays
        // on the first bid; every other state, including 0 and 2, uses the first bid.
        if ((currentOfferState == 3 || currentOfferState == 4 || currentOfferState == 5)
                && multiCreativeMaterial.isMulti()) {
            return multiCreativeMaterial.getSecondAd();
        }
        return multiCreativeMaterial.getFirstAd();
    }

    /**
     * 多 Offer 时全屏视频层点击对应的 Bid。
     * EndCard 展示期间以第二个创意为准。
     */
    private AdData.BidResponse.SeatBid.Bid bidForFullscreenLayerClick() {
        if (multiCreativeMaterial == null) {
            return null;
        }
        // While the end card is up the layer belongs to the second creative, even when a close or
        // skip press opened the card before the second video reached state 3.
        if (isEndCardShowing && multiCreativeMaterial.isMulti()) {
            return multiCreativeMaterial.getSecondAd();
        }
        return bidForCurrentFullscreenClick();
    }

    /**
     * Clears the once flag first so a later schedule is allowed even when no runnable is pending,
     * for example after a zero delay called canSkip at once.
     */
    private void cancelInteractionCanSkipSchedule() {
        interactionCanSkipScheduled = false;
        if (handler != null && pendingInteractionCanSkipRunnable != null) {
            handler.removeCallbacks(pendingInteractionCanSkipRunnable);
            pendingInteractionCanSkipRunnable = null;
        }
    }

    /**
     * 仅调度一次：延迟后再 {@link CreativeHandlerCallback#canSkip()}。
     */
    private void scheduleInteractionCanSkipOnce() {
        // Interstitial only: with no adClickCallback nothing is scheduled, and the flag makes
        // repeated ticks schedule at most once.
        if (adClickCallback == null || callbacks == null || interactionCanSkipScheduled) {
            return;
        }
        interactionCanSkipScheduled = true;
        // The delay is read from the ad config on each call; for example 3000 posts canSkip three
        // seconds later, while 0 or a negative value calls it at once and leaves no runnable to
        // cancel.
        long delay = ConfigRequest.Holder.getInstance().getAdConfig().getVideoCloseDelayMs();
        if (delay <= 0) {
            callbacks.canSkip();
            return;
        }
        // The runnable clears its own reference first so a later cancel does not try to remove a
        // task that already ran, and it rechecks callbacks at run time.
        pendingInteractionCanSkipRunnable = () -> {
            pendingInteractionCanSkipRunnable = null;
            if (callbacks != null) {
                callbacks.canSkip();
            }
        };
        handler.postDelayed(pendingInteractionCanSkipRunnable, delay);
    }

    /**
     * Called by the host when its close-reveal ends in the reward flow; interstitials return at
     * once because their end card is shown directly. If the card is already pending it appears
     * now, otherwise it appears when the pending flag is later set.
     */
    public void onRewardVideoCloseRevealFinished() {
        if (adClickCallback != null) {
            return;
        }
        rewardVideoCloseRevealDone = true;
        tryShowDeferredRewardEndCard();
    }

    @Override
    public boolean isFullscreenVideoLayerClickable() {
        // The bid that decides clickability follows bidForFullscreenLayerClick, so the answer
        // changes with the phase and the end card state.
        return AdClickHandler.isClickable(bidForFullscreenLayerClick());
    }

    @Override
    public long getCurrentPlayedDurationMs() {
        // Refreshes first so the result includes the current position, then clamps it to zero or
        // more.
        refreshPlayedDurationCache();
        return Math.max(0L, lastKnownPlayedDurationMs);
    }

    @Override
    public String getCloseStageForMetrics() {
        // Based on isEndCardShowing, which the reward flow sets before the card is drawn, so a
        // close while the card waits for the reveal counts as the end card stage.
        return isEndCardShowing ? "endcard_2" : "video";
    }

    /**
     * Works out played time across both creatives and keeps the larger of that and the cached
     * value. Example: first duration 15000 ms, state 3 and the second player at 4000 ms give
     * 19000; in state 5 the material total is used. With no material only the current player's
     * position counts, and with neither the cache is left as is. Any exception also leaves the
     * cache unchanged.
     */
    private void refreshPlayedDurationCache() {
        try {
            long computed;
            if (multiCreativeMaterial == null) {
                if (currentVideoPlayer == null) {
                    return;
                }
                computed = Math.max(0, currentVideoPlayer.getCurrentPosition());
            } else if (currentOfferState == 5) {
                computed = Math.max(0, multiCreativeMaterial.getTotalDuration());
            } else {
                // In states 0, 1 and 2 the value is the current player's position alone; with no
                // current player, as during the switch, it counts as 0 and the max keeps the
                // earlier value.
                int currentPosition = currentVideoPlayer != null ? Math.max(0, currentVideoPlayer.getCurrentPosition()) : 0;
                computed = currentOfferState == 3
                        ? currentPosition + Math.max(0, multiCreativeMaterial.getFirstDuration())
                        : currentPosition;
            }
            lastKnownPlayedDurationMs = Math.max(lastKnownPlayedDurationMs, computed);
        } catch (Throwable ignore) {
        }
    }

    public void setListener(BXTemplateAd.BaseAdListener baseAdListener) {
        this.adListener = baseAdListener;
    }

    /**
     * Stores the response id and material and seeds both once-only maps with false for that id;
     * the clickMap instance is also registered with AdCacheManager under the id. Calling it again
     * with the same id resets both flags to false.
     */
    public void setAdData(String rid, MultiCreativeMaterial multiOfferMaterial) {
        responseId = rid;
        this.multiCreativeMaterial = multiOfferMaterial;
        // 初始化
        showMap.put(rid, false);
        clickMap.put(rid, false);
        AdCacheManager.putClickMap(rid, clickMap);
    }

    // 设置多Offer 功能UI控件
    public void setVideoView(TextView countDownTime, CheckBox soundSwitch, ImageView videoCoverImg, TextureView textureView, LinearLayout loadingLayout, ImageView loadingImg) {
        this.countDownTime = countDownTime;
        this.soundSwitch = soundSwitch;
        this.videoCoverImg = videoCoverImg;
        this.textureView = textureView;
        this.loadingLayout = loadingLayout;
        this.loadingImg = loadingImg;

        // The change listener is attached to whichever switch was passed in; a null switch
        // attaches nothing.
        setSoundSwitchListener();
    }

    public void setEndCardView(FrameLayout endCardFrame) {
        this.endCardFrame = endCardFrame;
    }

    public void setProgressView(LinearLayout progressBarContainer, ProgressBar progressBarLeft, ProgressBar progressBarRight) {
        this.progressBarContainer = progressBarContainer;
        this.progressBarLeft = progressBarLeft;
        this.progressBarRight = progressBarRight;
    }

    /**
     * 设置OMSDK wrapper
     */
    public void setOmSdk(OmidAdSessionWrapper omSession) {
        this.omSession = omSession;
    }

    /**
     * 设置广告点击回调
     */
    public void setAdClickCallBack(AdClickCallback adClickCallback) {
        this.adClickCallback = adClickCallback;
    }

    /**
     * 设置广告链路
     */
    public void setMetricsAdChain(AdChainMetrics adChainMetrics, ResourceMetrics resourceMetrics) {
        this.adChainMetrics = adChainMetrics;
        this.resourceMetrics = resourceMetrics;
    }

    /**
     * Activity and public pause/resume calls all route to the same guarded helpers, which act only
     * while playerLifecycleState is 11.
     */
    @Override
    public void onActivityPause() {
        try {
            doPausePlay();
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "onActivityPause 异常: ", t);
        }
    }

    @Override
    public void onActivityResume() {
        try {
            doResumePlay();
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "onActivityResume 异常: ", t);
        }
    }

    public void pausePlay() {
        try {
            doPausePlay();
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "pausePlay 异常: ", t);
        }
    }

    public void resumePlay() {
        try {
            doResumePlay();
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "resumePlay 异常: ", t);
        }
    }

    /**
     * Stops the ticker and canSkip schedule, releases both players and the end card, then drops
     * the handler and player references.
     */
    @Override
    public void onActivityDestroy() {
        try {
            // 停止计时器
            stopCountDown();

            // 释放第一个视频播放器资源
            if (firstVideoPlayer != null) {
                firstVideoPlayer.release();
                firstVideoPlayer = null;
            }

            // 释放第二个视频播放器资源
            if (secondVideoPlayer != null) {
                secondVideoPlayer.release();
                secondVideoPlayer = null;
            }
            if (endCardHandler != null) {
                endCardHandler.release();
            }

            // With handler null, the ticker's reschedule calls are skipped by their null checks;
            // createCountDown would create a new handler if called later.
            handler = null;
            updateTimeTask = null;
            currentVideoPlayer = null;

        } catch (Throwable t) {
            ErrorLogger.log(TAG + "onActivityDestroy 异常: ", t);
        }
    }

    /**
     * Resets the reward 60-second flags and replaces any running ticker with a new one for
     * totalDuration, posted to run at once; playVideo calls it at each creative start with the
     * material's total duration.
     */
    @Override
    public void createCountDown(int totalDuration) {
        try {
            // Stopping first removes the old ticker and cancels the canSkip schedule, so two
            // tickers do not run together and the second creative can schedule canSkip again.
            stopCountDown();
            rewardPostCountdownPhase = false;
            rewardSixtyCapTimeOverSent = false;
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            updateTimeTask = createUpdateTimeTask(totalDuration);
            handler.post(updateTimeTask);
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "多 Offer 倒计时功能异常 : ", t);
        }
    }

    /**
     * Besides removing the ticker it cancels any pending canSkip, so callers such as
     * switchToSecondOffer and onVideoError drop both.
     */
    @Override
    public void stopCountDown() {
        try {
            cancelInteractionCanSkipSchedule();
            if (handler != null && updateTimeTask != null) {
                handler.removeCallbacks(updateTimeTask);
                updateTimeTask = null;
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "stopCountDown()异常: ", t);
        }
    }

    /**
     * 点击关闭按钮时的处理
     */
    @Override
    public boolean onCloseClick() {
        // Returns true when the press was consumed by a switch or by showing the end card, and
        // false when the caller should go on with its own close handling. An open end card is
        // handled first, then the interstitial first-video case, then the second-video case.
        try {
            refreshPlayedDurationCache();
            // 如果 EndCard 正在显示，隐藏 EndCard
            if (isEndCardShowing) {
                Logger2.debug(TAG + "EndCard已显示，关闭时隐藏EndCard");
                if (endCardHandler != null) {
                    endCardHandler.hide();
                }
                // Hiding returns false, so the same press also reaches the caller's close logic.
                isEndCardShowing = false;
                return false;
            }
            // 插屏广告（有 adClickCallback）：在第一个视频阶段点击关闭，切换到第二个视频
            boolean isInterstitialAd = (adClickCallback != null);
            // Only interstitials jump from the first to the second creative here; a reward ad in
            // state 1, or any ad in state 2, falls through and returns false.
            if (isInterstitialAd && currentOfferState == 1) {
                Logger2.debug(TAG + "插屏广告：第一个视频阶段点击关闭按钮，切换到第二个视频");
                // 停止第一个视频播放并切换到第二个
                if (progressBarLeft != null) {
                    progressBarLeft.setProgress(100);
                }
                // On this path no COMPLETE is reported for the first creative; switchToSecondOffer
                // only stops the ticker, releases the first player and prepares the second.
                switchToSecondOffer();
                return true; // 返回 true 表示已处理，不关闭 Activity
            }
            // 点击关闭：如果是第二个视频阶段，显示 EndCard
            if (currentOfferState == 3) {
                // Closing during the second video mutes it rather than stopping it; the ticker
                // keeps running but hides the countdown while isEndCardShowing is true.
                Logger2.debug(TAG + (isInterstitialAd ? "插屏广告" : "激励视频") + "：第二个视频阶段点击关闭按钮，显示 EndCard");

                // 静音视频
                if (currentVideoPlayer != null) {
                    currentVideoPlayer.setVolume(0.0f, 0.0f);
                }

                // 设置右侧进度条满
                if (progressBarRight != null) {
                    progressBarRight.setProgress(100);
                }
                if (soundSwitch != null) {
                    soundSwitch.setClickable(false);
                    ViewUtils.hide(soundSwitch);
                }
                // Resetting the click flag lets the first end card click be reported as a new
                // click, since the end card shares this map.
                if (clickMap != null && !TextUtils.isEmpty(responseId)) {
                    clickMap.put(responseId, false);
                }
                // Set even when endCardHandler is null, and it keeps secondVideoPrepared from
                // starting playback if the second player finishes preparing afterwards; true is
                // still returned.
                isEndCardShowing = true;

                // 显示 EndCard
                if (endCardHandler != null) {
                    endCardHandler.show();
                    if (callbacks != null) {
                        callbacks.onEndCardVisible(true);
                    }
                }
                return true; // 返回 true 表示已处理，不关闭 Activity
            }
            // 其他情况：返回 false，交由调用方处理
            return false;
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "onCloseClick 处理异常: ", t);
            return false;
        }
    }

    /**
     * 跳过按钮点击：同「关闭」阶段逻辑——第一个视频切到第二个，第二个视频阶段展示 EndCard。
     */
    @Override
    public void onSkipClick() {
        // Same stages as close, but without a return value, and the end card path is taken
        // whenever endCardHandler exists in any state other than the interstitial first video.
        try {
            refreshPlayedDurationCache();
            // 如果 EndCard 正在显示，忽略跳过按钮
            if (isEndCardShowing) {
                Logger2.debug(TAG + "EndCard已显示，跳过按钮不处理");
                return;
            }
            // Muted before the branches, so the current video keeps playing silently behind the
            // end card.
            if (currentVideoPlayer != null) {
                currentVideoPlayer.setVolume(0.0f, 0.0f);
            }
            boolean isInterstitialAd = (adClickCallback != null);
            if (isInterstitialAd) {
                if (currentOfferState == 1) {
                    Logger2.debug(TAG + "插屏广告：第一个视频阶段点击跳过按钮，切换到第二个视频");
                    if (progressBarLeft != null) {
                        progressBarLeft.setProgress(100);
                    }
                    switchToSecondOffer();
                    return;
                }
                if (currentOfferState == 3) {
                    if (progressBarRight != null) {
                        progressBarRight.setProgress(100);
                    }
                }
            }
            if (endCardHandler != null) {
                Logger2.debug(TAG + "第二个视频阶段点击跳过按钮，显示 EndCard");
                if (soundSwitch != null) {
                    soundSwitch.setClickable(false);
                    ViewUtils.hide(soundSwitch);
                }
                if (clickMap != null && !TextUtils.isEmpty(responseId)) {
                    clickMap.put(responseId, false);
                }
                isEndCardShowing = true;
                // Reward flow: onTimeOver is sent now, but the card appears only once
                // onRewardVideoCloseRevealFinished has also run; if that already ran for this
                // video, the card is shown immediately.
                if (adClickCallback == null) {
                    pendingRewardEndCardAfterCloseReveal = true;
                    // 奖励视频：回调 onTimeOver，EndCard 待关闭揭示完成后展示
                    if (callbacks != null) {
                        callbacks.onTimeOver();
                    }
                    tryShowDeferredRewardEndCard();
                    return;
                }
                if (callbacks != null) {
                    callbacks.onTimeOver();
                }
                // Interstitial flow: the card is shown straight after onTimeOver, and the host is
                // then told it is visible.
                endCardHandler.show();
                if (callbacks != null) {
                    callbacks.onEndCardVisible(true);
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "跳过按钮点击处理异常: ", t);
        }
    }

    /**
     * 视频点击：按当前创意阶段分发
     */
    @Override
    public void onVideoClick() {
        // Click start is recorded before routing, even in state 0 where neither creative handles
        // the click.
        try {
            if (adChainMetrics != null) {
                adChainMetrics.onClickStart(true);
            }
            // State 2 still belongs to the first creative, since the switch runnable sets state 3
            // only when the second player is prepared.
            if (currentOfferState == 1 || currentOfferState == 2) {
                onFirstVideoClick();
            } else if (currentOfferState == 3 || currentOfferState == 4 || currentOfferState == 5) {
                onSecondVideoClick();
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "处理多 Offer 点击异常: ", t);
        }
    }

    private void onFirstVideoClick() {
        if (multiCreativeMaterial != null) {
            VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks videoClicks = multiCreativeMaterial.getFirstVideoClicks();
            if (videoClicks != null) {
                handleVideoClick(videoClicks, multiCreativeMaterial.getFirstPrice(), "第一个 Offer");
            }
        }
    }

    private void onSecondVideoClick() {
        if (multiCreativeMaterial != null) {
            VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks videoClicks = multiCreativeMaterial.getSecondVideoClicks();
            if (videoClicks != null) {
                handleVideoClick(videoClicks, multiCreativeMaterial.getSecondPrice(), "第二个 Offer");
            }
        }
    }

    /**
     * 处理视频点击：首次点击回调开发者并上报，随后处理点击跳转
     */
    private void handleVideoClick(VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks videoClicks, double price, String offerName) {
        try {
            if (multiCreativeMaterial != null && videoClicks != null) {
                // The first click after setAdData, and again after each reset of the flag by the
                // switch, close, skip or completion, fires onAdClick, the creative's click
                // trackers and the OMID CLICK event; later clicks in the same phase only open the
                // click-through.
                if (clickMap != null && clickMap.containsKey(responseId)
                        && Boolean.FALSE.equals(clickMap.get(responseId))) {
                    clickMap.put(responseId, true);
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                    TrackingReporter.reportClicks(videoClicks.getClickTrackingList(), price, TAG);
                    OmidEventDispatcher.triggerSession("CLICK", omSession, 0, 0, null, true, 0.0f);
                }
                // An empty click-through leaves the click reported but opens nothing;
                // AdClickHandler receives adClickCallback, which is null in the reward flow.
                String clickThrough = videoClicks.getClickThrough();
                if (!TextUtils.isEmpty(clickThrough)) {
                    AdClickHandler.handleClick(activity, clickThrough, adClickCallback, adChainMetrics, 1, "");
                    Logger2.debug(TAG + "点击" + offerName + "，处理点击跳转");
                }
            }
        } catch (Throwable t) {
            // If anything above throws before the flag was set, onAdClick is still delivered once
            // through the same clickMap check, without the trackers.
            Logger2.error(TAG + "处理" + offerName + "点击异常: " + t);
            // 异常情况下，确保至少尝试回调一次点击
            if (adListener != null) {
                if (clickMap != null && clickMap.containsKey(responseId)
                        && Boolean.FALSE.equals(clickMap.get(responseId))) {
                    try {
                        clickMap.put(responseId, true);
                        adListener.onAdClick();
                    } catch (Throwable callbackError) {
                        ErrorLogger.log(TAG + "异常情况下 onAdClick 回调异常: ", callbackError);
                    }
                }
            }
        }
    }

    /**
     * Clears the pending flag before showing, so repeated calls show the reward end card once.
     */
    private void tryShowDeferredRewardEndCard() {
        if (adClickCallback != null) {
            return;
        }
        if (!pendingRewardEndCardAfterCloseReveal || !rewardVideoCloseRevealDone) {
            return;
        }
        pendingRewardEndCardAfterCloseReveal = false;
        showRewardEndCardAfterVideoPhase();
    }

    /**
     * isEndCardShowing is set only when a handler exists; with none nothing is shown and
     * onEndCardVisible is not called.
     */
    private void showRewardEndCardAfterVideoPhase() {
        if (endCardHandler != null) {
            isEndCardShowing = true;
            endCardHandler.show();
            if (callbacks != null) {
                callbacks.onEndCardVisible(true);
            }
        }
    }

    /**
     * 暂停视频播放
     */
    private void doPausePlay() {
        // Reads the position before pausing so the played-time cache includes it; removing the
        // ticker stops countdown and progress updates while paused.
        if (playerLifecycleState == 11 && currentVideoPlayer != null && currentVideoPlayer.isPlaying()) {
            refreshPlayedDurationCache();
            currentVideoPlayer.pause();
            if (handler != null && updateTimeTask != null) {
                handler.removeCallbacks(updateTimeTask);
            }
            Logger2.info(TAG + "视频暂停播放");

            // 上报暂停埋点
            Object[] trackingData = getCurrentTrackingData();
            // PAUSE goes to the current creative's trackers: the second's in state 3, the first's
            // otherwise.
            if (trackingData != null) {
                List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList = (List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking>) trackingData[0];
                double price = (double) trackingData[1];
                TrackingReporter.reportEvent("PAUSE", trackingList, price, 0, null, TAG);
            }

            // OMSDK 暂停
            OmidEventDispatcher.triggerSession("PAUSE", omSession, 0, 0, null, true, 0.0f);
        }
    }

    /**
     * 恢复视频播放
     */
    private void doResumePlay() {
        // The update task reference survives a pause, so posting it restarts the one-second cycle
        // at once; if stopCountDown cleared it in the meantime, nothing restarts.
        if (playerLifecycleState == 11 && currentVideoPlayer != null && !currentVideoPlayer.isPlaying()) {
            currentVideoPlayer.resume();

            if (updateTimeTask != null && handler != null) {
                handler.post(updateTimeTask);
            }
            Logger2.info(TAG + "视频继续播放");

            // 上报恢复埋点
            Object[] trackingData = getCurrentTrackingData();
            if (trackingData != null) {
                List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList = (List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking>) trackingData[0];
                double price = (double) trackingData[1];
                TrackingReporter.reportEvent("RESUME", trackingList, price, 0, null, TAG);
            }

            // OMSDK 恢复
            OmidEventDispatcher.triggerSession("RESUME", omSession, 0, 0, null, true, 0.0f);
        }
    }

    /**
     * 创建更新时间的任务，每秒更新一次倒计时和进度
     */
    private Runnable createUpdateTimeTask(int totalDuration) {
        // Each run reads the current player, derives the cumulative position, updates the
        // countdown, applies the time-over and canSkip rules, updates the progress bars and sends
        // PROGRESS pings, then reposts itself one second later only while the player is playing.
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // With no current player or no material the run only reposts itself every
                    // second until they are present.
                    if (currentVideoPlayer != null && multiCreativeMaterial != null) {
                        boolean isPlaying = currentVideoPlayer.isPlaying();
                        // 获取当前播放时间
                        int currentPosition = isPlaying ? currentVideoPlayer.getCurrentPosition() : 0;
                        // 计算当前播放的总播放时长（判断播放时长上报逻辑）
                        int currentTotalPosition = 0;
                        // Cumulative position: in state 1 the first player's position, in state 3
                        // the first duration plus the second's position, and 0 in other states.
                        // Example: first 15000 ms with the second at 6000 ms gives 21000. A player
                        // that is not playing counts as position 0.
                        if (currentOfferState == 1) {
                            // 第一个创意播放时
                            currentTotalPosition = currentPosition;
                        } else if (currentOfferState == 3) {
                            // 第二个创意播放时：第一个创意时长 + 第二个创意当前播放时长
                            int firstOfferDuration = multiCreativeMaterial.getFirstDuration();
                            currentTotalPosition = firstOfferDuration + currentPosition;
                        }

                        // Keeps the played-time cache in step with each tick without lowering it.
                        lastKnownPlayedDurationMs = Math.max(lastKnownPlayedDurationMs, Math.max(0, currentTotalPosition));

                        // 计算剩余时间
                        long remainingSeconds = (totalDuration - currentTotalPosition) / 1000;

                        // 第二个创意阶段累计播放满 60s：奖励视频（adClickCallback==null）只回调一次 onTimeOver 并隐藏倒计时；
                        // 有 adClickCallback 时每次都回调 onTimeOver
                        if (currentOfferState == 3 && currentTotalPosition >= 60000) {
                            // At 60000 ms cumulative in the second phase, for example 40000 first
                            // plus 20000 second, the reward flow sends onTimeOver once and enters
                            // the post-countdown phase with the countdown hidden, while the
                            // interstitial flow sends onTimeOver on every tick past that point.
                            if (adClickCallback == null) {
                                if (!rewardSixtyCapTimeOverSent) {
                                    rewardSixtyCapTimeOverSent = true;
                                    rewardPostCountdownPhase = true;
                                    if (countDownTime != null) {
                                        ViewUtils.hide(countDownTime);
                                    }
                                    if (callbacks != null) {
                                        callbacks.onTimeOver();
                                    }
                                }
                            } else if (callbacks != null) {
                                callbacks.onTimeOver();
                            }
                        }

                        // remainingSeconds is whole seconds by integer division, for example total
                        // 30000 and cumulative 12500 give 17; a negative value after overrunning
                        // the total skips this block.
                        if (remainingSeconds >= 0 && countDownTime != null) {
                            // EndCard 展示中隐藏倒计时
                            if (isEndCardShowing) {
                                ViewUtils.hide(countDownTime);
                            } else {
                                // Zero covers the last 999 ms, for example 29500 of 30000;
                                // onTimeOver is sent on each tick that lands there, and the reward
                                // flow also hides the countdown and enters the post-countdown
                                // phase.
                                if (remainingSeconds == 0) {
                                    // 倒计时结束：奖励视频进入倒计时后阶段并隐藏倒计时，回调 onTimeOver
                                    if (adClickCallback == null) {
                                        rewardPostCountdownPhase = true;
                                        ViewUtils.hide(countDownTime);
                                    }
                                    if (callbacks != null) {
                                        callbacks.onTimeOver();
                                    }
                                } else {
                                    // 奖励视频已进入倒计时后阶段时隐藏倒计时
                                    if (rewardPostCountdownPhase && adClickCallback == null) {
                                        ViewUtils.hide(countDownTime);
                                    } else {
                                        // Interstitial only: once the cumulative position passes
                                        // AdConstants.SHORT_TIMEOUT_MS the canSkip schedule
                                        // starts, and it runs once until cancelled.
                                        if (adClickCallback != null
                                                && currentTotalPosition > AdConstants.SHORT_TIMEOUT_MS) {
                                            scheduleInteractionCanSkipOnce();
                                        }
                                        countDownTime.setText(remainingSeconds + "s");
                                    }
                                }
                            }
                        }

                        // 仅在播放中更新进度并上报
                        if (isPlaying) {
                            // Progress is a percentage of the creative's own duration, capped at
                            // 100; for example 7500 of 15000 ms gives 50. In state 1 the right bar
                            // is held at 0.
                            if (currentOfferState == 1) {
                                // 第一个创意播放时，更新左侧进度条
                                int totalDuration1 = multiCreativeMaterial.getFirstDuration();
                                int progress = (currentPosition * 100) / totalDuration1;
                                if (progressBarLeft != null) {
                                    progressBarLeft.setProgress(Math.min(progress, 100));
                                }
                                if (progressBarRight != null) {
                                    progressBarRight.setProgress(0);
                                }
                            } else if (currentOfferState == 3) {
                                // 第二个创意播放时，左侧进度条保持100%，更新右侧进度条
                                if (progressBarLeft != null) {
                                    progressBarLeft.setProgress(100);
                                }
                                int totalDuration2 = multiCreativeMaterial.getSecondDuration();
                                // Divides by the second duration recorded by secondVideoPrepared.
                                int progress = (currentPosition * 100) / totalDuration2;
                                if (progressBarRight != null) {
                                    progressBarRight.setProgress(Math.min(progress, 100));
                                }
                            }

                            // The OMID PROGRESS event is sent only for the first creative, while
                            // the tracker PROGRESS ping below goes to whichever creative
                            // getCurrentTrackingData selects.
                            if (currentOfferState == 1) {
                                // 上报进度埋点
                                OmidEventDispatcher.triggerSession("PROGRESS", omSession, 0, currentPosition, currentVideoPlayer, true, 0.0f);
                            }

                            // Ping 上报进度埋点
                            Object[] trackingData = getCurrentTrackingData();
                            if (trackingData != null) {
                                List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList = (List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking>) trackingData[0];
                                double price = (double) trackingData[1];
                                TrackingReporter.reportEvent("PROGRESS", trackingList, price, currentPosition, currentVideoPlayer, TAG);
                            }
                        }

                        // 正在播放时才调度下一次更新，暂停后由恢复播放重新调度
                        if (handler != null && isPlaying) {
                            // Not rescheduling while paused leaves the restart to doResumePlay; a
                            // player that has stopped after completion also ends the cycle here.
                            handler.postDelayed(this, 1000);
                        }
                    } else if (handler != null) {
                        // 播放器或物料未就绪时继续调度，以防后续播放
                        handler.postDelayed(this, 1000);
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(TAG + "多 Offer 计时系统处理出现异常: ", t);
                    // 即使出现异常，也要继续调度
                    if (handler != null) {
                        // An exception does not end the ticker; it runs again a second later as
                        // long as the handler exists.
                        handler.postDelayed(this, 1000);
                    }
                }
            }
        };
    }

    /**
     * 获取当前创意的追踪数据
     */
    private Object[] getCurrentTrackingData() {
        // Returns a two-element array of tracking list and price, both from the second creative in
        // state 3 and from the first in every other state, including 5; null only without
        // material.
        if (multiCreativeMaterial == null) {
            return null;
        }
        List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList;
        double price;
        if (currentOfferState == 3) {
            trackingList = multiCreativeMaterial.getSecondTrackingList();
            price = multiCreativeMaterial.getSecondPrice();
        } else {
            trackingList = multiCreativeMaterial.getFirstTrackingList();
            price = multiCreativeMaterial.getFirstPrice();
        }
        return new Object[]{trackingList, price};
    }

    /**
     * SurfaceTexture 可用时的处理
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // 检查状态
        Logger2.debug(TAG + "TextureView 可用,可以开始播放视频");
        // Missing context, view, callbacks or material fails the show through playError, which
        // asks the host to finish the activity.
        if (context == null || textureView == null || callbacks == null || multiCreativeMaterial == null) {
            playError("未发现有效资源,播放失败");
        } else {
            try {
                // 上报Loaded埋点
                OmidEventDispatcher.triggerSession("LOADED", omSession, 0, 0, null, true, 0.0f);

                // 显示加载动画
                showLoading();

                // 准备第一个创意
                prepareFirstVideo();

                // 准备第二个创意
                if (!hasErrorOccurred) {
                    // playError sets hasErrorOccurred, so a failed first preparation keeps the
                    // second player and the end card from being built.
                    prepareSecondVideo();
                }

                // 预构建 EndCard资源
                if (!hasErrorOccurred) {
                    initEndCardView();
                }
            } catch (Throwable t) {
                Logger2.error(TAG + "视频准备异常: " + t);
                playError("视频准备异常 : " + t);
            }
        }
    }

    /**
     * 准备第一个创意
     */
    private void prepareFirstVideo() {
        try {
            // The first player draws on the TextureView's current SurfaceTexture; a null texture
            // is reported through playError.
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                Logger2.debug(TAG + "开始准备第一个 Offer 视频");
                firstVideoPlayer = new VideoPlayer(context);
                firstVideoPlayer.setSurfaceTexture(surfaceTexture);

                // The first player's prepared, completion and error callbacks route to this
                // handler's public methods, so its completion reaches onVideoCompletion while the
                // phase is 1.
                firstVideoPlayer.setListener(new VideoPlayerListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp, int videoWidth, int videoHeight, int duration) {
                        onVideoPrepared(mp, videoWidth, videoHeight, duration);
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
                        return false;
                    }

                    @Override
                    public void onResumeDownloadProgress(long downloadedBytes, long totalBytes, int percentage) {
                    }

                    @Override
                    public void onResumeDownloadStateChanged(boolean isDownloading) {
                    }
                });

                // 使用第一个创意的视频URL和本地文件路径
                String videoUrl = multiCreativeMaterial.getFirstVideoUrl();
                File videoFile = multiCreativeMaterial.getFirstVideoFile();
                // Both the URL and the local file from the material go to prepare; the prepared
                // callback then starts playback through onVideoPrepared.
                firstVideoPlayer.prepare(videoUrl, videoFile);
            } else {
                Logger2.error(TAG + "SurfaceTexture 为空，无法准备视频");
                if (callbacks != null) {
                    playError("SurfaceTexture 为空");
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG + "第一个Offer视频准备时发生异常 : " + e);
            if (callbacks != null) {
                playError("第一个Offer视频准备时发生异常 : " + e);
            }
        }
    }

    /**
     * 准备第二个创意
     */
    private void prepareSecondVideo() {
        try {
            if (multiCreativeMaterial == null) {
                Logger2.error(TAG + "multiOfferMaterial 为空，无法准备第二个视频");
                return;
            }

            // Created now but prepared only in switchToSecondOffer after the first player is
            // released; both players use the one SurfaceTexture.
            secondVideoPlayer = new VideoPlayer(context);
            // 设置 SurfaceTexture（复用第一个创意的 TextureView）
            if (textureView != null && textureView.getSurfaceTexture() != null) {
                secondVideoPlayer.setSurfaceTexture(textureView.getSurfaceTexture());
            }

            // Completion goes to the shared onVideoCompletion, which tells the creatives apart by
            // currentOfferState; errors are only logged and returned as handled, so they do not
            // reach onVideoError or playError.
            secondVideoPlayer.setListener(new VideoPlayerListener() {
                @Override
                public void onPrepared(MediaPlayer mp, int videoWidth, int videoHeight, int duration) {
                    secondVideoPrepared(mp, videoWidth, videoHeight, duration);
                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    onVideoCompletion(mp);
                }

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Logger2.error(TAG + "第二个Offer视频准备错误: what=" + what + ", extra=" + extra);
                    return true;
                }

                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return false;
                }
                @Override
                public void onResumeDownloadProgress(long downloadedBytes, long totalBytes, int percentage) {
                }

                @Override
                public void onResumeDownloadStateChanged(boolean isDownloading) {
                }
            });

        } catch (Throwable t) {
            ErrorLogger.log(TAG + "准备第二个 Offer 视频异常: ", t);
        }
    }

    /**
     * 预构建 EndCard 资源
     */
    private void initEndCardView() {
        try {
            // Built before playback so showing the card later needs no setup; it receives the
            // material for both creatives and the same clickMap and showMap instances.
            endCardHandler = new EndCardHandler(activity, endCardFrame);
            endCardHandler.setMetricsAdChain(adChainMetrics);
            // OMID media events are passed on only for a video-type session.
            if (omSession != null && omSession.getType() == OmidAdSessionWrapper.CreativeType2.VIDEO) {
                MediaEvents mediaEvents = omSession.getMediaEvents();
                if (mediaEvents != null) {
                    endCardHandler.setOmSdk(mediaEvents);
                }
            }
            endCardHandler.setAdData(multiCreativeMaterial, responseId, clickMap, showMap);
            // End card clicks are forwarded to onAdClick on each call; this callback itself does
            // not consult clickMap.
            endCardHandler.setOnEndCardClickCallback(new OnEndCardClickCallback() {
                @Override
                public void onEndCardClick() {
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }
            });
            endCardHandler.preBuildEndCard();
        } catch (Exception e) {
            Logger2.error(TAG + "EndCard 资源 初始化异常: " + e);
        }
    }

    /**
     * 设置声音开关监听器，在 setVideoView 时调用
     */
    private void setSoundSwitchListener() {
        // Changes made while nothing is playing only flip the box, and doSoundLogic applies its
        // state to the next player that starts.
        if (soundSwitch != null) {
            soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        if (currentVideoPlayer != null && currentVideoPlayer.isPlaying()) {
                            // 获取当前追踪数据用于埋点上报
                            Object[] trackingData = getCurrentTrackingData();

                            // Checked mutes and reports SOUND_CLOSE, unchecked restores full
                            // volume and reports SOUND_OPEN, both to the current creative's
                            // trackers; OMID then gets the new volume of 0 or 1.
                            if (isChecked) {
                                // 关声音
                                currentVideoPlayer.setVolume(0.0f, 0.0f);
                                // 上报关声音埋点
                                if (trackingData != null) {
                                    List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList = (List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking>) trackingData[0];
                                    double price = (double) trackingData[1];
                                    TrackingReporter.reportEvent("SOUND_CLOSE", trackingList, price, 0, null, TAG);
                                }
                            } else {
                                // 开声音
                                currentVideoPlayer.setVolume(1.0f, 1.0f);
                                // 上报开声音埋点
                                if (trackingData != null) {
                                    List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList = (List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking>) trackingData[0];
                                    double price = (double) trackingData[1];
                                    TrackingReporter.reportEvent("SOUND_OPEN", trackingList, price, 0, null, TAG);
                                }
                            }

                            // 上报音量变化埋点
                            OmidEventDispatcher.triggerSession("VOLUME_CHANGE", omSession, 0, 0, null, true, isChecked ? 0.0f : 1.0f);
                        }
                    } catch (Throwable t) {
                        // A failure while toggling hides the switch instead of propagating.
                        ViewUtils.hide(soundSwitch);
                    }
                }
            });
        }
    }

    /**
     * 播放错误处理
     */
    public void playError(String message) {
        // Acts once per handler: the first call records AD_SHOW_FAILED metrics, tells the listener
        // onVideoError and asks the host to finish the activity, and later calls do nothing. If
        // that sequence throws, the catch still tries onVideoError and finishActivity.
        try {
            if (!hasErrorOccurred) {
                hasErrorOccurred = true;

                Logger2.error(TAG + message);
                // 埋点-错误类型
                if (adChainMetrics != null) {
                    AdError adError = AdError.create(BxErrorCode.AD_SHOW_FAILED, TAG + message);
                    adChainMetrics.onShowFail(adError);
                }
                // SDK 开发者回调
                if (adListener != null) {
                    try {
                        adListener.onVideoError();
                    } catch (Throwable callbackError) {
                        Logger2.error(TAG + "onVideoError 回调异常: " + callbackError);
                    }
                }
                // 回调结束 Activity
                if (callbacks != null) {
                    callbacks.finishActivity();
                }
            }
        } catch (Throwable t) {
            Logger2.error(TAG + "playError()出现异常: " + t +" ,msg: " + message);
            //  异常情况下，确保至少尝试调用错误回调
            if (adListener != null) {
                try {
                    adListener.onVideoError();
                } catch (Throwable callbackError) {
                    ErrorLogger.log(TAG + "异常情况下 onVideoError 回调异常: ", callbackError);
                }
            }
            if (callbacks != null) {
                callbacks.finishActivity();
            }
        }
    }

    /**
     * 视频准备完成回调
     */
    @Override
    public void onVideoPrepared(final MediaPlayer player, int videoWidth, int videoHeight, int duration) {
        // Prepared callback of the first player. A null MediaPlayer fails the show; otherwise the
        // view is fitted to the video, the first duration is stored and the phase set to 1 when
        // coming from 0 or 2, and the first player starts with getTotalDuration as the countdown
        // length.
        try {
            // 检查视频播放器
            if (player == null) {
                Logger2.error(TAG + "MediaPlayer 为空");
                playError("MediaPlayer 为空");
                return;
            }

            // 设置当前播放器
            currentVideoPlayer = firstVideoPlayer;

            if (textureView != null && videoCoverImg != null) {
                ViewUtils.fitVideoSize(textureView, videoWidth, videoHeight, 0, videoCoverImg);
            }

            // 第一个创意播放之后设置状态
            if (currentOfferState == 0 || currentOfferState == 2) {
                // The duration from the player replaces the material's first duration, which the
                // ticker, the left progress bar and refreshPlayedDurationCache read later.
                multiCreativeMaterial.setFirstDuration(duration);
                currentOfferState = 1;
            }

            // 只负责第一个创意
            playVideo(firstVideoPlayer, multiCreativeMaterial.getTotalDuration());
        } catch (Throwable t) {
            Logger2.error(TAG + "第一个Offer视频准备完播放时出现异常 : " + t);
            playError("第一个Offer视频准备完播放时出现异常 : " + t);
        }
    }

    /**
     * 开始视频播放
     */
    private void playVideo(VideoPlayer videoPlayer, int totalDuration) {
        // Shared start routine for both creatives: it clears the reward end card flags, marks
        // lifecycle 11, records play-start metrics, starts the player, tells the host which
        // creative started (1 in state 3, otherwise 0), then restarts the ticker, hides loading,
        // runs show reporting and applies the sound switch.
        try {
            // 显示进度条
            ViewUtils.show(progressBarContainer);

            // Cleared at each start so a reveal or pending card from the first creative does not
            // carry over to the second.
            rewardVideoCloseRevealDone = false;
            pendingRewardEndCardAfterCloseReveal = false;

            if (videoPlayer != null) {
                // 更新状态为播放中
                playerLifecycleState = 11;

                // 埋点-开始播放
                if (adChainMetrics != null) {
                    adChainMetrics.onVideoPlayStart();
                }
                if (resourceMetrics != null) {
                    resourceMetrics.onRenderSuccess();
                }
                // 开始播放视频
                videoPlayer.start();
                if (callbacks != null) callbacks.onVideoPlaybackStarted(currentOfferState == 3 ? 1 : 0);

                // 播放逻辑
                createCountDown(totalDuration);
                hideLoading();
                // Runs for each creative: onAdShow fires only the first time per response id, but
                // impressions and START go to whichever creative is current.
                doShowCallBackAndReport(totalDuration);
                doSoundLogic(videoPlayer);
            }
        } catch (Throwable t) {
            Logger2.error(TAG + "开始播放视频异常: " + t);
            playError("开始播放视频异常: " + t);
        }
    }

    /**
     * 声音控制逻辑
     */
    private void doSoundLogic(VideoPlayer videoPlayer) {
        // Shows the switch and applies its state to the newly started player, reporting
        // SOUND_CLOSE or SOUND_OPEN to the current creative; with no switch the volume is left
        // untouched.
        try {
            if (soundSwitch != null) {
                ViewUtils.show(soundSwitch);
            }
            // 上报声音埋点
            Object[] trackingData = getCurrentTrackingData();
            if (soundSwitch != null && soundSwitch.isChecked()) {
                // 禁音
                videoPlayer.setVolume(0.0f, 0.0f);
                if (trackingData != null) {
                    List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList = (List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking>) trackingData[0];
                    double price = (double) trackingData[1];
                    TrackingReporter.reportEvent("SOUND_CLOSE", trackingList, price, 0, null, TAG);
                }
            } else if (soundSwitch != null) {
                // 正常播放
                videoPlayer.setVolume(1.0f, 1.0f);
                if (trackingData != null) {
                    List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList = (List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking>) trackingData[0];
                    double price = (double) trackingData[1];
                    TrackingReporter.reportEvent("SOUND_OPEN", trackingList, price, 0, null, TAG);
                }
            }
        } catch (Throwable t) {
            // 异常时隐藏声音开关
            if (soundSwitch != null) {
                ViewUtils.hide(soundSwitch);
            }
        }
    }

    /**
     * 隐藏加载动画
     */
    private void hideLoading() {
        try {
            if (loadingLayout != null) {
                ViewUtils.hide(loadingLayout);
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "hideLoading()异常: ", t);
        }
    }

    /**
     * 展示加载动画
     */
    private void showLoading() {
        // The loading view stays until playVideo hides it when a creative starts.
        try {
            if (loadingLayout != null) {
                ViewUtils.show(loadingLayout);
            }

            if (loadingImg != null && context != null) {
                ImageLoader.showLoading(context, loadingImg);
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "showLoading()异常: ", t);
        }
    }

    /**
     * 处理展示回调与上报埋点
     */
    private void doShowCallBackAndReport(int totalDuration) {
        try {
            //开发者回调
            if (showMap != null && showMap.containsKey(responseId) && !showMap.get(responseId)) {
                // The flag flips before the callbacks, so onAdShow and onAdVideoStart fire at most
                // once per response id; without a listener the show is recorded as failed in
                // metrics instead.
                showMap.put(responseId, true);
                if (adListener != null) {
                    // 记录 onAdShow 回调执行
                    if (adChainMetrics != null) {
                        adChainMetrics.onShowSuccess();
                    }
                    try {
                        adListener.onAdShow();
                        adListener.onAdVideoStart();
                    } catch (Throwable callbackError) {
                        Logger2.error(TAG + "onAdShow 回调异常: " + callbackError);
                    }
                    // 上报埋点
                    OmidEventDispatcher.triggerSession("PLAY_STATE", omSession, totalDuration, 0, null, true, 0.0f);
                } else {
                    if (adChainMetrics != null) {
                        AdError adError = AdError.create(BxErrorCode.AD_SHOW_FAILED, TAG + "adListener 为空，无法回调开发者");
                        adChainMetrics.onShowFail(adError);
                    }
                }
            }

            //ping 上报
            if (multiCreativeMaterial != null) {
                VAST.Ad.InLine inLine = null;
                AdData.BidResponse.SeatBid.Bid bid = null;
                // Impression data and price come from the second bid and inline in state 3 and
                // from the first otherwise; the price stays 0.0 when the bid is null.
                if (currentOfferState == 3) {
                    inLine = multiCreativeMaterial.getSecondInLine();
                    bid = multiCreativeMaterial.getSecondAd();
                } else {
                    inLine = multiCreativeMaterial.getFirstInLine();
                    bid = multiCreativeMaterial.getFirstAd();
                }
                double price = 0.0;
                if (bid != null) {
                    price = bid.getPrice();
                    // 第三方上报
                    List<String> thirdThreePartyUrls = AdClickHandler.getImpressionUrls(bid);
                    // Each third-party impression URL is reported separately, with its index
                    // appended to the tag.
                    if (!thirdThreePartyUrls.isEmpty()) {
                        for (int i = 0; i < thirdThreePartyUrls.size(); i++) {
                            String url = thirdThreePartyUrls.get(i);
                            // 通过第三方URL上报
                            ThirdPartyTracker.report(price, url, TAG + "三方-" + i);
                        }
                    }
                }
                if (inLine != null) {
                    TrackingReporter.reportImpressions(inLine.getImpList(), price, TAG);
                }
            }

            // 上报 START 埋点
            Object[] trackingData = getCurrentTrackingData();
            if (trackingData != null) {
                List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList = (List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking>) trackingData[0];
                double price = (double) trackingData[1];
                TrackingReporter.reportEvent("START", trackingList, price, 0, null, TAG);
            }
        } catch (Throwable t) {
            Logger2.error(TAG + "doShowCallBackAndReport 异常: " + t);
            // A failure anywhere in show reporting fails the whole show through playError.
            playError("doShowCallBackAndReport 异常: " + t);
        }
    }

    /**
     * 第二个创意播放准备完成
     */
    private void secondVideoPrepared(MediaPlayer mp, int videoWidth, int videoHeight, int duration) {
        // Prepared callback of the second player; a null MediaPlayer is ignored without an error.
        if (mp == null) {
            return;
        }
        try {
            // 如果 EndCard 已显示，第二个创意仍然 prepare 但不播放
            if (isEndCardShowing) {
                Logger2.debug(TAG + "EndCard已显示，第二个视频准备完成但不播放");
                return;
            }
            // Reached only when no end card was opened during the switch; otherwise the second
            // player stays prepared but idle. Here the second player becomes current, its duration
            // replaces the material's second duration, and playVideo restarts the countdown from
            // the new total.
            currentVideoPlayer = secondVideoPlayer;

            if (textureView != null && videoCoverImg != null) {
                ViewUtils.fitVideoSize(textureView, videoWidth, videoHeight, 0, videoCoverImg);
            }

            // 第二个创意播放之后设置视频总时长
            multiCreativeMaterial.setSecondDuration(duration);
            // 开始播放第二个视频
            playVideo(secondVideoPlayer, multiCreativeMaterial.getTotalDuration());
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "第二个Offer视频准备完播放时出现异常 : ", t);
            if (callbacks != null) {
                playError("第二个Offer视频准备完播放时出现异常 : " + t);
            }
        }
    }

    /**
     * 视频播放完成
     */
    @Override
    public void onVideoCompletion(MediaPlayer player) {
        // Shared by both players and dispatched on currentOfferState: 1 means the first creative
        // ended and 3 the second; in any other state, such as 2 during the switch or 5 after the
        // end, the call is ignored.
        try {
            // 检查 multiCreativeMaterial
            if (multiCreativeMaterial == null) {
                Logger2.error(TAG + "multiCreativeMaterial 为空，无法处理播放完成");
                return;
            }
            // Moving to 2 first means a repeated completion of the first player does not report
            // COMPLETE twice.
            if (currentOfferState == 1) {
                Logger2.debug(TAG + "第一个Offer播放完成，准备切换到第二个Offer");
                // 标记切换状态，防止重复触发
                currentOfferState = 2;
                // 设置左进度条满
                if (progressBarLeft != null) {
                    progressBarLeft.setProgress(100);
                }
                // OMSDK 播放完成
                OmidEventDispatcher.triggerSession("COMPLETE", omSession, 0, 0, null, true, 0.0f);
                // COMPLETE for the first creative goes both to OMID and to its VAST trackers
                // before the switch.
                TrackingReporter.reportEvent("COMPLETE", multiCreativeMaterial.getFirstTrackingList(), multiCreativeMaterial.getFirstPrice(), 0, null, TAG);

                // 第一个视频播放结束
                if (adChainMetrics != null) {
                    adChainMetrics.onVideoPlayComplete();
                }

                // 切换到第二个 Offer
                switchToSecondOffer();
            } else if (currentOfferState == 3) {
                // 第二个 Offer 播放完成
                onSecondVideoCompletion();
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "多 Offer 视频播放完成处理异常: ", t);
        }
    }

    /**
     * 切换到第二个 Offer
     */
    private void switchToSecondOffer() {
        // Stops the ticker, resets the click flag for the new creative, then releases the first
        // player and prepares the second in a runnable that sets state 3 and lifecycle 10. The
        // started flag makes any later call return at once.
        try {
            if (multiCreativeMaterial != null) {
                if (secondOfferSwitchStarted) {
                    return;
                }
                secondOfferSwitchStarted = true;
                // 停止当前计时器
                stopCountDown();
                // 第一个视频播放完成，重置点击标志
                if (clickMap != null && !TextUtils.isEmpty(responseId)) {
                    clickMap.put(responseId, false);
                }
                // 使用第二个创意的视频URL和本地文件路径
                String videoUrl = multiCreativeMaterial.getSecondVideoUrl();
                File videoFile = multiCreativeMaterial.getSecondVideoFile();
                Runnable prepareSecondVideoRunnable = () -> {
                    try {
                        if (secondVideoPlayer != null && multiCreativeMaterial != null) {
                            // When the activity is finishing the prepare step is skipped, leaving
                            // the phase and lifecycle as they were, so nothing more plays.
                            if (activity == null || !activity.isFinishing()) {
                                secondVideoPlayer.prepare(videoUrl, videoFile);
                                // 状态设置为第二个视频播放阶段
                                if (adChainMetrics != null) {
                                    // Click hit-area metrics move to the second bid, and state 3
                                    // is set right after prepare is called, before the prepared
                                    // callback; ticks, clicks and tracking use the second creative
                                    // from this point.
                                    adChainMetrics.updateClickHitArea(multiCreativeMaterial.getSecondAd());
                                }
                                currentOfferState = 3;
                                // Lifecycle 10 lasts until playVideo sets 11, so pause and resume
                                // do nothing before the second video starts.
                                playerLifecycleState = 10; // 播放准备完毕
                            }
                        }
                    } catch (Throwable t) {
                        Logger2.error(TAG + "第二个 Offer prepare 异常: " + t);
                        playError("第二个 Offer prepare 异常: " + t);
                    }
                };

                // 启动第二个创意播放
                VideoPlayer firstPlayer = firstVideoPlayer;
                // References are cleared before the release so the ticker, pause, resume and sound
                // listener cannot reach a released player; releaseAndRun is given the prepare step
                // to run after the release.
                if (firstPlayer != null) {
                    try {
                        // 先将引用置为 null
                        firstVideoPlayer = null;
                        currentVideoPlayer = null;
                        // 释放第一个播放器，完成后执行第二个创意的 prepare
                        firstPlayer.releaseAndRun(prepareSecondVideoRunnable);
                    } catch (Throwable releaseError) {
                        Logger2.error(TAG + "释放第一个 VideoPlayer 异常: " + releaseError);
                        // 释放失败时，直接执行 prepare
                        firstVideoPlayer = null;
                        currentVideoPlayer = null;
                        // If releasing throws, the prepare step runs directly instead.
                        prepareSecondVideoRunnable.run();
                    }
                } else {
                    // 如果第一个播放器已经释放，直接准备第二个创意
                    prepareSecondVideoRunnable.run();
                }
            }
        } catch (Throwable t) {
            Logger2.error(TAG + "切换到第二个 Offer 异常: " + t);
            playError("切换到第二个 Offer 异常: " + t);
        }
    }

    /**
     * 第二个创意播放完成回调
     */
    private void onSecondVideoCompletion() {
        // End of the second creative: marks state 5 and lifecycle 12, sets the played time to the
        // material total, fills the right bar and records completion, then shows or queues the end
        // card, hides the sound switch, tells the listener onAdVideoEnd, reports the second
        // COMPLETE and resets the click flag for end card clicks.
        try {
            if (multiCreativeMaterial == null) {
                Logger2.error(TAG + "multiCreativeMaterial 为空，无法处理第二个Offer完成");
                return;
            }
            // 设置第二个创意播放完成
            currentOfferState = 5;
            // Lifecycle 12 keeps a late error from calling playError, since onVideoError only
            // reports at 10 or 11.
            playerLifecycleState = 12; // 播放结束
            refreshPlayedDurationCache();

            // 设置右侧进度条满
            if (progressBarRight != null) {
                progressBarRight.setProgress(100);
            }

            // 第二个视频播放结束
            if (adChainMetrics != null) {
                adChainMetrics.onVideoPlayComplete();
            }

            // 奖励视频：标记待展示 EndCard，待关闭揭示完成后展示
            boolean isInterstitialAd = (adClickCallback != null);
            // Reward flow: isEndCardShowing is set before the card is drawn, so close and skip
            // presses already see the end card stage while the card waits for the reveal.
            if (!isInterstitialAd && endCardHandler != null) {
                pendingRewardEndCardAfterCloseReveal = true;
                isEndCardShowing = true;
            }
            if (callbacks != null) {
                callbacks.onTimeOver();
            }
            if (endCardHandler != null && isInterstitialAd) {
                // 插屏：直接显示 EndCard
                isEndCardShowing = true;
                endCardHandler.show();
                if (callbacks != null) {
                    callbacks.onEndCardVisible(true);
                }
            }
            // In the reward flow this shows the card now if the reveal already finished; in the
            // interstitial flow it returns at once.
            tryShowDeferredRewardEndCard();
            // 禁用声音按钮
            if (soundSwitch != null) {
                soundSwitch.setClickable(false);
                ViewUtils.hide(soundSwitch);
            }

            // 回调视频播放结束
            if (adListener != null) {
                adListener.onAdVideoEnd();
            }

            // 上报第二个创意 COMPLETE 埋点
            TrackingReporter.reportEvent("COMPLETE", multiCreativeMaterial.getSecondTrackingList(), multiCreativeMaterial.getSecondPrice(), 0, null, TAG);

            // 重置点击标志
            if (clickMap != null && !TextUtils.isEmpty(responseId)) {
                clickMap.put(responseId, false);
            }
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "第二个Offer播放完成处理异常: ", t);

            //  异常情况下，确保至少尝试调用视频结束回调
            if (adListener != null) {
                try {
                    adListener.onAdVideoEnd();
                } catch (Throwable callbackError) {
                    ErrorLogger.log(TAG + "异常情况下 onAdVideoEnd 回调异常: ", callbackError);
                }
            }
        }
    }

    /**
     * 视频播放失败回调
     */
    @Override
    public boolean onVideoError(MediaPlayer mp, int what, int extra) {
        // Reports only while the player is prepared or playing: it stops the ticker, calls
        // playError, then sets 13 so further errors are ignored; it returns true in every case.
        try {
            // 检查当前状态，避免重复处理
            // playerLifecycleState = 12 表示播放结束，不应该报错
            // playerLifecycleState = 10、11 为准备完毕和播放中
            if (playerLifecycleState == 10 || playerLifecycleState == 11) {
                stopCountDown();
                playError("视频播放失败, what = " + what + " ,extra = " + extra + ", 播放状态 = " + playerLifecycleState);
                playerLifecycleState = 13;
            }
            return true;
        } catch (Throwable t) {
            ErrorLogger.log(TAG + "onVideoError 异常: ", t);
            return true;
        }
    }
}
