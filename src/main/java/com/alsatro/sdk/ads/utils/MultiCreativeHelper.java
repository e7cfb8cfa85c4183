/*
 * Sorts bid responses into image bids, VAST bids that already hold InLine creatives, and Wrapper
 * bids, then reports one result to a CreativeListener: videos if any InLine exists, otherwise
 * images, otherwise a failure. The async entry point does the sorting on the SDK executor. If
 * there are Wrapper bids, it resolves them through the parser's async API, and shared atomic
 * counters make sure the listener is called at most once, after the last wrapper reports.
 * Separately, the public parse overload maps the first three InLines into a first offer, a second
 * offer and a shared end card. It then looks in the video cache directory for files that have
 * already been downloaded.
 */
package com.alsatro.sdk.ads.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alsatro.sdk.adload.VastParser;
import com.alsatro.sdk.util.CacheDirUtil;
import com.alsatro.sdk.util.FileNameUtil;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.core.PlatformSdk;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.listener.CreativeListener;
import com.alsatro.sdk.callback.LoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多Offer数据辅助类
 * 涵盖：拆解VAST 映射转换 本地资源查找 异步提取回调
 */
public class MultiCreativeHelper {


    /**
     * Prefix added to every log message from this helper so its lines can be filtered together.
     */
    private static final String TAG = "多Offer解析->";


