/*
 * Abstract base for an ad that turns a list of bids into something showable: loadAd stores the
 * bids, starts the expiry clock and extracts creatives in the background, then either renderHtml
 * builds HTML pages or downloadInLines fetches VAST video files. Either path ends in
 * notifyRenderSuccess, which marks an AdHandle ready and hands it to the subclass through
 * onRendered. Handles built by createVastCallback or createHtmlCallback read the shared fields
 * bids, inLines, htmlContents, requestTime, timeoutMs and price when they show, report bidding
 * results or destroy. So loadAd has to run before rendering, and rendering has to finish before
 * show. Load, render and show failures are sent to separate abstract hooks and metrics objects.
 */
package com.alsatro.sdk.l;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.adload.VideoResourceLoader;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.PriceFormatter;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.metrics.AdContext;
import com.alsatro.sdk.omsdk.OMSDKScriptLoader;
import com.alsatro.sdk.common.AdConstants;
import com.alsatro.sdk.ads.adtype.reward.RewardAdPlayer;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.config.BXAdConfig;
import com.alsatro.sdk.ads.interfaces.ad.BXTemplateAd;
import com.alsatro.sdk.ads.utils.MultiCreativeHelper;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.error.BxErrorCode;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.core.AdHandle;
import com.alsatro.sdk.listener.CreativeListener;
import com.alsatro.sdk.callback.LoadCallback;
import com.alsatro.sdk.tracking.ThirdPartyTracker;
import com.iab.omid.library.bluexadai.ScriptInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * <pre>
 *     desc   : 广告基类
 * </pre>
 */
public abstract class AdRenderer extends Ad {

    /**
     * Bid list saved by loadAd; the first entry supplies the price, expiry and click area, and it
     * is reported with the caller's price in reportWin and reportLoss.
     */
    public List<AdData.BidResponse.SeatBid.Bid> bids;
    public BXTemplateAd.BaseAdListener adListener;
    /**
     * The HTML handle's show method plays through this field, and bindEnvironment binds it to
     * metrics when it is already set.
     */
    public RewardAdPlayer renderer;//VAST渲染器
    /**
     * Filled only when the primary video is played from a URL and not from a local file.
     */
    public String resourcePath;
    public File videoFile; //视频资源
    public AdHandle showCallback;

    public Context context;
    public BXAdConfig adConfig;

    /**
     * Replaced by a new random UUID on every loadAd and cleared by release.
     */
    public String responseId = "";//本地生成的请求唯一标识
    /**
     * Start of the expiry window in epoch milliseconds, set at the start of loadAd and reset to 0
     * by release.
     */
    public long requestTime = 0;
    /**
     * Winning price kept by reportWin so that a tracker bound later can still receive it.
     */
    public double price = 0;
    public List<VAST.Ad.InLine> inLines;//Vast格式

    /**
     * One wrapped HTML page per offer that renderHtml built successfully; both show and the final
     * check of renderHtml read this list.
     */
    public List<String> htmlContents = new ArrayList<>();

    /**
     * Keeps the application context, so the renderer does not hold on to whatever Activity or
     * other Context was passed in.
     */
    public AdRenderer(Context context, BXAdConfig adConfig) {
        super(context);
        this.context = context.getApplicationContext();
        this.adConfig = adConfig;
    }

    // 竞价成功上报
    public void reportWin(double price) {
        // The price is stored before the empty-bids check, so bindEnvironment() can still pass it to a
        // tracker attached later, even when no URL fires here.
        this.price = price;
        if (chainTracker != null) chainTracker.setPrice(price);
        if (bids == null || bids.isEmpty()) {
            Logger2.error(getLogTag() + "AD对象为空,竞价成功上报失败");
            return;
        }
        // Only the first bid gets the caller's win price; the other bids report their own bid
        // price. For example, bids A(5.0) and B(3.0) with reportWin(6.0) fire A's nurl with 6.0
        // and B's nurl with 3.0, and null entries are skipped.
        for (int i = 0; i < bids.size(); i++) {
            if (i == 0) {
                if (bids.get(0) != null) {
                    ThirdPartyTracker.report(bids.get(0).getNurl(), price, true, -1);
                }
            } else {
                if (bids.get(i) != null) {
                    ThirdPartyTracker.report(bids.get(i).getNurl(), bids.get(i).getPrice(), true, -1);
                }
            }
        }
    }

