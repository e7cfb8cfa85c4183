/*
 * Loads one banner ad: it sizes the slot from the screen width and a width-to-height ratio, sends
 * a bid request and keeps the first returned bid. The bid's markup picks the branch. VAST markup
 * is parsed asynchronously and the parsed inline ad goes through a video resource loader into a
 * BannerVideoAd, while any other markup is rendered directly by an ImageBannerAd. Each branch
 * builds an AdHandle that reports auction wins or losses to the bid's URLs, answers readiness from
 * the request time and expiry, and destroys the child ad. Most failures go through fail to the
 * stored banner listener, but errors delivered to the load callback go to the listener passed to
 * loadBanner.
 */
package com.alsatro.sdk.banner3;

import android.content.Context;
import android.text.TextUtils;

import com.alsatro.sdk.adload.VastParser;
import com.alsatro.sdk.adload.VideoResourceLoader;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXBannerAdListener;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.banner2.ImageBannerAd;
import com.alsatro.sdk.banner2.BannerVideoAd;
import com.alsatro.sdk.l.Ad;
import com.alsatro.sdk.bidding.ImpBuilder;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.alsatro.sdk.callback.BidListener;
import com.alsatro.sdk.callback.LoadCallback;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.AdContext;
import com.alsatro.sdk.metrics.ResourceMetrics;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.exposure.ExposureState;
import com.alsatro.sdk.params.AdParams;
import com.alsatro.sdk.render.RatioSpec;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.ScreenUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the state of one load: the chosen bid, its response id, request time and expiry, and the
 * image or video child ad that renders it. A second loadBanner call on the same instance
 * overwrites these fields.
 */
public class BannerAd extends Ad {

    public final String tag = "Banner->";
    /**
     * Shared by all instances and keyed by the random responseId. This class only puts false into
     * both maps, once a bid with non-empty adm arrives, and never reads them itself.
     */
    public static Map<String, Boolean> responseLoaded = new ConcurrentHashMap<>();
    public static Map<String, Boolean> responseReported = new ConcurrentHashMap<>();
    public Context context;
    public BXAdConfig config;
    public BXBannerAdListener adListener;
    public BXTemplateAd.AdListener templateListener;
    public int width;
    public int height;
    public ImageBannerAd imageBannerAd;
    public AdData.BidResponse.SeatBid.Bid bid;
    public BannerVideoAd videoAd;
    public File videoFile; // 缓存了才会有这个值
    public String videoUrl; // 没缓存成功，只能传链接
    /**
     * Replaced with a fresh UUID on every bid response, including empty ones, before the bid is
     * checked.
     */
    public String responseId = ""; // 唯一id

    /**
     * Set from System.currentTimeMillis on each bid response and reset to 0 by release. Both the
     * expiry check in isReady and handle.expireTime are measured from it.
     */
    public long requestTime = 0; // 广告请求成功的时间


    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Only stores the context and config; sizing and the bid request wait for loadBanner.
     */
    public BannerAd(Context context, BXAdConfig config) {
        super(context);
        this.context = context;
        this.config = config;
    }