    /**
     * 从 Bid 列表异步解析多Offer数据（在子线程中解析）
     * @param bids 需要解析的 Bid 列表
     * @param listener 回调监听器
     */
    public static void extractDataFromBidsAsync(final List<AdData.BidResponse.SeatBid.Bid> bids, final CreativeListener listener) {
        // Null or empty input fails at once, and the failure is posted to the main handler so the
        // listener is called on the main thread, as on the path without wrappers.
        if (bids == null || bids.isEmpty()) {
            if (listener != null) {
                PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed("Bid列表为空");
                    }
                });
            }
            return;
        }
        // All synchronous VAST parsing in classifyVastBids happens inside this task, so the
        // calling thread returns before any bid is parsed.
        PlatformSdk.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    List<VAST.Ad.InLine> inLineList = new ArrayList<>();
                    // Image bids are every non-null bid with a non-empty adm that contains neither
                    // "<VAST" nor "<vast"; the result is null, not an empty list, when there are
                    // none.
                    List<AdData.BidResponse.SeatBid.Bid> imageBids = extractImageBidsFromBids(bids);
                    List<AdData.BidResponse.SeatBid.Bid> wrapperBids = new ArrayList<>();
                    // Fills both lists in place; a VAST bid with neither a non-empty InLine nor a
                    // wrapper tag URI ends up in neither list and is silently dropped.
                    classifyVastBids(bids, inLineList, wrapperBids);
                    // With wrappers present, this task only starts the resolution and returns; the
                    // listener is later called from the parser callbacks with synchronous and
                    // resolved InLines merged.
                    if (!wrapperBids.isEmpty()) {
                        resolveWrapperBidsAsync(wrapperBids, inLineList, imageBids, listener);
                    } else {
                        Logger2.info(TAG + "没有 Wrapper 类型，直接回调结果，InLine数量: " + inLineList.size());
                        notifyCallback(inLineList, imageBids, listener);
                    }
                } catch (Exception e) {
                    // Any exception from classification or from starting wrapper resolution is
                    // turned into a single onFailed posted to the main thread.
                    Logger2.error(TAG + "异步提取多Offer失败: " + e);
                    if (listener != null) {
                        PlatformSdk.MainHandlerProvider.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFailed("提取异常: " + e.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }
    
    /**
     * 通知回调（在主线程）
     */
    private static void notifyCallback(final List<VAST.Ad.InLine> inLineList, final List<AdData.BidResponse.SeatBid.Bid> imageBids, final CreativeListener listener) {
        // Video wins over image: with 2 InLines and 3 image bids only onVideoLoaded fires with 2
        // items and the image bids are never reported. The lists are copied before posting, so
        // later changes to the source lists cannot alter what the listener receives.
        if (listener == null) {
            return;
        }
        Handler mainHandler = PlatformSdk.MainHandlerProvider.getMainHandler();
        final boolean hasVideos = inLineList != null && !inLineList.isEmpty();
        final boolean hasImages = imageBids != null && !imageBids.isEmpty();
        if (hasVideos) {
            final List<VAST.Ad.InLine> inLineListCopy = new ArrayList<>(inLineList);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger2.info(TAG + "回调视频成功，InLine数量: " + inLineListCopy.size());
                    listener.onVideoLoaded(inLineListCopy);
                }
            });
        } else if (hasImages) {
            final List<AdData.BidResponse.SeatBid.Bid> imageBidsCopy = new ArrayList<>(imageBids);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger2.info(TAG + "回调图片成功，Bid数量: " + imageBidsCopy.size());
                    listener.onImageLoaded(imageBidsCopy);
                }
            });
        } else {
            // 没有视频和图片，回调失败
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger2.error(TAG + "回调失败：未找到有效的视频或图片广告");
                    listener.onFailed("未找到有效的视频或图片广告");
                }
            });
        }
    }
    
    /**
     * 直接通知回调（不切换线程）
     */
    private static void notifyCallbackDirectly(final List<VAST.Ad.InLine> inLineList, final List<AdData.BidResponse.SeatBid.Bid> imageBids, final CreativeListener listener) {
        // Same video-then-image-then-failure rule as notifyCallback, but the listener runs on the
        // current thread; the wrapper path uses this, so there the listener runs on whatever
        // thread the parser delivers its callbacks on.
        if (listener == null) {
            return;
        }
        final boolean hasVideos = inLineList != null && !inLineList.isEmpty();
        final boolean hasImages = imageBids != null && !imageBids.isEmpty();
        if (hasVideos) {
            List<VAST.Ad.InLine> inLineListCopy = new ArrayList<>(inLineList);
            Logger2.info(TAG + "回调视频成功，InLine数量: " + inLineListCopy.size());
            listener.onVideoLoaded(inLineListCopy);
        } else if (hasImages) {
            List<AdData.BidResponse.SeatBid.Bid> imageBidsCopy = new ArrayList<>(imageBids);
            Logger2.info(TAG + "回调图片成功，Bid数量: " + imageBidsCopy.size());
            listener.onImageLoaded(imageBidsCopy);
        } else {
            Logger2.error(TAG + "回调失败：未找到有效的视频或图片广告");
            listener.onFailed("未找到有效的视频或图片广告");
        }
    }
    
    /**
     * 从 InLine 列表解析多Offer数据对象
     * @param allVastList VAST 视频广告列表
     * @param allVastBidList Bid 列表（用于映射 price 和 Ad 等信息）
     * @return MultiCreativeMaterial 实例，列表为空时返回 null
     */
    private static MultiCreativeMaterial parseMultiOfferFromInLineList(List<VAST.Ad.InLine> allVastList, List<AdData.BidResponse.SeatBid.Bid> allVastBidList) {
        // Null or empty input yields null; otherwise the result is multi when there are two or
        // more InLines.
        if (allVastList == null || allVastList.isEmpty()) {
            return null;
        }
        MultiCreativeMaterial multiCreativeMaterial = new MultiCreativeMaterial();
        // 判断是否是多素材
        multiCreativeMaterial.setMulti(allVastList.size() >= 2);
        // 第一个vast===========================================================================================
        if (!allVastList.isEmpty()) {
            // The first InLine is stored even if it is null; the null checks further down then
            // leave the other first-offer fields unset.
            VAST.Ad.InLine firstInLine = allVastList.get(0);
            multiCreativeMaterial.setFirstInLine(firstInLine);
            // 设置 Ad 和 Price
            if (allVastBidList != null && !allVastBidList.isEmpty()) {
                // Bids are paired with InLines purely by position, so index 0 of the bid list
                // supplies the ad and price for index 0 of the InLine list; callers must pass both
                // lists in matching order.
                multiCreativeMaterial.setFirstAd(allVastBidList.get(0));
                multiCreativeMaterial.setFirstPrice(allVastBidList.get(0).getPrice());
            }
        }
        // 如果最少要有一个vast
        if (!allVastList.isEmpty()) {
            VAST.Ad.InLine firstSource = allVastList.get(0);
            if (firstSource != null && firstSource.getCreatives() != null) {
                // Only the first creative's Linear feeds the video URL, click data and tracking
                // list; Linear elements on later creatives are ignored.
                List<VAST.Ad.InLine.Creatives.Creative> creativeList = firstSource.getCreatives().getCreativeList();
                if (creativeList != null && !creativeList.isEmpty()) {
                    VAST.Ad.InLine.Creatives.Creative firstCreative = creativeList.get(0);
                    VAST.Ad.InLine.Creatives.Creative.Linear linear = firstCreative != null ? firstCreative.getLinear() : null;
                    if (linear != null) {
                        multiCreativeMaterial.setFirstLinear(linear);
                        VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles mediaFiles = linear.getMediaFiles();
                        if (mediaFiles != null && mediaFiles.getMediaFileList() != null && !mediaFiles.getMediaFileList().isEmpty()) {
                            for (VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles.MediaFile mediaFile : mediaFiles.getMediaFileList()) {
                                // The first media file whose type starts with "video" (for example
                                // "video/mp4") and whose URL is non-empty wins; any later
                                // candidates are skipped.
                                if (mediaFile != null && mediaFile.getType() != null && mediaFile.getType().startsWith("video")) {
                                    String videoUrl = mediaFile.getVideoUrl();
                                    if (!TextUtils.isEmpty(videoUrl)) {
                                        multiCreativeMaterial.setFirstVideoUrl(videoUrl);
                                        Logger2.info(TAG + "第一个 Offer 视频 URL: " + videoUrl);
                                        break; // 找到一个就行
                                    }
                                }
                            }
                        }
                        // 获取第一个 offer 的点击链接
                        multiCreativeMaterial.setFirstVideoClicks(linear.getVideoClicks());
                        // 获取第一个 offer 的跟踪事件列表
                        VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents trackingEvents = linear.getTrackingEvents();
                        // Without a TrackingEvents element the first tracking list stays unset
                        // rather than becoming an empty list.
                        if (trackingEvents != null) {
                            multiCreativeMaterial.setFirstTrackingList(trackingEvents.getTrackingList());
                        }
                    }
                    // CompanionAds（Companion）也可能是NULL
                    for (int i = 0; i < creativeList.size(); i++) {
                        // Unlike the Linear lookup, the end card search walks every creative and
                        // takes the first companion found, so a companion on the second creative
                        // is still used.
                        VAST.Ad.InLine.Creatives.Creative creative = creativeList.get(i);
                        if (creative == null) {
                            continue;
                        }
                        VAST.Ad.InLine.Creatives.Creative.CompanionAds companionAds = creative.getCompanionAds();
                        if (companionAds != null && companionAds.getCompanion() != null) {
                            multiCreativeMaterial.setFirstEndCard(companionAds.getCompanion());
                            break; // 找到一个就行
                        }
                    }
                }
            }
        }
        // 第二个vast===========================================================================================
        if (allVastList.size() > 1) {
            // The second offer repeats the first-offer extraction using index 1 of both lists; the
            // ad and price are set only when the bid list has at least two entries.
            VAST.Ad.InLine secondInLine = allVastList.get(1);
            multiCreativeMaterial.setSecondInLine(secondInLine);
            // 设置 Ad 和 Price
            if (allVastBidList != null && allVastBidList.size() > 1) {
                multiCreativeMaterial.setSecondAd(allVastBidList.get(1));
                multiCreativeMaterial.setSecondPrice(allVastBidList.get(1).getPrice());
            }
        }
        if (allVastList.size() > 1) {
            VAST.Ad.InLine secondSource = allVastList.get(1);
            if (secondSource != null && secondSource.getCreatives() != null) {
                List<VAST.Ad.InLine.Creatives.Creative> creativeList = secondSource.getCreatives().getCreativeList();
                if (creativeList != null && creativeList.size() > 0) {
                    // As with the first offer, only creative 0 supplies the Linear, while the
                    // companion search below covers all creatives.
                    VAST.Ad.InLine.Creatives.Creative firstCreative = creativeList.get(0);
                    VAST.Ad.InLine.Creatives.Creative.Linear linear = firstCreative != null ? firstCreative.getLinear() : null;
                    if (linear != null) {
                        multiCreativeMaterial.setSecondLinear(linear);
                        VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles mediaFiles = linear.getMediaFiles();
                        if (mediaFiles != null && mediaFiles.getMediaFileList() != null && mediaFiles.getMediaFileList().size() > 0) {
                            for (VAST.Ad.InLine.Creatives.Creative.Linear.MediaFiles.MediaFile mediaFile : mediaFiles.getMediaFileList()) {
                                if (mediaFile != null && mediaFile.getType() != null && mediaFile.getType().startsWith("video")) {
                                    String videoUrl = mediaFile.getVideoUrl();
                                    if (!TextUtils.isEmpty(videoUrl)) {
                                        multiCreativeMaterial.setSecondVideoUrl(videoUrl);
                                        Logger2.info(TAG + "第二个 Offer 视频 URL: " + videoUrl);
                                        break; // 找到一个就行
                                    }
                                }
                            }
                        }
                        // 获取第二个 offer 的点击链接
                        multiCreativeMaterial.setSecondVideoClicks(linear.getVideoClicks());
                        // 获取第二个 offer 的跟踪事件列表
                        VAST.Ad.InLine.Creatives.Creative.Linear.TrackingEvents trackingEvents = linear.getTrackingEvents();
                        if (trackingEvents != null) {
                            multiCreativeMaterial.setSecondTrackingList(trackingEvents.getTrackingList());
                        }
                    }
                    for (int i = 0; i < creativeList.size(); i++) {
                        VAST.Ad.InLine.Creatives.Creative creative = creativeList.get(i);
                        if (creative == null) {
                            continue;
                        }
                        VAST.Ad.InLine.Creatives.Creative.CompanionAds companionAds = creative.getCompanionAds();
                        if (companionAds != null && companionAds.getCompanion() != null) {
                            multiCreativeMaterial.setSecondEndCard(companionAds.getCompanion());
                            break; // 找到一个就行
                        }
                    }
                }
            }
        }
        // 第三个vast作为两个vast的EndCard===========================================================================================
        if (allVastList.size() > 2) {
            // A third InLine contributes nothing but its first creative's companion, stored as the
            // end card shared by both offers; InLines after index 2 are ignored. Example: with 4
            // InLines, index 0 and 1 become the offers, index 2 gives the shared end card and
            // index 3 is unused.
            VAST.Ad.InLine thirdSource = allVastList.get(2);
            if (thirdSource != null && thirdSource.getCreatives() != null) {
                List<VAST.Ad.InLine.Creatives.Creative> creativeList = thirdSource.getCreatives().getCreativeList();
                if (creativeList != null && creativeList.size() > 0 && creativeList.get(0) != null) {
                    VAST.Ad.InLine.Creatives.Creative creative = creativeList.get(0);
                    if (creative != null) {
                        VAST.Ad.InLine.Creatives.Creative.CompanionAds companionAds = creative.getCompanionAds();
                        if (companionAds != null && companionAds.getCompanion() != null) {
                            multiCreativeMaterial.setDualEndCard(companionAds.getCompanion());
                        }
                    }
                }
            }
        }

        // Fields with no matching data remain unset, so consumers must expect null URLs, lists and
        // end cards even on a non-null result.
        return multiCreativeMaterial;
    }

    /**
     * 从 InLine 列表解析多Offer数据对象，并查找本地已缓存的视频文件
     * @param context 上下文，用于查找本地视频文件
     * @param allVastList VAST 视频广告列表
     * @param allVastBidList Bid 列表（用于映射 price 和 Ad 等信息）
     * @return MultiCreativeMaterial 实例，列表为空时返回 null
     */
    public static MultiCreativeMaterial parseMultiOfferFromInLineList(Context context, List<VAST.Ad.InLine> allVastList, List<AdData.BidResponse.SeatBid.Bid> allVastBidList) {
        // Builds the material from the lists first and only then looks for cached video files,
        // because the lookup needs the video URLs that the parse step sets.
        MultiCreativeMaterial multiCreativeMaterial = parseMultiOfferFromInLineList(allVastList, allVastBidList);
        if (multiCreativeMaterial == null) {
            return null;
        }
        // Without a context the material is still returned, just with no local video files
        // attached.
        if (context != null) {
            findLocalVideoFiles(context, multiCreativeMaterial);
        }
        return multiCreativeMaterial;
    }

    /**
     * 处理 Wrapper 类型的 VAST，异步解析 Wrapper 中的 VASTAdTagURI
     *
     * @param wrapperBids Wrapper 类型的 Bid 列表
     * @param inlineList 已解析的 InLine 列表（会被复制，不会被修改）
     * @param imageBids 图片广告列表
     * @param listener 回调监听器
     */
    private static void resolveWrapperBidsAsync(List<AdData.BidResponse.SeatBid.Bid> wrapperBids, final List<VAST.Ad.InLine> inlineList, final List<AdData.BidResponse.SeatBid.Bid> imageBids, final CreativeListener listener) {
        // The listener is called only from inside these parser callbacks, so if a wrapper's parse
        // never reports, no result is ever delivered.
        Logger2.info(TAG + "检测到 " + wrapperBids.size() + " 个 Wrapper 类型的 VAST，开始异步解析");
        final int total = wrapperBids.size();
        // Incremented on both success and error, so completion is detected when the last callback
        // arrives, whatever its outcome.
        final AtomicInteger processedCount = new AtomicInteger(0);
        final AtomicInteger successCount = new AtomicInteger(0);
        // A copy-on-write list, because parser callbacks for different wrappers may add to it
        // concurrently.
        final CopyOnWriteArrayList<VAST.Ad.InLine> resolvedInLines = new CopyOnWriteArrayList<>();
        // Only the caller that flips this flag builds the merged list and notifies, so the
        // listener fires at most once even if two callbacks both see processed reach total.
        final AtomicBoolean hasCompleted = new AtomicBoolean(false);
        // Copied so the caller's list is never modified by the merge.
        final List<VAST.Ad.InLine> syncInLines = new ArrayList<>(inlineList);
        for (final AdData.BidResponse.SeatBid.Bid bid : wrapperBids) {
            Logger2.info(TAG + "开始解析 Wrapper Bid: " + bid.getId());
            // The bid's whole adm is handed to the parser; only onSuccess and onError count toward
            // completion, while onLoaded and onComplete are ignored.
            VastParser.getInstance().parseAsync(bid.getAdm(), new LoadCallback() {
                @Override
                public void onLoaded(List<VAST.Ad.InLine> inLineList) {
                    // 不在这里处理，统一在 onSuccess 中处理
                }

                @Override
                public void onSuccess(VAST.Ad.InLine inLine) {
                    Logger2.info(TAG + "Wrapper VAST 解析成功，Bid: " + bid.getId());
                    resolvedInLines.add(inLine);
                    successCount.incrementAndGet();
                    int processed = processedCount.incrementAndGet();
                    Logger2.info(TAG + "Wrapper 解析进度: " + processed + "/" + total + "，成功: " + successCount.get());
                    if (processed >= total) {
                        if (hasCompleted.compareAndSet(false, true)) {
                            // Merged order is the synchronous InLines first, then wrapper results
                            // in arrival order rather than bid order. Example: sync [A], and
                            // wrappers W1 and W2 finishing W2 first, gives [A, W2, W1].
                            List<VAST.Ad.InLine> allInLines = new ArrayList<>(syncInLines);
                            allInLines.addAll(resolvedInLines);
                            Logger2.info(TAG + "所有 Wrapper 解析完成，成功: " + successCount.get() + "，同步 InLine: " + syncInLines.size() + "，Wrapper InLine: " + resolvedInLines.size() + "，总共: " + allInLines.size());
                            notifyCallbackDirectly(allInLines, imageBids, listener);
                        }
                    }
                }

                @Override
                public void onError(AdError error) {
                    // A failed wrapper still counts as processed. Example with total 3: success,
                    // error, error means the third callback sees processed 3 and successCount 1,
                    // and delivers the sync InLines plus one resolved InLine.
                    int processed = processedCount.incrementAndGet();
                    if (processed >= total) {
                        if (hasCompleted.compareAndSet(false, true)) {
                            List<VAST.Ad.InLine> allInLines = new ArrayList<>(syncInLines);
                            // The success count only selects the log message, since
                            // resolvedInLines is empty whenever no wrapper succeeded.
                            if (successCount.get() > 0) {
                                allInLines.addAll(resolvedInLines);
                                Logger2.info(TAG + "部分 Wrapper 解析成功，成功: " + successCount.get() + "，同步 InLine: " + syncInLines.size() + "，Wrapper InLine: " + resolvedInLines.size() + "，总共: " + allInLines.size());
                            } else {
                                Logger2.error(TAG + "所有 Wrapper 解析都失败，只有同步 InLine: " + syncInLines.size());
                            }
                            // If every wrapper failed and there were no sync InLines, notification
                            // falls through to the image bids, or to onFailed when there are none.
                            notifyCallbackDirectly(allInLines, imageBids, listener);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // 不在这里处理
                }
            });
        }
    }

    /**
     * 从 Bid 列表中分类 VAST 类型的 Bid，区分 InLine 和 Wrapper
     *
     * @param bids Bid 列表
     * @param inlineList 用于存放 InLine 类型的 InLine（会被填充）
     * @param wrapperBids 用于存放 Wrapper 类型的 Bid（会被填充）
     */
    private static void classifyVastBids(List<AdData.BidResponse.SeatBid.Bid> bids, List<VAST.Ad.InLine> inlineList, List<AdData.BidResponse.SeatBid.Bid> wrapperBids) {
        // Iterates the list directly; the caller has already rejected a null or empty list.
        for (AdData.BidResponse.SeatBid.Bid bid : bids) {
            if (bid == null || TextUtils.isEmpty(bid.getAdm())) {
                continue;
            }
            // VAST detection is a plain substring test for "<VAST" or "<vast"; any other casing is
            // classed as non-VAST here and as an image by extractImageBidsFromBids.
            String adm = bid.getAdm();
            // 判断是否是 VAST 类型
            if (!adm.contains("<VAST") && !adm.contains("<vast")) {
                continue; // 不是 VAST，跳过
            }
            try {
                // Parsed synchronously on the current thread; an exception for one bid is logged
                // and only that bid is skipped.
                VAST vast = VastParser.getInstance().parseSync(adm);
                if (vast != null && vast.getAd() != null) {
                    // 检查是否有 InLine
                    VAST.Ad.InLine inLine = vast.getAd().getInLine();
                    // An InLine with at least one creative takes precedence, so such a document is
                    // never treated as a wrapper; an InLine with an empty creative list falls
                    // through to the wrapper check.
                    if (inLine != null && inLine.getCreatives() != null) {
                        List<VAST.Ad.InLine.Creatives.Creative> creativeList = inLine.getCreatives().getCreativeList();
                        if (creativeList != null && !creativeList.isEmpty()) {
                            // 有视频素材的 InLine，直接添加
                            inlineList.add(inLine);
                            continue;
                        }
                    }
                    // 检查是否有 Wrapper
                    VAST.Ad.Wrapper wrapper = vast.getAd().getWrapper();
                    // A wrapper is queued only when its tag URI is non-empty; the bid itself is
                    // stored, because its adm is parsed again asynchronously later.
                    if (wrapper != null && !TextUtils.isEmpty(wrapper.getVastAdTagURI())) {
                        // 发现 Wrapper，记录下来稍后异步解析
                        wrapperBids.add(bid);
                    }
                }
            } catch (Exception e) {
                Logger2.error(TAG + "解析Bid的VAST失败: " + e);
            }
        }
    }

    /**
     * 从 Bid 列表中提取图片广告 Bid
     * @param bids Bid 列表
     * @return 图片广告 Bid 列表，如果没有则返回 null
     */
    public static List<AdData.BidResponse.SeatBid.Bid> extractImageBidsFromBids(List<AdData.BidResponse.SeatBid.Bid> bids) {
        // Returns null instead of an empty list for both empty input and no matches, which
        // notifyCallback treats the same as no images.
        if (bids == null || bids.isEmpty()) {
            return null;
        }
        List<AdData.BidResponse.SeatBid.Bid> images = new ArrayList<>();
        for (AdData.BidResponse.SeatBid.Bid bid : bids) {
            if (bid != null && !TextUtils.isEmpty(bid.getAdm())) {
                String adm = bid.getAdm();
                // 不是 VAST 格式的视为图片广告
                if (!adm.contains("<VAST") && !adm.contains("<vast")) {
                    images.add(bid);
                    Logger2.info(TAG + "检测到图片广告 Bid: " + bid.getId());
                }
            }
        }
        return images.isEmpty() ? null : images;
    }

    /**
     * 从 Bid 列表中提取视频广告 InLine
     * @param bids Bid 列表
     * @return 解析好的 InLine 列表，如果没有则返回 null
     */
    public static List<VAST.Ad.InLine> extractInLinesFromBids(List<AdData.BidResponse.SeatBid.Bid> bids) {
        // A synchronous variant of the InLine half of classifyVastBids: it keeps InLines that have
        // at least one creative, never follows Wrapper elements, and returns null rather than an
        // empty list.
        List<VAST.Ad.InLine> inlineList = new ArrayList<>();
        for (AdData.BidResponse.SeatBid.Bid bid : bids) {
            if (bid == null || TextUtils.isEmpty(bid.getAdm())) {
                continue;
            }
            String adm = bid.getAdm();
            // 判断是否是 VAST 类型
            if (!adm.contains("<VAST") && !adm.contains("<vast")) {
                continue;
            }
            try {
                VAST vast = VastParser.getInstance().parseSync(adm);
                if (vast != null && vast.getAd() != null) {
                    VAST.Ad.InLine inLine = vast.getAd().getInLine();
                    if (inLine != null && inLine.getCreatives() != null) {
                        List<VAST.Ad.InLine.Creatives.Creative> creativeList = inLine.getCreatives().getCreativeList();
                        if (creativeList != null && !creativeList.isEmpty()) {
                            inlineList.add(inLine);
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.error(TAG + "解析Bid的VAST失败: " + e);
            }
        }
        return inlineList.isEmpty() ? null : inlineList;
    }

    /**
     * 在视频缓存目录中按 URL 对应的文件名前缀查找已下载完成的视频文件
     */
    private static File findLocalVideoFileByUrl(Context context, String videoUrl) {
        // A null context or empty URL means no lookup is done and null is returned.
        if (context == null || TextUtils.isEmpty(videoUrl)) {
            return null;
        }
        try {
            // A cached file counts as a match when its name starts with the base name derived from
            // the URL, so any extension or suffix added during download is tolerated.
            String baseFileName = FileNameUtil.fromUrl(videoUrl);
            if (TextUtils.isEmpty(baseFileName)) {
                return null;
            }
            File videoDir = CacheDirUtil.getVideoCacheDir(context);
            if (videoDir == null || !videoDir.exists() || !videoDir.isDirectory()) {
                return null;
            }
            // listFiles gives no guaranteed order, so if several finished files share the prefix,
            // whichever is listed first is returned.
            File[] files = videoDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file != null && file.exists() && file.isFile()) {
                        String fileName = file.getName();
                        // Names ending in ".download" are skipped as unfinished. Example: with
                        // "v1.download" and "v1.mp4" both present and base name "v1", only
                        // "v1.mp4" can be returned.
                        if (!TextUtils.isEmpty(fileName) && !fileName.endsWith(".download") && fileName.startsWith(baseFileName)) {
                            Logger2.info(TAG + "找到本地视频文件: " + fileName + " (URL: " + videoUrl + ")");
                            return file;
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            // Any exception during the lookup is logged and reported as no file found, so the
            // caller just leaves the file field unset.
            Logger2.error(TAG + "查找本地视频文件异常: " + videoUrl + ", 错误: " + e);
            return null;
        }
    }

    /**
     * Fills in the first and second offer video files when a cached match exists; a missing match
     * leaves the field untouched, and any exception is logged and swallowed so the parsed material
     * is still returned.
     */
    private static void findLocalVideoFiles(Context context, MultiCreativeMaterial material) {
        if (context == null || material == null) {
            return;
        }
        try {
            String firstVideoUrl = material.getFirstVideoUrl();
            if (!TextUtils.isEmpty(firstVideoUrl)) {
                File firstVideoFile = findLocalVideoFileByUrl(context, firstVideoUrl);
                if (firstVideoFile != null) {
                    material.setFirstVideoFile(firstVideoFile);
                    Logger2.info(TAG + "找到第一个 Offer 本地视频文件: " + firstVideoFile.getAbsolutePath());
                }
            }
            String secondVideoUrl = material.getSecondVideoUrl();
            if (!TextUtils.isEmpty(secondVideoUrl)) {
                File secondVideoFile = findLocalVideoFileByUrl(context, secondVideoUrl);
                if (secondVideoFile != null) {
                    material.setSecondVideoFile(secondVideoFile);
                    Logger2.info(TAG + "找到第二个 Offer 本地视频文件: " + secondVideoFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG + "查找本地视频文件异常: " + e);
        }
    }

}