    // 竞价失败上报
    public void reportLoss(double mPrice, int reason) {
        if (bids == null || bids.isEmpty()) {
            Logger2.error(getLogTag() + "AD对象为空,竞价失败无法上报");
            return;
        }
        // Same pattern as reportWin but uses the loss URL, passes the same reason to every bid,
        // and does not store mPrice anywhere.
        for (int i = 0; i < bids.size(); i++) {
            if (i == 0) {
                if (bids.get(0) != null) {
                    ThirdPartyTracker.report(bids.get(0).getLurl(), mPrice, false, reason);
                }
            } else {
                if (bids.get(i) != null) {
                    ThirdPartyTracker.report(bids.get(i).getLurl(), bids.get(i).getPrice(), false, reason);
                }
            }
        }
    }

    //设置VAST渲染器
    public void setRenderer(RewardAdPlayer renderer) {
        this.renderer = renderer;
    }

    /**
     * Show failures go to chainMetrics and onSourceError. Render failures go to resourceMetrics
     * and onShowError.
     */
    public void failShow(String errorMsg) {
        Logger2.error(getLogTag() + errorMsg);
        // The error object carries the log tag, but onSourceError receives only the raw message.
        String positionMsg = getLogTag() + errorMsg;
        AdError error = AdError.create(BxErrorCode.AD_SHOW_FAILED, positionMsg);
        if (chainMetrics != null) chainMetrics.onShowFail(error);
        onSourceError(errorMsg);
    }

    public void failRender(String errorMsg) {
        Logger2.error(getLogTag() + errorMsg);
        // Unlike failShow, this error message has no log tag, and it goes to onShowError instead
        // of onSourceError.
        AdError error = AdError.create(BxErrorCode.RESOURCE_RENDER_FAILED, errorMsg);
        if (resourceMetrics != null) resourceMetrics.onRenderFailed(error);
        onShowError(error);
    }

    public void renderHtml() {
        try {
            Logger2.info(getLogTag() + "开始渲染");
            // 1. 安全空数据校验
            if (bids == null) {
                failRender("广告对象为空");
                return;
            }
            // An offer with an empty adm is skipped without an error, so one bad offer does not
            // fail the whole render.
            for (AdData.BidResponse.SeatBid.Bid offer : bids) {
                // Before wrapping, each ${AUCTION_PRICE} macro in adm is replaced with
                // PriceFormatter.encrypt applied to the bid's own price as a string. For example,
                // a price of 2.5 becomes encrypt("2.5").
                String adm = offer.getAdm();
                if (TextUtils.isEmpty(adm)) continue;

                // 2. 注入价格
                String html = String.format("<html><head><style>body{margin:0;padding:0;background-color:transparent;}</style></head><body>%s</body></html>",
                        adm.replace("${AUCTION_PRICE}", PriceFormatter.encrypt(offer.getPrice() + "")));
                // OM script injection happens only when the bid's API list contains the OMID_1
                // value and the loaded script is not empty. A throw inside this block drops only
                // this offer's page.
                try {
                    // 3. 注入OMSDK脚本
                    boolean supported = offer.getApiValueList().contains(AdData.APIFramework.OMID_1.getNumber());

                    if (supported) {
                        String omidScript = OMSDKScriptLoader.loadScript(context);
                        if (!omidScript.isEmpty()) {
                            html = ScriptInjector.injectScriptContentIntoHtml(omidScript, html);
                        }
                    } else {
                        Logger2.error(getLogTag() + "当前广告不支持OM验证");
                    }
                    htmlContents.add(html);
                } catch (Throwable th) {
                    Logger2.error(getLogTag() + "使用OM-SDK加载WebView异常 : " + th);
                }
            }
            // 4. 最终空校验
            if (htmlContents == null || htmlContents.isEmpty()) {
                // Rendering counts as successful only if the list holds at least one page when the
                // loop ends.
                failRender("所有 Offer 的 HTML 内容都为空");
                return;
            }
            // 5. 渲染成功，触发回调（通知外部：素材缓存完成，可以展示了）
            notifyRenderSuccess(showCallback);
        } catch (Throwable e) {
            // Any throw outside the per-offer block, including one from the bids loop itself,
            // becomes a render failure.
            failRender("广告渲染异常: " + e);
        }
    }

