/*
 * Builds and plays a muted banner video ad. loadAd posts to the main thread, inflates the layout,
 * reads tracking events and title/description from the VAST inline and the bid, and wires the
 * close, logo and click handlers. A new MediaPlayer is created when the TextureView's surface
 * becomes available. Playback begins only once the player has prepared and the root view has a
 * visible rect; whichever happens second calls tryStartPlayback. The shared playToken is bumped
 * for every new or stopped player, so callbacks from an old player are ignored. Players are
 * released on one background thread, and the BannerAd maps keyed by responseId let impressions and
 * click callbacks fire once per response.
 */
package com.alsatro.sdk.banner2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsatro.sdk.util.ImageLoader;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.UriUtils;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.omsdk.OMParams;
import com.alsatro.sdk.omid.OMSDKManager;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.banner3.BannerAd;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.callback.AdClickCallback;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.alsatro.sdk.adload.TrackingReporter;
import com.iab.omid.library.bluexadai.adsession.FriendlyObstructionPurpose;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerVideoAd implements TextureView.SurfaceTextureListener {
    // 静态线程池对象,单例,此线程池专门用于释放MediaPlayer
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final String logPrefix = "Banner视频->";
    /**
     * Each player's listeners capture the token value current at bind time and return early once
     * startPlayback or stopPlayback has moved it on. A late prepared, completion or error event
     * from a released player therefore cannot change the current state.
     */
    public final AtomicInteger playToken = new AtomicInteger(0);
    public Context context;
    public FrameLayout rootLayout;
    public View rootView;
    public ImageView closeButton, coverImage;
    public TextureView textureView;
    public TextView titleText, descText, logoText;

    // 对应广告服务端返回的对象
    public AdHandle adData;
    public VAST.Ad.InLine vastAd;
    public AdData.BidResponse.SeatBid.Bid bid;
    public String videoUrl;
    public File localVideoFile;
    /**
     * Set from loadAd's timeout and vDuration. Both are passed to ViewUtils.isWithinValidity,
     * which decides whether an impression is still counted when playback starts.
     */
    public long exposureTimeMs = 0L, playTimeMs = AdConstants.CACHE_EXPIRY_MS;

    public BXTemplateAd.AdListener adListener;
    // 内链广告 Linear对象
    public VAST.Ad.InLine.Creatives.Creative.Linear linearCreative;
    /**
     * These are the tracking events of the first linear creative that has TrackingEvents. The list
     * stays null if there is none and is handed as is to every TrackingReporter call.
     */
    public List<VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents.Tracking> trackingList;
    // 视频播放相关
    public int videoWidth, videoHeight, playState = 10;
    public LinearLayout loadingParent;
    /**
     * Each flag is set the first time the progress timer passes its quartile. Nothing in this
     * class clears them, so each quartile is reported at most once per instance.
     */
    public boolean quartile25Reported = false, quartile50Reported = false;
    public boolean quartile75Reported = false;
    public MediaPlayer mediaPlayer;
    /**
     * This main-looper handler runs progressTimer. stopTimer sets it to null, and
     * startProgressTimer creates a new one when it finds null.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable progressTimer;
    public OmidAdSessionWrapper omSession;
    //接口回调的字段方法
    public AdChainMetrics adEventListener;
    public ResourceMetrics renderListener;
    public double price = 0.0D;
    /**
     * Ensures onAdViewAppear fires once. It becomes true only when a visible rect was found, and
     * destroy clears it again.
     */
    public boolean appearReported;
    public String responseId = "";
    /**
     * videoPrepared and pageExposed are the two conditions tryStartPlayback waits for. The
     * prepared listener sets the first and the global layout listener sets the second.
     */
    public boolean videoPrepared = false;
    public boolean pageExposed = false;
    /**
     * Handed to the logo and click-through handlers. onStop pauses at once, and after 100 ms
     * attaches a window-focus listener to rootLayout that resumes playback when focus returns. A
     * focus change inside those 100 ms is not observed.
     */
    public AdClickCallback windowFocusListener = new AdClickCallback() {
        @Override
        public void onStop() {
            try {
                if (rootLayout == null) return;
                // 延迟注册窗口焦点监听
                PlatformSdk.MainHandlerProvider.getMainHandler().postDelayed(() -> {
                    rootLayout.getViewTreeObserver().addOnWindowFocusChangeListener(
                            new ViewTreeObserver.OnWindowFocusChangeListener() {
                                @Override
                                public void onWindowFocusChanged(boolean hasFocus) {
                                    try {
                                        Logger2.debug(logPrefix + "======页面焦点发生变化====== " + hasFocus);
                                        if (hasFocus) {
                                            // 页面获得焦点
                                            if (rootLayout != null) {
                                                // The listener removes itself, so one onStop leads
                                                // to at most one resume.
                                                rootLayout.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                                            }
                                            // 继续播放视频
                                            resumePlayback();
                                        }
                                    } catch (Throwable e) {
                                        ErrorLogger.log(logPrefix + "页面焦点处理异常:", e);
                                    }
                                }
                            });
                }, 100);

                // Runs synchronously, before the posted registration, so the video is paused even
                // if the focus listener never gets attached.
                pausePlayback();
            } catch (Throwable e) {
                ErrorLogger.log(logPrefix + "Web重定向暂停计时后,监测焦点出现异常 : ", e);
            }
        }
    };

    /**
     * Both listeners can be replaced later through updateListeners; null arguments there keep the
     * current ones.
     */
    public BannerVideoAd(AdChainMetrics eventListener, ResourceMetrics listener) {
        this.adEventListener = eventListener;
        this.renderListener = listener;
    }

    /**
     * Stops the player, which bumps the token so pending callbacks are dropped, and destroys the
     * OM session. It then removes responseId from both BannerAd maps. Later click and impression
     * checks need the map entry, so after destroy they no longer fire onAdClick or onAdShow for
     * this response.
     */
    public void destroy() {
        try {
            Logger2.info(logPrefix + "开始执行页面销毁方法");
            appearReported = false;
            stopPlayback();
            if (omSession != null) {
                OMSDKManager.destroySession(omSession);
                omSession = null;
            }
            // Clearing responseId means a second destroy skips the map removal.
            if (!TextUtils.isEmpty(responseId)) {
                if (BannerAd.responseReported != null) {
                    BannerAd.responseReported.remove(responseId);
                }
                if (BannerAd.responseLoaded != null) {
                    BannerAd.responseLoaded.remove(responseId);
                }
                responseId = "";
            }
            rootView = null;
            pageExposed = false;
            videoPrepared = false;
            adData = null;
            vastAd = null;
            bid = null;
            videoUrl = null;
            localVideoFile = null;
            adListener = null;
            linearCreative = null;
            exposureTimeMs = 0;
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "页面销毁异常: ", e);
        }
    }

    public void setAdListener(BXTemplateAd.AdListener listener) {
        Logger2.verbose(logPrefix + "收到交互监听设置接口");
        this.adListener = listener;
    }

    /**
     * Parameter mapping is easy to misread: timeout becomes exposureTimeMs and vDuration becomes
     * playTimeMs. No playback starts here; it waits for onSurfaceTextureAvailable.
     */
    public void loadAd(Context ctx, AdHandle adHandle, VAST.Ad.InLine vastAd, AdData.BidResponse.SeatBid.Bid bid,
                       String vUrl, File vPath, long vDuration, long timeout, String rid,
                       int vWidth, int vHeight, BXBannerAdListener listener) {
        // Everything runs on the main thread because it inflates and binds views. The order
        // matters: initView creates the views that initData fills and initEvent wires.
        PlatformSdk.MainHandlerProvider.getMainHandler().post(() -> {
            try {
                context = ctx;
                adData = adHandle;
                this.vastAd = vastAd;
                this.bid = bid;
                this.videoUrl = vUrl;
                this.localVideoFile = vPath;
                this.exposureTimeMs = timeout;
                this.playTimeMs = vDuration;
                this.responseId = rid;
                this.videoWidth = vWidth;
                this.videoHeight = vHeight;
                initView();
                initData();
                initEvent();
                // Requires rootView, so if inflation failed the BXBannerAdListener is never
                // called. The failure reaches only renderListener, through showError.
                if (rootView != null && listener != null && adData != null) {
                    adData.setAdView(rootView);
                    adData.setRendered(true);
                    listener.onSuccess(adData);
                }
            } catch (Throwable e) {
                showError("广告页面实例化异常: " + e);
            }
        });
    }

    /**
     * Affects only later startPlayback and loadFirstFrame calls; a player that already exists
     * keeps its data source.
     */
    public void updateLocalVideo(File localVideo) {
        this.localVideoFile = localVideo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Sets playState to 13, so pause and resume become no-ops, the error listener ignores further
     * errors and clicks still work. It reports RESOURCE_RENDER_FAILED, shows the first frame as a
     * cover, then stops and releases the player.
     */
    public final void showError(String error) {
        try {
            playState = 13;
            if (renderListener != null) {
                AdError adError = AdError.create(BxErrorCode.RESOURCE_RENDER_FAILED, error);
                renderListener.onRenderFailed(adError);
            }
            Logger2.info(logPrefix + error);
            // 加载视频第一帧
            loadFirstFrame();
            stopPlayback();
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "playError处理异常: ", e);
        }
    }

    /**
     * Needs the view to be shown and to have a non-empty global visible rect. appearReported is
     * set only on success, so a call that fails can be retried by a later one.
     */
    public final void reportAdViewAppear(View view) {
        try {
            if (appearReported || adEventListener == null || view == null) return;
            if (view.isShown()) {
                Rect rect = new Rect();
                boolean visibleRect = view.getGlobalVisibleRect(rect);
                if (visibleRect) {
                    appearReported = true;
                    adEventListener.onAdViewAppear();
                }
            }
        } catch (Throwable e) {
            Logger2.info(logPrefix + "reportAdViewAppear 异常: " + e.getMessage());
        }
    }

    /**
     * Null arguments leave the current listener in place, so this method cannot clear a listener.
     */
    public void updateListeners(AdChainMetrics eventListener, ResourceMetrics listener) {
        if (eventListener != null) {
            this.adEventListener = eventListener;
        }
        if (listener != null) {
            this.renderListener = listener;
        }
    }

    /**
     * Every listener checks the token captured here, so only the player created with that token
     * can act on this instance.
     */
    public final void bindPlayerListeners(final int token) {
        try {
            // Marks the player prepared and tries to start it. If the page is not yet exposed,
            // tryStartPlayback returns, and the layout listener retries later with the current
            // token.
            mediaPlayer.setOnPreparedListener((player) -> {
                if (token != playToken.get()) return;
                if (player == null) return;
                videoPrepared = true;
                tryStartPlayback(player, token);
            });
            // Sets 12, so a later onSurfaceTextureAvailable will not restart the video. It stops
            // the progress loop, reports completion to the listener, tracking and OM, and shows
            // the first frame as a cover.
            mediaPlayer.setOnCompletionListener((player) -> {
                try {
                    if (token != playToken.get()) return;
                    Logger2.debug(logPrefix + "视频播放完成");
                    playState = 12;
                    stopTimer();
                    // 回调点播完成监听
                    if (adEventListener != null) {
                        adEventListener.onVideoPlayComplete();
                    }
                    // 加载视频第一帧
                    loadFirstFrame();
                    // 点播完成进度 100%
                    TrackingReporter.reportComplete(trackingList, price, logPrefix);
                    // omsdk
                    if (omSession != null) {
                        omSession.reportVideoComplete();
                    }
                    // The field is cleared before release, so stopPlayback, pause and resume no
                    // longer touch this player and the token is not bumped again.
                    mediaPlayer = null;
                    releasePlayer(player);
                } catch (Throwable e) {
                    ErrorLogger.log("视频播放完成后处理出现异常 : ", e);
                }
            });
            // Returning true in every case tells MediaPlayer the error is handled, so the
            // completion listener does not also run. Only states 10 and 11 lead to showError,
            // which moves to 13 and makes later errors silent.
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                if (token != playToken.get()) return true;
                if (playState == 10 || playState == 11) {
                    stopTimer();
                    String err = "视频播放失败, what = " + what + " ,extra = " + extra + ", 播放状态 = " + playState;
                    showError(err);
                }
                return true;
            });
        } catch (Throwable e) {
            showError("设置视频播放监听异常 : " + e);
        }
    }

    /**
     * Called from the prepared listener and from the layout listener. The layout listener passes
     * the current mediaPlayer, which may still be null or unprepared; the guards below then return
     * and the other path starts playback later.
     */
    public final void tryStartPlayback(MediaPlayer player, int token) {
        try {
            if (token != playToken.get()) return;
            Logger2.info(logPrefix + "尝试播放,视频是否准备完成: " + videoPrepared + " ,页面是否曝光: " + pageExposed);
            // 视频未准备完成,或者页面未曝光,直接退出
            if (player == null || !videoPrepared || !pageExposed) return;
            if (renderListener != null) {
                renderListener.onRenderSuccess();
            }
            // 回调开始渲染监听
            if (adEventListener != null) {
                adEventListener.onShowStart();
            }
            // The local width and height are the player's intrinsic size. They hide the fields of
            // the same name, while this.videoHeight passes the configured banner height to
            // fitVideoSize.
            int videoWidth = player.getVideoWidth();
            int videoHeight = player.getVideoHeight();
            Logger2.debug(logPrefix + "视频即将播放->width= " + videoWidth + ", height= " + videoHeight);
            // 调整视频显示尺寸
            ViewUtils.fitVideoSize(textureView, videoWidth, videoHeight, this.videoHeight, coverImage);
            // 开始计时
            startProgressTimer(player.getDuration());
            // 开始播放
            player.start();
            // 播放状态改变
            playState = 11;
            // 回调开始播放监听
            if (adEventListener != null) {
                adEventListener.onVideoPlayStart();
            }
            ViewUtils.hide(loadingParent);
            // 曝光只上报一次
            if (BannerAd.responseLoaded != null
                    && BannerAd.responseLoaded.containsKey(responseId)
                    && !BannerAd.responseLoaded.get(responseId)) {
                // Impression gate: only an entry present and false lets the impression through. It
                // is flipped to true before the validity check, so an expired ad still uses up its
                // one chance. Example: {rid:false} reports on the first start; a restart after the
                // surface is recreated finds true and skips. A missing entry, as after destroy,
                // reports nothing.
                BannerAd.responseLoaded.put(responseId, true);
                if (adData != null && adData.isReady() && ViewUtils.isWithinValidity(exposureTimeMs, playTimeMs, logPrefix)) {
                    if (adEventListener != null) {
                        adEventListener.onShowSuccess();
                    }
                    // 回调开始展示监听
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                    // 上报曝光监测
                    TrackingReporter.reportImpressions(vastAd.getImpList(), price, logPrefix);
                    // 服务端下发的三方曝光
                    if (bid != null) {
                        // Extra impression URLs from the bid are fired one by one, each tagged in
                        // the log with its index.
                        List<String> result = AdClickHandler.getImpressionUrls(bid);
                        // 执行请求
                        if (!result.isEmpty()) {
                            for (int i = 0; i < result.size(); i++) {
                                String trackUrl = result.get(i);
                                ThirdPartyTracker.report(price, trackUrl, logPrefix + "三方-" + i);
                            }
                        }
                    }
                } else {
                    Logger2.info(logPrefix + "广告资源已过期,曝光无效,不上报也不回调");
                }
            }
            // 视频默认静音播放
            try {
                // Every start is muted, and the mute event is tracked each time. A failure here is
                // swallowed so it cannot turn a started video into an error.
                player.setVolume(0, 0);
                TrackingReporter.reportMute(trackingList, price, logPrefix);
            } catch (Throwable e) {
                // Ignore
            }

            // Start and creativeView tracking are sent on the SDK executor, off the main thread.
            // Unlike the impression, they are sent on every successful start.
            PlatformSdk.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    // 异步上报开始播放监测
                    TrackingReporter.reportStart(trackingList, price, logPrefix);
                    TrackingReporter.reportCreativeView(trackingList, price, logPrefix);
                }
            });

            if (omSession != null) {
                omSession.reportVideoStart(player.getDuration());
            }
        } catch (Throwable e) {
            showError("视频准备完播放时出现异常 : " + e);
        }
    }

    /**
     * A local file that exists is preferred over the remote URL; if neither is available nothing
     * happens. On success the cover becomes clickable and visible and the TextureView is hidden.
     * On failure only a log line is written.
     */
    public final void loadFirstFrame() {
        try {
            if (context == null || coverImage == null) {
                Logger2.info(logPrefix + "加载第一帧图片失败,view为空");
                return;
            }
            // 优先使用本地视频文件加载第一帧
            if (this.localVideoFile != null && this.localVideoFile.exists()) {
                ImageLoader.loadLocalVideoFrame(context, this.localVideoFile, this.coverImage, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public boolean onSuccess() {
                        Logger2.info(logPrefix + "加载本地视频第一帧图片成功");
                        bindClickListener(coverImage);
                        ViewUtils.show(coverImage);
                        ViewUtils.hide(textureView);
                        return false;
                    }

                    @Override
                    public boolean onFailed(String reason) {
                        Logger2.info(logPrefix + "加载本地视频第一帧图片失败");
                        return false;
                    }
                });
            } else if (!TextUtils.isEmpty(this.videoUrl)) {
                ImageLoader.loadRemoteVideoFrame(context, this.videoUrl, this.coverImage, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public boolean onSuccess() {
                        Logger2.info(logPrefix + "加载网络视频第一帧图片成功");
                        bindClickListener(coverImage);
                        ViewUtils.show(coverImage);
                        ViewUtils.hide(textureView);
                        return false;
                    }

                    @Override
                    public boolean onFailed(String reason) {
                        Logger2.info(logPrefix + "加载网络视频第一帧图片失败");
                        return false;
                    }
                });
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "加载足厚一帧图片异常: ", e);
        }
    }

    public final void pausePlayback() {
        try {
            // Only state 11 pauses. After completion (12) or an error (13) no pause is reported.
            if (playState != 11) return;
            // 视频暂停
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                if (handler != null && progressTimer != null) {
                    handler.removeCallbacks(progressTimer);
                }
                Logger2.verbose(logPrefix + "视频暂停播放");
            }
            // 点播暂停
            TrackingReporter.reportPause(trackingList, price, logPrefix);
            // The pause is reported even when the player was already not playing, because the
            // report sits outside the isPlaying check.
            if (omSession != null) {
                omSession.reportVideoPause();
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "视频暂停异常: ", e);
        }
    }

    public final void startPlayback() {
        try {
            if (context == null || textureView == null) {
                showError("未发现有效资源,播放失败");
                return;
            }
            // Releases any previous player, which bumps the token; the increment below then gives
            // the new player a token of its own.
            stopPlayback();
            // Token + 1
            int token = playToken.incrementAndGet();
            if (renderListener != null) renderListener.onRenderStart();
            // OMSDK 通知 loaded
            if (omSession != null) omSession.reportLoaded();
            mediaPlayer = new MediaPlayer();
            // The surface comes from the TextureView's SurfaceTexture. That texture is available
            // because this method is reached from onSurfaceTextureAvailable.
            mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
            // A local file uses synchronous prepare(). If no Uri can be made for it, control falls
            // through to streaming from videoUrl.
            if (localVideoFile != null && localVideoFile.exists()) {
                Uri localVideoUri = UriUtils.getUri(context, localVideoFile);
                if (localVideoUri != null) {
                    Logger2.debug(logPrefix + "准备播放 本地 视频");
                    mediaPlayer.setDataSource(context, localVideoUri);
                    mediaPlayer.prepare();
                    bindPlayerListeners(token);
                    return;
                } else {
                    Logger2.info(logPrefix + "本地视频资源uri为空,即将在线播放");
                }
            }

            if (!TextUtils.isEmpty(videoUrl)) {
                Logger2.debug(logPrefix + "准备播放 在线 视频");
                // Streaming shows a loading view, which tryStartPlayback hides again. The prepared
                // event comes through the main looper, so listeners bound right after prepareAsync
                // on this thread still receive it.
                loadingParent = rootView.findViewById(R.id.bx_ads_banner_video_loading_parent);
                ViewUtils.show(loadingParent);
                ImageView loadingView = rootView.findViewById(R.id.bx_ads_banner_video_loading);
                ImageLoader.showLoading(context, loadingView);
                mediaPlayer.setDataSource(videoUrl);
                mediaPlayer.prepareAsync();
                bindPlayerListeners(token);
            } else {
                showError("未发现有效资源,播放失败");
            }
        } catch (Throwable e) {
            showError("视频准备异常 : " + e);
        }
    }

    /**
     * Only state 11 resumes. Posting progressTimer again restarts the one-second progress loop
     * that pause removed.
     */
    public final void resumePlayback() {
        try {
            if (playState != 11) return;
            // 视频继续播放
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                if (handler != null && progressTimer != null) {
                    handler.post(progressTimer);
                }
                Logger2.verbose(logPrefix + "视频继续播放");
            }
            // As with pause, resume is reported even if the player was already playing.
            TrackingReporter.reportResume(trackingList, price, logPrefix);
            if (omSession != null) {
                omSession.reportVideoResume();
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "视频恢复异常: ", e);
        }
    }

    public final void stopPlayback() {
        try {
            if (mediaPlayer != null) {
                // 使旧播放器的回调失效
                playToken.incrementAndGet();
                // The token is bumped first and the field cleared before the asynchronous release,
                // so nothing on the main thread uses the player while the executor releases it.
                MediaPlayer tmp = mediaPlayer;
                mediaPlayer = null;
                releasePlayer(tmp);
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "视频停止播放异常: ", e);
        }
    }

    public final void stopTimer() {
        try {
            if (handler != null && progressTimer != null) {
                handler.removeCallbacks(progressTimer);
                // With handler null, later pause and resume skip their timer calls until
                // startProgressTimer creates a new handler.
                handler = null;
                progressTimer = null;
            }
        } catch (Throwable e) {
            ErrorLogger.log(logPrefix + "stopTimer()异常: ", e);
        }
    }

    public final void initView() {
        try {
            // Inflated with no parent, so the root's own layout params are set below. For example,
            // 640 and 360 give FrameLayout params of 640×360; zero or negative sizes keep the XML
            // sizes.
            rootView = LayoutInflater.from(context).inflate(R.layout.bx_ads_banner_video, null);
            rootLayout = rootView.findViewById(R.id.bx_ads_banner_video_parent);
            closeButton = rootView.findViewById(R.id.bx_ads_banner_video_close);
            textureView = rootView.findViewById(R.id.bx_ads_banner_video_view);
            textureView.setSurfaceTextureListener(this);
            coverImage = rootView.findViewById(R.id.bx_ads_banner_video_cover);
            titleText = rootView.findViewById(R.id.bx_ads_banner_video_title);
            descText = rootView.findViewById(R.id.bx_ads_banner_video_desc);
            logoText = rootView.findViewById(R.id.bx_ads_banner_video_logo);
            try {
                if (rootLayout != null && this.videoWidth > 0 && this.videoHeight > 0) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            this.videoWidth, this.videoHeight);
                    rootLayout.setLayoutParams(layoutParams);
                }
                // OM-SDK 初始化
                if (OMSDKManager.supportsOmsdk(bid)) {
                    // The OM session is created only when the bid supports it and OM params can be
                    // read from the VAST inline. The close button and logo are registered as
                    // friendly obstructions. Any failure here is only logged and does not count as
                    // a render failure.
                    OMParams params = OMSDKManager.extractOMParamsFromInLine(vastAd);
                    if (params != null) {
                        omSession = OMSDKManager.createVideoSession(context, textureView, params, logPrefix);
                        if (omSession != null) {
                            if (closeButton != null) {
                                omSession.addFriendlyObstruction(closeButton, FriendlyObstructionPurpose.CLOSE_AD, "BannerVideoCloseButton");
                            }
                            if (logoText != null) {
                                omSession.addFriendlyObstruction(logoText, FriendlyObstructionPurpose.OTHER, "BannerVideoLogo");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                Logger2.info(logPrefix + "OM-SDK初始化异常 : " + e);
            }
        } catch (Throwable e) {
            showError("initView()异常: " + e);
        }
    }

    public final void initEvent() {
        try {
            // Runs on every layout pass until the root has a visible rect. It then records the
            // appearance, sets pageExposed, removes itself and tries to start the current player.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    try {
                        // 布局完成,View 大小计算完毕
                        if (rootView != null) {
                            Rect visibleRect = new Rect();
                            boolean visible = rootView.getGlobalVisibleRect(visibleRect);
                            if (!visible) return;
                            reportAdViewAppear(rootView);
                            pageExposed = true;
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            Logger2.verbose(logPrefix + "页面已曝光,尝试播放视频");
                            tryStartPlayback(mediaPlayer, playToken.get());
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(logPrefix + "页面曝光出现异常 : ", e);
                        // Removes the listener on failure too, so the failing pass is not repeated
                        // on every later layout.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
            // 关闭按钮
            closeButton.setOnClickListener(new OnViewClickListener() {

                // Close reports 0 to the metrics listener, ends the OM session and notifies the ad
                // listener. It does not stop the player or call destroy; the host is expected to
                // do that.
                @Override
                public void onViewClick(View view) {
                    if (adEventListener != null) {
                        adEventListener.onAdClose(0L);
                    }
                    if (omSession != null) {
                        OMSDKManager.destroySession(omSession);
                        omSession = null;
                    }
                    if (adListener != null) {
                        adListener.onAdClose();
                    }
                }
            });
            // 监听点击事件
            AdClickHandler.bindLogoClick(context, logoText, logPrefix, windowFocusListener);
            // 根布局整个点击
            bindClickListener(rootLayout);
        } catch (Throwable e) {
            showError("initEvent()异常 : " + e);
        }
    }

    /**
     * Takes the first creative that has both a linear and tracking events. A linear without
     * tracking is still stored but the loop goes on, so with [A linear without tracking, B linear
     * with tracking] both fields come from B. With no tracking anywhere, linearCreative is the
     * last linear seen and trackingList stays null.
     */
    public final void initData() {
        try {
            if (vastAd != null) {
                VAST.Ad.InLine.Creatives creatives = vastAd.getCreatives();
                if (creatives != null) {//定位到创意集
                    List<VAST.Ad.InLine.Creatives.Creative> creativeList = creatives.getCreativeList();
                    if (creativeList != null && creativeList.size() > 0) {
                        for (int i = 0; i < creativeList.size(); i++) {
                            VAST.Ad.InLine.Creatives.Creative creative = creativeList.get(i);
                            if (creative != null && creative.getLinear() != null) {
                                linearCreative = creative.getLinear();
                                if (linearCreative != null) {
                                    VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents track = linearCreative.getTrackingEvents();
                                    if (track != null) {
                                        trackingList = track.getTrackingList();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (bid != null) {
                AdData.BidResponse.SeatBid.Bid.BidExt ext = bid.getExt();
                if (ext != null) {//提取标题和描述
                    String title = ext.getTitle(), desc = ext.getDesc();
                    // Title and description replace the layout's text only when they are
                    // non-empty.
                    if (titleText != null && title != null && !title.isEmpty()) {
                        this.titleText.setText(title);
                    }
                    if (descText != null && desc != null && !desc.isEmpty()) {
                        this.descText.setText(desc);
                    }
                }
            }
        } catch (Throwable e) {
            showError("initData()方法初始化异常 : " + e);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each new surface, for example after the view is attached again, otherwise creates a
        // fresh player through startPlayback.
        if (playState == 12) {
            // 播放完成后不再重新播放
            return;
        }
        Logger2.debug(logPrefix + "TextureView 可用,可以开始播放视频");
        startPlayback();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself. The player is not
        // stopped here.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    //释放视频播放器:放在子线程
    public final void releasePlayer(MediaPlayer player) {
        if (player == null) return;
        // Listeners are cleared first so the player raises no callbacks while it stops. Stop and
        // release are in separate try blocks, so release still runs when stop throws.
        EXECUTOR.execute(() -> {
            // 先清除监听
            try {
                player.setOnPreparedListener(null);
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
            } catch (Throwable t) {
                // Ignore
            }

            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (Throwable t) {
                ErrorLogger.log(logPrefix + "停止播放器异常: ", t);
            }

            try {
                player.release();
            } catch (Throwable t) {
                ErrorLogger.log(logPrefix + "释放播放器异常: ", t);
            }
        });
    }

    /**
     * 倒计时功能
     */
    public final void startProgressTimer(long duration) {
        // Runs every second while the player is playing, computing percent progress for the
        // quartile reports and OM. For example, duration 20000 and position 5200 give 26, which
        // reports the first quartile once. Once the player is paused or gone, the loop ends
        // without posting again; resume posts it again.
        try {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            this.progressTimer = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            int currentTime = mediaPlayer.getCurrentPosition();
                            // Integer division makes leftTime negative only when the position
                            // exceeds the duration by at least 1000 ms. For example, -999 / 1000
                            // is 0, so that pass still reports.
                            long leftTime = (duration - currentTime) / 1000L;
                            if (leftTime < 0) {
                                return;
                            }
                            // A duration of 0 throws here; the exception is logged and the loop
                            // ends. Progress 100 is not reported here; completion comes from the
                            // completion listener.
                            long playProgress = (currentTime * 100) / duration;
                            // 四分位进度上报
                            if (playProgress >= 25 && playProgress < 50) {
                                if (!quartile25Reported) {
                                    quartile25Reported = true;
                                    TrackingReporter.reportFirstQuartile(trackingList, price, logPrefix);
                                }
                            } else if (playProgress >= 50 && playProgress < 75) {
                                if (!quartile50Reported) {
                                    quartile50Reported = true;
                                    TrackingReporter.reportMidpoint(trackingList, price, logPrefix);
                                }
                            } else if (playProgress >= 75 && playProgress < 100) {
                                if (!quartile75Reported) {
                                    quartile75Reported = true;
                                    TrackingReporter.reportThirdQuartile(trackingList, price, logPrefix);
                                }
                            }

                            if (omSession != null) {
                                omSession.reportVideoProgress(currentTime, (int) duration);
                            }
                            if (handler != null) {
                                handler.postDelayed(this, 1000L);
                            }
                        }
                    } catch (Throwable e) {
                        ErrorLogger.log(logPrefix + "计时系统处理出现异常: ", e);
                    }
                }
            };
            handler.post(progressTimer);
        } catch (Throwable e) {
            ErrorLogger.log("倒计时功能异常 : ", e);
        }
    }

    //绑定点击监听
    public final void bindClickListener(View view) {
        // Bound to the root layout and, after a first frame loads, to the cover. Clicks do nothing
        // at state 10, before any start or error.
        if (view == null) return;
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                try {
                    if (playState == 10) {
                        return;
                    }
                    Logger2.info(logPrefix + "触发点击事件,判断是否需要回调,responseId = " + responseId + " -> " +
                            (BannerAd.responseReported != null ? BannerAd.responseReported.toString() : "集合为空"));
                    if (adEventListener != null) {
                        adEventListener.onClickStart(true);
                    }
                    // onAdClick, click trackers and the OM click fire only while the responseId
                    // entry exists and is false, so once per response. Example: {rid:false} fires
                    // and becomes true; later clicks skip this block.
                    if (BannerAd.responseReported != null && BannerAd.responseReported.containsKey(responseId)
                            && !BannerAd.responseReported.get(responseId)) {

                        BannerAd.responseReported.put(responseId, true);
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                        if (linearCreative != null) {
                            VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks clicks = linearCreative.getVideoClicks();
                            if (clicks != null) {
                                TrackingReporter.reportClicks(clicks.getClickTrackingList(), price, logPrefix);
                            }
                        }

                        if (omSession != null) {
                            omSession.reportVideoClick();
                        }
                    }
                    // The click-through is opened on every click, even when the once-per-response
                    // callbacks were skipped. windowFocusListener pauses the video while away and
                    // resumes it when focus returns.
                    if (linearCreative != null) {
                        VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks clicks = linearCreative.getVideoClicks();
                        if (clicks != null) {
                            String clickUrl = clicks.getClickThrough();
                            // 跳转并回调监听和处理上报
                            AdClickHandler.handleClick(context, clickUrl, windowFocusListener, adEventListener, 1, "");
                        }
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(logPrefix + "视频点击事件处理异常 : ", e);
                }
            }
        });
    }
}