    /**
     * 按宽高比例计算横幅实际展示的宽高
     */
    private void initView() {
        try {
            // Width is fixed by the screen, and height follows the ratio and is rounded up. For
            // example, a 1080 px screen with a 2:1 ratio gives width 1040 and height ceil(1040 / 2
            // * 1) = 520.
            int wRatio = RatioSpec.INSTANCE.getWidthRatio();
            int hRatio = RatioSpec.INSTANCE.getHeightRatio();
            // 一屏,两侧留边距各20
            this.width = ScreenUtils.getScreenWidth(context) - 40;
            this.height = (int) Math.ceil(((float) this.width / (float) wRatio) * (float) hRatio);
            Logger2.info(tag + "View实际展示尺寸,宽度 : " + this.width + " ,height : " + this.height);
        } catch (Throwable e) {
            // A sizing error is reported to the banner listener here and is not rethrown.
            fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "initView()->异常 : " + e).withCause(e));
        }
    }

    @Override
    public String getLogTag() {
        return tag;
    }

    @Override
    public void release() {
        // Clears only the per-load fields. imageBannerAd, videoAd, responseId and the static map
        // entries stay, so a handle used afterwards finds bid null and only logs its bidding
        // reports.
        try {
            Logger2.debug(tag + "开始执行页面销毁接口");
            this.config = null;
            this.adListener = null;
            this.bid = null;
            this.videoFile = null;
            this.videoUrl = null;
            this.requestTime = 0;
        } catch (Throwable e) {
            ErrorLogger.log(tag + "页面销毁异常: ", e);
        }
    }

    /**
     * Builds the impression from the config and the size computed by initView, so initView must
     * run first. The outcome is turned into calls on the load callback supplied by loadBanner.
     */
    private void requestBid(LoadCallback callback) {
        try {
            ImpBuilder impBuilder = ImpBuilder.INSTANCE.getInstance();
            AdData.BidRequest.Imp imp = impBuilder.buildImp(config, width, height);
            sendBidRequest(context, imp, config, new BidListener() {
                @Override
                public void onError(AdError error) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                }

                @Override
                public void onSuccess(List<AdData.BidResponse.SeatBid.Bid> bids) {
                    try {
                        // The time and id are stamped before the bids are checked, so an empty
                        // response still replaces them.
                        requestTime = getCurrentTime();
                        responseId = UUID.randomUUID().toString();
                        Logger2.info(tag + "广告请求成功的时间: " + requestTime + " ms,responseId : " + responseId);
                        // An empty bid list or empty adm goes to fail, which reports to the banner
                        // listener directly; the load callback is not called in these cases.
                        if (bids == null || bids.size() <= 0) {
                            fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频数据为空"));
                            return;
                        } else {
                            // Only the first bid is used; any others in the list are ignored.
                            bid = bids.get(0);
                        }
                        if (bid == null || TextUtils.isEmpty(bid.getAdm())) {
                            fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "广告adm数据为空"));
                            return;
                        }
                        // Both flags start as false for this response, and only after a usable bid
                        // has been found.
                        BannerAd.responseLoaded.put(responseId, false);
                        BannerAd.responseReported.put(responseId, false);
                        String adm = bid.getAdm();
                        // exp is in seconds, so 30 gives a timeoutMs of 30000. A zero or negative
                        // exp falls back to a per-media default constant.
                        int exp = bid.getExp() * 1000;
                        // Markup with an opening VAST tag in all upper or all lower case counts as
                        // video; anything else, including mixed-case tags, takes the image path.
                        if (adm.contains("<VAST") || adm.contains("<vast")) {
                            // 视频
                            if (exp > 0) {
                                timeoutMs = exp;
                            } else {
                                timeoutMs = AdConstants.LONG_CACHE_EXPIRY_MS;
                            }
                            // The result arrives later through onSuccess or onError on the
                            // callback, not through this method.
                            VastParser.getInstance().parseAsync(adm, callback);
                            // Without a chain tracker, the media type and price are simply not
                            // recorded; parsing has already been started at this point.
                            if (chainTracker == null) return;
                            chainTracker.setMediaType("video");
                            chainTracker.setPrice(bid.getPrice());
                        } else {
                            // 图片
                            if (exp > 0) {
                                timeoutMs = exp;
                            } else {
                                timeoutMs = AdConstants.CACHE_EXPIRY_MS;
                            }
                            // The image path calls onReady synchronously inside this response
                            // handler, whereas the video path waits for the parser.
                            if (callback != null) {
                                callback.onReady();
                            }
                            if (chainTracker == null) return;
                            chainTracker.setMediaType("image");
                            chainTracker.setPrice(bid.getPrice());
                        }
                    } catch (Throwable e) {
                        fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "数据解析异常: " + e).withCause(e));
                    }
                }
            });
        } catch (Throwable e) {
            fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "请求失败 : " + e).withCause(e));
        }
    }

    /**
     * Entry point. It stores the listener, sizes the view, then requests a bid whose callback
     * renders either an image (onReady) or a video (onSuccess with a parsed inline).
     */
    public void loadBanner(BXBannerAdListener listener, boolean enableBidding) {
        this.adListener = listener;
        this.enableBidding = enableBidding;
        try {
            initView();
            requestBid(new LoadCallback() {
                @Override
                public void onReady() {
                    try {
                        if (bid != null) {
                            // The handle is what the caller uses after loading. It forwards the
                            // auction result to the bid's win or loss URL, answers readiness, and
                            // destroys the image ad along with this object's load state.
                            AdHandle handle = new AdHandle() {
                                @Override
                                public void biddingSuccess(double price) {
                                    if (bid != null) {
                                        ThirdPartyTracker.report(bid.getNurl(), price, true, -1);
                                    } else {
                                        Logger2.debug(tag + "AD对象为空,无法渲染广告,无法上报竞价成功");
                                    }
                                }

                                @Override
                                public void biddingFailed(double price, int errorCode) {
                                    if (bid != null) {
                                        ThirdPartyTracker.report(bid.getLurl(), price, false, errorCode);
                                    } else {
                                        Logger2.debug(tag + "AD对象为空,竞价失败无法上报");
                                    }
                                }

                                // Ready needs both the inherited ready flag and a requestTime
                                // still inside the expiry window.
                                @Override
                                public boolean isReady() {
                                    return ready && isWithinExpiry(requestTime, tag);
                                }

                                @Override
                                public void setTemplateAdListener(BXTemplateAd.AdListener listener) {
                                    if (imageBannerAd != null) {
                                        imageBannerAd.setAdListener(listener);
                                    }
                                }

                                @Override
                                public void destroy() {
                                    if (imageBannerAd != null) {
                                        imageBannerAd.destroy();
                                    }
                                    release();
                                }
                            };
                            if (bid != null) {
                                handle.price = bid.getPrice();
                            }
                            // For example, a request at time T with exp 30 expires at T + 30000
                            // ms.
                            handle.expireTime = requestTime + timeoutMs; // 打时间戳
                            // imageBannerAd is assigned after the handle is built. The handle reads the
                            // field at call time, so its setTemplateAdListener and destroy see
                            // this instance.
                            imageBannerAd = new ImageBannerAd(chainMetrics, resourceMetrics);
                            // The params carry the same id, timeout, request time and size as the
                            // handle, so the image ad sees one consistent load. ExposureState is
                            // keyed by the same responseId as the static maps.
                            AdParams.Builder params = AdParams.builder().setContext(context).setResponseId(responseId)
                                .setTimeout(timeoutMs).setRequestTime(requestTime).setWidth(width).setHeight(height)
                                .setBid(bid).setBidListener(handle).setSessionTracker(new ExposureState(responseId));
                            // The stored banner listener is given to the image ad, so it reports
                            // to the same listener that fail uses.
                            params.listener = adListener;
                            imageBannerAd.loadAd(params.build());
                        } else {
                            fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "图片广告内容为空"));
                        }
                    } catch (Throwable e) {
                        fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "图片广告数据处理异常: " + e).withCause(e));
                    }
                }

                @Override
                public void onSuccess(VAST.Ad.InLine inLine) {
                    try {
                        // The video branch needs both the bid and a parsed inline; if either is
                        // missing, it fails.
                        if (bid != null && inLine != null) {
                            AdHandle handle = new AdHandle() {
                                @Override
                                public void biddingSuccess(double price) {
                                    if (bid != null) {
                                        ThirdPartyTracker.report(bid.getNurl(), price, true, -1);
                                        if (videoAd != null) {
                                            videoAd.setPrice(price);
                                        }
                                    } else {
                                        Logger2.debug(tag + "AD对象为空,无法渲染广告,无法上报竞价成功");
                                    }
                                }

                                @Override
                                public void biddingFailed(double price, int errorCode) {
                                    if (bid != null) {
                                        ThirdPartyTracker.report(bid.getLurl(), price, false, errorCode);
                                    } else {
                                        Logger2.debug(tag + "AD对象为空,竞价失败无法上报");
                                    }
                                }

                                @Override
                                public boolean isReady() {
                                    return ready && isWithinExpiry(requestTime, tag);
                                }

                                @Override
                                public void setTemplateAdListener(BXTemplateAd.AdListener listener) {
                                    if (videoAd != null) {
                                        videoAd.setAdListener(listener);
                                    }
                                }

                                @Override
                                public void destroy() {
                                    if (videoAd != null) {
                                        videoAd.destroy();
                                    }
                                    release();
                                }
                            };
                            handle.price = bid.getPrice();
                            handle.expireTime = requestTime + timeoutMs; // 打时间戳
                            // The render type is set only on the video handle; the image handle
                            // keeps whatever value it starts with.
                            handle.renderType = 4;

                            // The video ad is created before the loader, so the loader callbacks
                            // can update and render it.
                            videoAd = new BannerVideoAd(chainMetrics, resourceMetrics);
                            // Each loader outcome either stores a source (a streaming URL, a
                            // downloaded file or a cached file) or reports an error. Stored
                            // sources usually lead to renderVideo, which needs at least one of
                            // videoFile or videoUrl.
                            new VideoResourceLoader(context, inLine, tag, new VideoResourceLoader.VideoCallback() {
                                @Override
                                public void onError(String error) {
                                    fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, error));
                                }

                                @Override
                                public void playOnline(String url) {
                                    videoUrl = url;
                                    renderVideo(handle, inLine);
                                }

                                @Override
                                public void onVideoDownloaded(File videoFile, boolean isPlayOnline) {
                                    BannerAd.this.videoFile = videoFile;
                                    if (videoAd != null) {
                                        videoAd.updateLocalVideo(videoFile);
                                    }
                                    // A download always updates the video ad's local file but
                                    // renders only when isPlayOnline is true.
                                    if (isPlayOnline) {
                                        renderVideo(handle, inLine);
                                    }
                                }

                                @Override
                                public void onVideoCached(File videoFile) {
                                    BannerAd.this.videoFile = videoFile;
                                    renderVideo(handle, inLine);
                                }
                            }, resourceMetrics);
                        } else {
                            fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频广告内容为空"));
                        }
                    } catch (Throwable e) {
                        fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频广告数据处理异常: " + e).withCause(e));
                    }
                }

                @Override
                public void onLoaded(List<VAST.Ad.InLine> inLines) {

                }

                // Uses the listener argument captured at call time, not the adListener field, so
                // it still reports after release has nulled the field.
                @Override
                public void onError(AdError error) {
                    if (listener != null) {
                        listener.onFailed(error.toBxError());
                    }
                }
            });
        } catch (Throwable e) {
            fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "数据请求出错 : " + e).withCause(e));
        }
    }

    /**
     * Central failure path: it logs the message and reports to adListener if that is still set;
     * after release it only logs.
     */
    private void fail(AdError adError) {
        Logger2.debug(tag + adError.getErrorMessage());
        if (adListener != null) {
            adListener.onFailed(adError.toBxError());
        }
    }

    private void renderVideo(AdHandle handle, VAST.Ad.InLine inLine) {
        try {
            // Rendering needs the child ad, the handle, the inline and the bid, plus a local file
            // or a non-empty URL. Both the file and the URL are passed on as they stand, so either
            // may be null.
            if (videoAd != null && handle != null && inLine != null && bid != null && (videoFile != null || !TextUtils.isEmpty(videoUrl))) {
                videoAd.loadAd(context, handle, inLine, bid, videoUrl, videoFile, timeoutMs, requestTime, responseId, width, height, adListener);
            } else {
                fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频资源获取失败"));
            }
        } catch (Throwable e) {
            fail(AdError.create(BxErrorCode.AD_LOAD_FAILED, "渲染成功后处理异常: " + e).withCause(e));
        }
    }

    /**
     * The parent call runs first. The inherited chainMetrics and resourceMetrics are then passed
     * to any child ad that already exists; child ads created later receive them in their
     * constructors.
     */
    @Override
    public void bindEnvironment(AdChainMetrics metrics, AdContext context, AdChainTracker tracker) {
        super.bindEnvironment(metrics, context, tracker);
        if (imageBannerAd != null) {
            imageBannerAd.setListeners(chainMetrics, resourceMetrics);
        }
        if (videoAd != null) {
            videoAd.updateListeners(chainMetrics, resourceMetrics);
        }
    }
}