    /**
     * 绑定广告体系模块
     */
    @Override
    public void bindEnvironment(AdChainMetrics adChainMetrics, AdContext adContext, AdChainTracker adChainTracker) {
        // The tracker may arrive after reportWin has already run, so a positive stored price is
        // replayed to it here.
        super.bindEnvironment(adChainMetrics, adContext, adChainTracker);
        if (adChainTracker != null && price > 0) adChainTracker.setPrice(price);
        if (renderer != null) renderer.bind(this.chainMetrics, resourceMetrics);
    }

    /**
     * Called by notifyRenderSuccess after the handle is marked ready, and wrapped there so that a
     * throw becomes a render failure.
     */
    public abstract void onRendered(AdHandle showCallback);

    /**
     * Receives the error built by failRender.
     */
    public abstract void onShowError(AdError adError);

    /**
     * Receives the untagged message from failShow.
     */
    public abstract void onSourceError(String errorMsg);

    /**
     * 广告加载失败回调
     */
    public abstract void onRenderError(AdError adError);

    /**
     * 通用下载方法：接收 InLine 列表，首个实时下载并回调结果，其余静默下载
     */
    public void downloadInLines(List<VAST.Ad.InLine> inLines, AdHandle callback) {
        // A missing or empty list is a render failure, and no download starts.
        if (inLines == null || inLines.isEmpty()) {
            failRender("Offer InLine列表为空");
            return;
        }

        // 多 Offer - 主 Offer 实时下载，其余静默后台下载
        for (int i = 0; i < inLines.size(); i++) {
            VAST.Ad.InLine currentInLine = inLines.get(i);
            // Only the first InLine drives readiness through the callback; the others download in
            // the background and never trigger render success or failure.
            if (i == 0) {
                downloadInLine(currentInLine, callback);
            } else {
                downloadInLineSilently(currentInLine);
            }
        }
    }

    /**
     * 下载主 InLine 视频资源并回调结果
     */
    public void downloadInLine(VAST.Ad.InLine targetInLine, AdHandle adHandle) {
        // Readiness is signalled in three cases: when the URL can be played online, when
        // onVideoDownloaded reports a cache hit, and when onVideoCached fires. A fresh download
        // with fromCache false only stores the file and waits for onVideoCached. onError turns
        // into failRender.
        new VideoResourceLoader(context, targetInLine, getLogTag(), new VideoResourceLoader.VideoCallback() {
            @Override
            public void onError(String errorMsg) {
                failRender(errorMsg);
            }

            @Override
            public void playOnline(String videoUrl) {
                resourcePath = videoUrl;
                notifyRenderSuccess(adHandle);
            }

            @Override
            public void onVideoDownloaded(File file, boolean fromCache) {
                videoFile = file;
                if (fromCache) {
                    notifyRenderSuccess(adHandle);
                }
            }

            @Override
            public void onVideoCached(File cachedFile) {
                videoFile = cachedFile;
                notifyRenderSuccess(adHandle);
            }
        }, resourceMetrics);
    }

