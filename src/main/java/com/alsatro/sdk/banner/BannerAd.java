/*
 * Loads one banner ad and renders it as an image through ImageAdDelegate or as a VAST video
 * through VideoAdDelegate. It first sizes the slot from the screen width, then sends a bid request
 * and picks a winning bid. For a video bid it parses the VAST XML, fetches the video with
 * VideoResourceLoader and hands it to the video delegate. Control runs load → computeSize →
 * requestBids → loadBids, then a LoadCallback fires onReady (image) to reach showImageAd, or
 * onSuccess (video) to reach downloadVideo → renderVideoAd. The chosen bid, request time,
 * responseId, size and timeout live in fields that later steps and the Image/VideoBidListener
 * handles read back, and failures at each step end in onLoadFailed.
 */
package com.alsatro.sdk.banner;

import android.content.Context;
import android.text.TextUtils;

import com.alsatro.sdk.player.VideoPlayer;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.adload.VastParser;
import com.alsatro.sdk.adload.VideoResourceLoader;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.event.ShowEvent;
import com.alsatro.sdk.image.ImageAdDelegate;
import com.alsatro.sdk.video.VideoAdDelegate;
import com.alsatro.sdk.selector.BidSelector;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.ScreenUtils;
import com.alsatro.sdk.exposure.ExposureState;
import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.AdContext;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.params.AdParams;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.render.RatioSpec;
import com.alsatro.sdk.callback.BidListener;
import com.alsatro.sdk.callback.LoadCallback;
import com.alsatro.sdk.bidding.ImpBuilder;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class BannerAd extends Ad {


    /**
     * Receives each delegate as soon as it is created; see notifyShown.
     */
    public AdShowListener showListener;


    /**
     * Gets onFailed from onLoadFailed; release sets it to null, after which failures are only
     * logged.
     */
    public BXBannerAdListener listener;


    public final String logTag = "Banner->";
    public Context context;
    public BXAdConfig adConfig;
    /**
     * The winning bid from the last loadBids. The delegates, the render checks and both bid
     * handles read it; it is null before a bid is chosen and after release.
     */
    public AdData.BidResponse.SeatBid.Bid bid;
    /**
     * Set to System.currentTimeMillis() in loadBids; the handles' expireTime is requestTime +
     * timeoutMs.
     */
    public long requestTime;
    public int width;
    public int height;
    /**
     * A fresh random UUID for each loadBids, used as the key in the banner3 maps and for the
     * ExposureState.
     */
    public String responseId = "";
    /**
     * Video sources: cacheFile is a local file and markup an online URL, and renderVideoAd needs
     * at least one of them.
     */
    public File cacheFile;
    public String markup;
    public VideoAdDelegate videoAd;
    public ImageAdDelegate imageAd;
    /**
     * Replaced on each loadBids, with the previous one released first, and passed to the delegates
     * through AdParams.
     */
    public ExposureState sessionTracker;

    public BannerAd(Context context, BXAdConfig adConfig) {
        super(context);
        this.context = context;
        this.adConfig = adConfig;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    @Override
    public void bindEnvironment(AdChainMetrics tracker, AdContext adContext, AdChainTracker adChainTracker) {
        // After the superclass call, pushes the inherited chainMetrics and resourceMetrics into
        // whichever delegates already exist, so delegates created earlier report to the same
        // metrics.
        super.bindEnvironment(tracker, adContext, adChainTracker);
        if (imageAd != null) {
            imageAd.handler.setListeners(chainMetrics, resourceMetrics);
        }
        if (videoAd != null) {
            videoAd.handler.updateListeners(chainMetrics, resourceMetrics);
        }

    }

    @Override
    public void release() {
        // Destroys both delegates and drops the bid state. Any exception in these steps is caught
        // and logged instead of being thrown to the caller.
        try {
            Logger2.warn(logTag + "开始执行页面销毁接口");
            if (videoAd != null) {
                videoAd.handler.destroy();
                videoAd = null;
            }

            if (imageAd != null) {
                imageAd.handler.destroy();
                imageAd = null;
            }
            adConfig = null;
            // With listener null, later onLoadFailed calls only log.
            listener = null;
            bid = null;
            cacheFile = null;
            markup = null;
            requestTime = 0;
            if (sessionTracker != null) {
                sessionTracker.release();
                sessionTracker = null;
            }
        } catch (Throwable e) {
            ErrorLogger.log(logTag + "页面销毁异常: ", e);
        }
    }

    /**
     * back becomes the listener and link is stored in enableBidding before the request goes out;
     * computeSize must run first because requestBids builds the Imp from width and height.
     */
    public void load(BXBannerAdListener back, boolean link) {
        listener = back;
        enableBidding = link;
        try {
            computeSize();
            requestBids(new LoadCallback() {
                @Override
                public void onReady() {
                    try {
                        if (bid != null) {
                            showImageAd();
                        } else {
                            onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "图片广告内容为空"));
                        }
                    } catch (Throwable e) {
                        onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "图片广告数据处理异常: " + e)
                                .withCause(e));
                    }
                }

                @Override
                public void onLoaded(List<VAST.Ad.InLine> arrayList) {

                }

                @Override
                public void onSuccess(final VAST.Ad.InLine info) {
                    try {
                        if (bid != null && info != null) {
                            downloadVideo(info);
                        } else {
                            onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频广告内容为空"));
                        }
                    } catch (Throwable e) {
                        onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频广告数据处理异常: " + e)
                                .withCause(e));
                    }
                }

                @Override
                public void onError(AdError error) {
                    // Forwards straight to back, without the logging that onLoadFailed does.
                    if (back != null) {
                        back.onFailed(error.toBxError());
                    }
                }
            });
        } catch (Throwable e) {
            onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "数据请求出错 : " + e)
                    .withCause(e));
        }
    }

    private void onLoadFailed(AdError adError) {
        Logger2.warn(logTag + adError.getErrorMessage());
        if (listener != null) {
            listener.onFailed(adError.toBxError());
        }
    }

    /**
     * On failure the listener gets onFailed, and width and height keep their previous values,
     * which are zero on a fresh instance.
     */
    public final void computeSize() {
        try {
            RatioSpec designSize = RatioSpec.INSTANCE;
            int designWidth = designSize.getWidthRatio();
            int designHeight = designSize.getHeightRatio();
            // Width is the screen width minus 40, and height keeps the RatioSpec proportion,
            // rounded up. Example with a 6:1 ratio and a 1080 screen width: width 1040, height
            // ceil(173.33) = 174.
            width = ScreenUtils.getScreenWidth(context) - 40;
            float targetHeight = ((float) width / designWidth) * designHeight;
            height = (int) Math.ceil(targetHeight);
            Logger2.info("Banner->View实际展示尺寸,宽度 : " + width + " ,height : " + height);
        } catch (Throwable e) {
            onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "initView()->异常 : " + e)
                    .withCause(e));
        }
    }


    public final void requestBids(final LoadCallback callBack) {
        // A transport error goes to callBack.onError. A null or empty bid list is reported through
        // onLoadFailed instead and never reaches callBack.
        AdData.BidRequest.Imp imp = ImpBuilder.getInstance().buildImp(adConfig, width, height);
        sendBidRequest(context, imp, adConfig, new BidListener() {
            @Override
            public void onError(AdError error) {
                callBack.onError(error);
            }

            @Override
            public void onSuccess(List<AdData.BidResponse.SeatBid.Bid> bids) {
                try {
                    Logger2.info(logTag + "广告请求成功的时间: " + requestTime + " ms,responseId : " + responseId);
                    if (bids != null && !bids.isEmpty()) {
                        loadBids(bids, callBack);
                    } else {
                        onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频数据为空"));
                    }
                } catch (Throwable e) {
                    onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "数据解析异常: " + e)
                            .withCause(e));
                }
            }

        });
    }

    public final void loadBids(List<AdData.BidResponse.SeatBid.Bid> bids, final LoadCallback callBack) {
        // Each call starts a new response: new timestamp, new UUID, new bid and new ExposureState.
        requestTime = System.currentTimeMillis();
        responseId = UUID.randomUUID().toString();
        BidSelector.BidSelection selection = BidSelector.select(bids);
        // A null selection ends the load with a failure, and bid keeps its previous value.
        if (selection == null) {
            onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "广告adm数据为空"));
            return;
        }
        bid = selection.bid;
        // Registers the new responseId with false in both static maps of the banner3 BannerAd.
        com.alsatro.sdk.banner3.BannerAd.responseLoaded.put(responseId, false);
        com.alsatro.sdk.banner3.BannerAd.responseReported.put(responseId, false);
        if (sessionTracker != null) {
            sessionTracker.release();
        }
        sessionTracker = new ExposureState(responseId);
        // A positive timeout from the selection wins; otherwise video gets LONG_CACHE_EXPIRY_MS
        // and image CACHE_EXPIRY_MS. For example, timeout 0 on a VIDEO selection gives
        // LONG_CACHE_EXPIRY_MS.
        if (selection.timeout > 0) {
            timeoutMs = selection.timeout;
        } else {
            if (selection.mediaKind == BidSelector.MediaKind.VIDEO) {
                timeoutMs = AdConstants.LONG_CACHE_EXPIRY_MS;
            } else {
                timeoutMs = AdConstants.CACHE_EXPIRY_MS;
            }
        }
        if (selection.mediaKind == BidSelector.MediaKind.VIDEO) {
            VastParser.getInstance().parseAsync(selection.vastXml, callBack);
            if (chainTracker != null) {
                chainTracker.setMediaType("video");
                chainTracker.setPrice(bid.getPrice());
            }
        } else {
            // onReady runs synchronously here, so the image load starts before the chain tracker
            // receives its media type and price.
            callBack.onReady();
            if (chainTracker != null) {
                chainTracker.setMediaType("image");
                chainTracker.setPrice(bid.getPrice());
            }
        }
    }

    /**
     * Requires bid to be non-null. The listener is notified of the delegate before show() starts,
     * with expiry = requestTime + timeoutMs.
     */
    public final void showImageAd() {
        // Price and expireTime go on the handle before it reaches the delegate inside AdParams.
        AdHandle handle = createImageBidListener();
        handle.price = bid.getPrice();
        handle.expireTime = requestTime + timeoutMs;
        // Built with the metrics current at this point; a later bindEnvironment re-points its
        // handler at the bound metrics.
        imageAd = new ImageAdDelegate(chainMetrics, resourceMetrics);
        notifyShown(imageAd);
        AdParams params = AdParams.builder()
                .setContext(context)
                .setResponseId(responseId)
                .setTimeout(timeoutMs)
                .setRequestTime(requestTime)
                .setWidth(width)
                .setHeight(height)
                .setBid(bid)
                .setBidListener(handle)
                .setListener(listener)
                .setSessionTracker(sessionTracker)
                .build();
        imageAd.handler.loadAd(params);
    }

    /**
     * 创建图片广告绑定点
     */
    public final AdHandle createImageBidListener() {
        // Each call makes a new handle tied to this banner; the handle reads the banner's fields
        // when called rather than copying them.
        return new ImageBidListener(this);
    }

    public final AdHandle createVideoBidListener() {
        return new VideoBidListener(this);
    }

    public final void downloadVideo(VAST.Ad.InLine inLine) {
        // The handle and delegate are created before the loader starts, so its callbacks can
        // update them; renderType is set to 4 on the handle.
        final AdHandle handle = createVideoBidListener();
        handle.price = bid.getPrice();
        handle.expireTime = requestTime + timeoutMs;
        handle.renderType = 4;
        videoAd = new VideoAdDelegate(chainMetrics, resourceMetrics);
        notifyShown(videoAd);
        new VideoResourceLoader(context, inLine, logTag, new VideoResourceLoader.VideoCallback() {
            @Override
            public void onError(String msg) {
                onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, msg));
            }

            @Override
            public void playOnline(String url) {
                // Streaming case: the URL becomes markup and rendering starts without a local
                // file.
                markup = url;
                renderVideoAd(handle, inLine);
            }

            @Override
            public void onVideoDownloaded(File file, boolean isComplete) {
                cacheFile = file;
                if (videoAd != null) {
                    videoAd.handler.updateLocalVideo(file);
                }
                if (isComplete) {
                    renderVideoAd(handle, inLine);
                }
            }

            @Override
            public void onVideoCached(File file) {
                // A cached file renders at once.
                cacheFile = file;
                renderVideoAd(handle, inLine);
            }
        }, resourceMetrics);
    }

    public final void renderVideoAd(AdHandle handle, VAST.Ad.InLine videoInfo) {
        try {
            // Needs the delegate, the handle, the VAST info and the bid, plus a local file or a
            // non-empty URL (TextUtils.isEmpty treats null and "" alike). Otherwise the load
            // fails; when both sources exist, both are passed on.
            if (videoAd != null && handle != null && videoInfo != null && bid != null
                    && (cacheFile != null || !TextUtils.isEmpty(markup))) {
                VideoPlayer resourceLoader = new VideoPlayer(context);
                resourceLoader.prepare(markup, cacheFile);
                // The render start is signalled before the delegate's loadAd is called.
                if (resourceMetrics != null) {
                    resourceMetrics.onRenderStart();
                }
                AdParams params = AdParams.builder()
                        .setContext(context)
                        .setBidListener(handle)
                        .setVastAd(videoInfo)
                        .setBid(bid)
                        .setMarkup(markup)
                        .setCacheFile(cacheFile)
                        .setTimeout(timeoutMs)
                        .setRequestTime(requestTime)
                        .setResponseId(responseId)
                        .setWidth(width)
                        .setHeight(height)
                        .setListener(listener)
                        .setSessionTracker(sessionTracker)
                        .setResourceLoader(resourceLoader)
                        .build();
                videoAd.handler.loadAd(params.context, params.bidListener, params.vastAd, params.bid, params.markup, params.cacheFile,
                        params.timeout, params.requestTime, params.responseId, params.width, params.height, params.listener);
                // BannerVideoAd plays with its own MediaPlayer, so the prepared player is released.
                resourceLoader.release();
            } else {
                onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频资源获取失败"));
            }
        } catch (Throwable e) {
            onLoadFailed(AdError.create(BxErrorCode.AD_LOAD_FAILED, "渲染成功后处理异常: " + e).withCause(e));
        }
    }

    public final void notifyShown(ShowEvent event) {
        // Does nothing when there is no listener or no event; it is called right after each
        // delegate is created, before that delegate's loadAd.
        if (showListener != null && event != null) {
            showListener.onShown(event);
        }
    }

    public void setShowListener(AdShowListener showListener) {
        this.showListener = showListener;
    }

    public interface AdShowListener {
        void onShown(ShowEvent event);
    }

}