    /**
     * 后台静默下载非首要 InLine（不触发渲染回调，不影响主流程）
     */
    public final void downloadInLineSilently(VAST.Ad.InLine targetInLine) {
        // Every callback here only logs, so these loads cannot mark the handle ready or fail the
        // render.
        new VideoResourceLoader(
                context, targetInLine, getLogTag(),
                new VideoResourceLoader.VideoCallback() {
                    @Override
                    public void onError(String msg) {
                        // 静默模式：仅记录日志，不触发 failRender（避免影响主流程）
                        Logger2.info(getLogTag() + "多Offer视频下载失败（静默下载，不影响主流程）: " + msg);
                    }

                    @Override
                    public void onVideoCached(File cachedFile) {
                        // 静默完成，不触发任何 UI 回调
                        Logger2.info(getLogTag() + "多Offer视频资源已存在（静默下载）: " + (cachedFile != null ? cachedFile.getAbsolutePath() : "null"));
                    }


                    @Override
                    public void playOnline(String videoUrl) {
                        Logger2.info(getLogTag() + "多Offer视频支持在线播放（静默下载）: " + videoUrl);
                    }

                    @Override
                    public void onVideoDownloaded(File file, boolean fromCache) {
                        Logger2.info(getLogTag() + "多Offer视频下载完成（静默下载）: " + (file != null ? file.getAbsolutePath() : "null"));
                    }
                }
                , resourceMetrics);
    }

    /**
     * Expiry is requestTime plus timeoutMs. For example, requestTime 1,000,000 with timeoutMs
     * 30,000 gives 1,030,000. Nothing is applied when bids is null or empty.
     */
    public void applyBidInfo(AdHandle adHandle) {
        if (adHandle != null && bids != null && !bids.isEmpty()) {
            adHandle.setPrice(bids.get(0).getPrice());
            adHandle.setExpireTime(requestTime + timeoutMs);
        }
    }

    // VAST 类型的 AdHandle
    public AdHandle createVastCallback(RewardAdPlayer vastPlayer) {
        // Handle for VAST video. Both listener setters write the same adListener field, and both
        // show methods share one show path.
        AdHandle adHandle = new AdHandle() {
            @Override
            public boolean isReady() {
                // Ready means rendering has finished and the expiry window from requestTime has
                // not yet passed.
                if (ready) { // 先查就绪标记，快速返回
                    return isWithinExpiry(requestTime, getLogTag());
                }
                return false;
            }

            @Override
            public void destroy() {
                AdRenderer.this.release();
            }

            @Override
            public void setRewardAdListener(BXTemplateAd.RewardAdListener listener) {
                adListener = listener;
            }

            @Override
            public void setInteractionAdListener(BXTemplateAd.InteractionAdListener listener) {
                adListener = listener;
            }

            @Override
            public void showRewardVideoAd(Activity activity) {
                show(activity);
            }

            @Override
            public void showInteractionAd(Activity activity) {
                show(activity);
            }

            @Override
            public void biddingSuccess(double price) {
                reportWin(price);
            }

            @Override
            public void biddingFailed(double price, int reason) {
                reportLoss(price, reason);
            }

            // Checks run in order: config, InLine list, readiness, expiry, then Activity. The
            // first one that fails calls failShow and stops.
            private void show(Activity activity) {
                try {
                    if (chainMetrics != null) chainMetrics.onShowStart();
                    if (adConfig == null) {
                        failShow("视频播放失败，资源为空");
                        return;
                    }
                    if (inLines == null || inLines.isEmpty()) {
                        failShow("视频播放失败，InLine列表为空");
                        return;
                    }
                    // 检查就绪状态
                    if (!isReady()) {
                        failShow("广告已过期,播放失败");
                        return;
                    }
                    if (!isWithinExpiry(requestTime, getLogTag())) {
                        failShow("广告已过期,播放失败");
                        return;
                    }
                    if (activity != null) {
                        // Only this call hands the ad to the player; every other path ends in
                        // failShow or the catch.
                        vastPlayer.show(activity, adConfig, inLines, bids, requestTime, price, responseId, adListener);
                        return;
                    }
                    failShow("传入的Activity为空,视频播放失败");
                } catch (Throwable th) {
                    Logger2.error(getLogTag() + "广告显示出现异常 : " + th);
                    if (chainMetrics != null) {
                        AdError adError = AdError.create(BxErrorCode.AD_SHOW_FAILED, getLogTag() + "广告显示出现异常: " + th.getMessage()).withCause(th);
                        chainMetrics.onShowFail(adError);
                    }
                }
            }

        };
        // The VAST handle gets price and expiry plus a type value through applyBidInfoAndType.
        applyBidInfoAndType(adHandle);
        return adHandle;
    }

    // HTML 类型的 AdHandle
    public AdHandle createHtmlCallback(RewardAdPlayer renderer) {
        // Handle for HTML ads. It mirrors the VAST handle but shows the pages that renderHtml
        // built.
        AdHandle adHandle = new AdHandle() {
            @Override
            public boolean isReady() {
                if (ready) { // 先查就绪标记，快速返回
                    return isWithinExpiry(requestTime, getLogTag());
                }
                return false;
            }

            @Override
            public void destroy() {
                AdRenderer.this.release();
            }

            @Override
            public void setRewardAdListener(BXTemplateAd.RewardAdListener listener) {
                adListener = listener;
            }

            @Override
            public void setInteractionAdListener(BXTemplateAd.InteractionAdListener listener) {
                adListener = listener;
            }

            @Override
            public void showRewardVideoAd(Activity activity) {
                show(activity);
            }

            @Override
            public void showInteractionAd(Activity activity) {
                show(activity);
            }

            @Override
            public void biddingSuccess(double price) {
                reportWin(price);
            }

            @Override
            public void biddingFailed(double price, int reason) {
                reportLoss(price, reason);
            }

            // 显示 renderHtml() 渲染好的内容
            private void show(Activity activity) {
                // Instead of config and InLines, this path requires bids and at least one built
                // HTML page.
                try {
                    if (chainMetrics != null) chainMetrics.onShowStart();
                    if (bids == null || bids.isEmpty()) {
                        failShow("广告数据为空,视频播放失败");
                        return;
                    }
                    if (htmlContents == null || htmlContents.isEmpty()) {
                        failShow("视频内容为空,播放失败");
                        return;
                    }
                    // 检查就绪状态
                    if (!isReady()) {
                        failShow("广告已过期,播放失败");
                        return;
                    }
                    if (!isWithinExpiry(requestTime, getLogTag())) {
                        failShow("广告已过期,播放失败");
                        return;
                    }
                    if (activity != null) {
                        // Plays through the renderer field, the one set by setRenderer.
                        renderer.show(activity, htmlContents, bids, price, responseId, adListener);
                        return;
                    }
                    failShow("传入的Activity为空,视频播放失败");
                } catch (Throwable th) {
                    Logger2.error(getLogTag() + "广告显示出现异常 : " + th);
                    if (chainMetrics != null) {
                        AdError adError = AdError.create(BxErrorCode.AD_SHOW_FAILED, getLogTag() + "广告显示出现异常: " + th.getMessage()).withCause(th);
                        chainMetrics.onShowFail(adError);
                    }
                }
            }
        };
        // Only price and expiry are applied here; no type is set.
        applyBidInfo(adHandle);
        return adHandle;
    }

    /**
     * Same as applyBidInfo but also sets a type on the handle.
     */
    public void applyBidInfoAndType(AdHandle adHandle) {
        if (adHandle != null && bids != null && !bids.isEmpty()) {
            adHandle.setPrice(bids.get(0).getPrice());
            adHandle.setExpireTime(requestTime + timeoutMs);
            adHandle.setType(4);
        }
    }

    /**
     * 具体资源清理逻辑，由子类实现
     */
    public abstract void clearResources();

    @Override
    public void release() {
        // Clears the id, config, file, request time and listener, then calls the subclass cleanup.
        // bids, inLines and htmlContents stay as they are, and any throw, including one from
        // clearResources, is only logged.
        try {
            Logger2.error(getLogTag() + "开始执行页面销毁接口");
            if (!TextUtils.isEmpty(responseId)) {
                responseId = "";
            }
            adConfig = null;
            videoFile = null;
            requestTime = 0;
            adListener = null;
            clearResources();
        } catch (Throwable th) {
            Logger2.error(getLogTag() + "页面销毁异常: " + th);
        }
    }

    /**
     * 统一的加载异常处理方法
     */
    public void handleError(AdError error) {
        // Load failures end up here and are passed to onRenderError.
        Logger2.error(getLogTag() + error.getErrorMessage());
        // 通知错误
        onRenderError(error);
    }

    /**
     * 标记就绪并触发渲染成功回调
     */
    public void notifyRenderSuccess(AdHandle adHandle) {
        // With a null handle nothing happens and no failure is reported.
        if (adHandle != null) {
            try {
                adHandle.setReady(true);
                onRendered(adHandle);
            } catch (Throwable th) {
                failRender("渲染成功回调出现异常: " + th);
            }
        }
    }

    /**
     * 保存竞价数据并异步提取素材
     */
    public void loadAd(List<AdData.BidResponse.SeatBid.Bid> bids, LoadCallback loadCallback) {
        // The request time and id are set before the empty check, so even a failed load has a
        // fresh id and timestamp.
        try {
            requestTime = System.currentTimeMillis();
            responseId = UUID.randomUUID().toString();
            Logger2.info(getLogTag() + "广告请求成功的时间: " + requestTime + " ms,responseId : " + responseId);
            if (bids == null || bids.isEmpty()) {
                handleError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频数据为空"));
                return;
            }
            this.bids = bids;  // 统一保存到成员变量
            if (chainTracker != null) {
                chainTracker.setPrice(bids.get(0).getPrice());
                chainTracker.setClickHitArea(AdClickHandler.getClickHitAreaMark(bids.get(0)));
            }
            // exp is in seconds. For example, exp 30 gives 30,000 ms, and 0 or a negative value
            // falls back to LONG_CACHE_EXPIRY_MS.
            int expMs = bids.get(0).getExp() * 1000;
            timeoutMs = expMs > 0 ? expMs : AdConstants.LONG_CACHE_EXPIRY_MS;
            // Creative extraction runs asynchronously. Image bids call onReady and video InLines
            // call onLoaded, with the media type recorded first, and an empty result or failure
            // goes to handleError.
            MultiCreativeHelper.extractDataFromBidsAsync(bids, new CreativeListener() {
                @Override
                public void onImageLoaded(List<AdData.BidResponse.SeatBid.Bid> bids) {
                    if (bids == null || bids.isEmpty()) {
                        handleError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "Offer图片广告提取失败：Bid列表为空"));
                        return;
                    }
                    if (chainTracker != null) chainTracker.setMediaType("image");
                    if (loadCallback != null) loadCallback.onReady();
                }

                @Override
                public void onVideoLoaded(List<VAST.Ad.InLine> list) {
                    if (list == null || list.isEmpty()) {
                        handleError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "多Offer提取失败：InLine列表为空或数量不足"));
                        return;
                    }
                    if (chainTracker != null) chainTracker.setMediaType("video");
                    if (loadCallback != null) loadCallback.onLoaded(list);
                }

                @Override
                public void onFailed(String errorMessage) {
                    handleError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "Offer提取失败: " + errorMessage));
                }
            });
        } catch (Throwable th) {
            // Any synchronous throw while setting up the load becomes a load failure that keeps
            // the cause.
            handleError(AdError.create(BxErrorCode.AD_LOAD_FAILED, "视频数据解析异常: " + th).withCause(th));
        }
    }
}
