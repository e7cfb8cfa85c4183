/*
 * Builds and shows the closing card of a single-creative video ad in one of two forms chosen from
 * the material. It is either an image card when the first companion has a static resource, or a
 * full-screen card made of the first video's frame, the ad title, the description and a shaking
 * download button. The constructor and setAdData copy the material into fields, and
 * setContextAndContainer must supply the context and container before show. show inflates the
 * layout, wires clicks and reports the impression; hide and release clear the container. A tap
 * goes through a shared clickMap so that the callback and the OM click event fire once per
 * responseId, then opens ecClickUrl when the context is an Activity.
 */
package com.alsatro.sdk.ads.ui.endcard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsatro.sdk.util.ImageLoader;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.ViewAnimator;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.adload.TrackingReporter;
import com.iab.omid.library.bluexadai.adsession.media.InteractionType;
import com.iab.omid.library.bluexadai.adsession.media.MediaEvents;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SingleNativeEndCard {
    private static final String TAG = "SingleNativeEndCard->";

    /**
     * Used for inflation, image loading and as the Activity for click-through; a tap opens the
     * link only when this is an Activity.
     */
    private Context mContext;

    /**
     * Source of every ad field below; when null, the constructor and setAdData leave the card
     * empty and show returns without adding anything.
     */
    private MultiCreativeMaterial multiCreativeMaterial;

    /**
     * Root of the inflated full-screen card, kept so remove can find and stop the download
     * button's shake; stays null in image mode.
     */
    private View nativeEndCardView;


    private ImageView imgBanner;

    /**
     * Companion static resource. When empty, the card is full-screen; when non-empty, it selects
     * the image layout and is preloaded in setAdData.
     */
    private String imgUrl;
    /**
     * Link opened on a tap. In image mode it is the companion click tracking value; otherwise it
     * is the first VideoClicks click-through, used only when no companion link is set. When empty,
     * a tap stops after the metric and first-click steps.
     */
    private String ecClickUrl;
    private String bannerClickEventUrl;
    /**
     * Impression URLs sent each time reportEndCardShow runs; each setAdData call appends at most
     * one creativeView URL.
     */
    private List<String> ecTrackingUrls = new ArrayList<>();

    /**
     * Keyed by responseId. A tap counts as first only when the key is present with false, and that
     * tap flips it to true, so later taps on any card holding the same map skip the callback and
     * OM event.
     */
    private Map<String, Boolean> clickMap;

    private OnEndCardClickCallback clickCallback;

    private ViewGroup containerViewGroup;

    private MediaEvents mediaEvents;

    private String responseId;

    /**
     * Price sent along with each impression URL to TrackingReporter.
     */
    private double biddingSucceedPrice;

    private Map<String, Boolean> showMap;

    /**
     * Receives onEndCardShow(1) on each impression report and onClickStart(true) on each tap that
     * passes the clickable check; calls are skipped while null.
     */
    private AdChainMetrics adChainMetrics;

    // ==================== 全屏 EndCard 相关 ====================
    private boolean isFullScreenEC = false;  // 是否为全屏 EC 模式
    private String ecTitle;       // 应用名称（标题）
    private String ecDesc;        // 应用描述
    private String videoUrl;      // 视频 URL（全屏模式使用视频首帧）
    private File videoFile;       // 视频本地文件（优先使用本地文件提取首帧）

    // ==================== EndCard 展示相关 ====================

    /**
     * 创建 EndCard View
     * 区分全屏 EC 和普通 EC 的处理逻辑
     * @return 创建成功的 EndCard View，失败返回 null
     */
    private View createEndCardView() {
        // Picks the layout from isFullScreenEC and returns the view without attaching it, because
        // show adds it. Inflating with the container as parent but attachToRoot false gives the
        // root layout params of the container's type. When none arrive, the full-screen card gets
        // MATCH_PARENT both ways and the image card MATCH_PARENT by WRAP_CONTENT. Any exception, a
        // null inflation, or an empty imgUrl in image mode yields null, so nothing is shown.
        try {
            // ========== 全屏 EndCard 模式 ==========
            // 全屏EC使用独立的布局模板 R.layout.bx_ads_endcard_native
            if (isFullScreenEC) {
                View nativeView = LayoutInflater.from(mContext)
                        .inflate(R.layout.bx_ads_endcard_native, containerViewGroup, false);

                if (nativeView == null) {
                    Logger2.error(TAG + "加载全屏 EndCard XML 布局失败");
                    return null;
                }

                if (nativeView.getLayoutParams() == null) {
                    nativeView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ));
                }

                // 设置全屏 EC UI（素材数据和点击监听）
                setupFullScreenEndCard(nativeView);
                // Stored so remove can reach the shaking download button; the image branch leaves
                // it null.
                nativeEndCardView = nativeView;
                return nativeView;
            }

            // ========== 普通 EndCard 模式 ==========
            // 普通EC使用布局模板 R.layout.bx_ads_endcard_single
            View view = LayoutInflater.from(mContext).inflate(R.layout.bx_ads_endcard_single, containerViewGroup, false);

            if (view == null) {
                Logger2.error(TAG + "加载 EndCard XML 布局失败");
                return null;
            }

            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
            }
            view.setVisibility(View.VISIBLE);

            // 获取 ImageView 并设置 EndCard 图片
            ImageView imgEndCard = view.findViewById(R.id.bx_ads_endcard_image);
            // An image-mode card has nothing to show without imgUrl, so the inflated view is
            // discarded and show logs a creation failure.
            if (!TextUtils.isEmpty(imgUrl)) {
                if (imgEndCard != null) {
                    // The click listener and impression report for this mode are attached only in
                    // the image's load-success callback, so a failed load leaves a card with no
                    // click handling and no impression.
                    setupImageViewEndCard(imgEndCard);
                    ViewUtils.show(imgEndCard);
                }
                this.imgBanner = imgEndCard;
            } else {
                Logger2.error(TAG + "EndCard 图片资源为空");
                return null;
            }

            return view;

        } catch (Throwable e) {
            ErrorLogger.log(TAG + "创建 EndCard View 异常: ", e);
            return null;
        }
    }

    /**
     * 移除 EndCard View
     */
    private void remove() {
        // Stops the shake before dropping the reference, since the button can no longer be found
        // afterwards. removeAllViews clears every child of the container, not only this card.
        // Errors are logged, not thrown.
        try {
            // 停止下载按钮的摇动动画（全屏模式）
            if (nativeEndCardView != null) {
                TextView tvDownload = nativeEndCardView.findViewById(R.id.bx_ads_endcard_native_download);
                if (tvDownload != null) {
                    ViewAnimator.stopShake(tvDownload);
                }
            }
            imgBanner = null;
            nativeEndCardView = null;
            if (containerViewGroup != null) {
                containerViewGroup.removeAllViews();
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "移除 EndCard View 异常: ", e);
        }
    }

    /**
     * 上报 EndCard 曝光事件
     */
    private void reportEndCardShow() {
        // Shared impression step: the full-screen card calls it while being built, and the image
        // card calls it only after its image loads. Each non-empty URL goes out with
        // biddingSucceedPrice. Nothing here stops a second report if the card is created again.
        try {
            // 全屏EC/普通EC共用的曝光上报逻辑
            if (adChainMetrics != null) {
                adChainMetrics.onEndCardShow(1);
            }
            for (String url : ecTrackingUrls) {
                if (!TextUtils.isEmpty(url)) {
                    TrackingReporter.report(url, biddingSucceedPrice, TAG);
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "上报 EndCard 曝光事件异常: ", e);
        }
    }

    /**
     * 设置全屏 EndCard UI
     *
     * 图标使用视频首帧，另设置应用名称、描述和下载按钮
     */
    private void setupFullScreenEndCard(View nativeView) {
        // The icon source falls back from an existing local video file, to the remote video URL,
        // to hiding the icon. Example: videoFile null and videoUrl set loads the frame from the
        // URL and hides the icon if that fails. Title and description keep the layout's text when
        // their values are empty. The whole card passes the AdClickHandler.isClickable check, but
        // the download button does not, so the button opens the link even when the card's check
        // refuses.
        try {
            View blackOverlay = nativeView.findViewById(R.id.bx_ads_endcard_native_bg);
            if (blackOverlay != null) {
                Logger2.debug(TAG + "全屏EC背景使用半透明遮罩，透明度: 12.5%");
            }

            // 图标：优先用本地文件，次选 URL（视频首帧）
            ImageView ivIcon = nativeView.findViewById(R.id.bx_ads_endcard_native_icon);
            if (ivIcon != null) {
                if (videoFile != null && videoFile.exists()) {
                    // 本地文件优先：从文件提取首帧，失败时隐藏
                    ImageLoader.loadLocalVideoFrame(mContext, videoFile, ivIcon, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public boolean onFailed(String msg) {
                            Logger2.debug(TAG + "全屏EC图标（视频第一帧）加载失败: " + msg);
                            ViewUtils.hide(ivIcon);
                            return false;
                        }
                        @Override
                        public boolean onSuccess() {
                            Logger2.debug(TAG + "全屏EC图标（视频第一帧）加载成功");
                            ViewUtils.show(ivIcon);
                            return false;
                        }
                    });
                } else if (!TextUtils.isEmpty(videoUrl)) {
                    // 次选 URL：从视频 URL 提取首帧，失败时隐藏
                    ImageLoader.loadRemoteVideoFrame(mContext, videoUrl, ivIcon, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public boolean onFailed(String msg) {
                            Logger2.debug(TAG + "全屏EC图标（视频第一帧）加载失败: " + msg);
                            ViewUtils.hide(ivIcon);
                            return false;
                        }

                        @Override
                        public boolean onSuccess() {
                            Logger2.debug(TAG + "全屏EC图标（视频第一帧）加载成功");
                            ViewUtils.show(ivIcon);
                            return false;
                        }
                    });
                } else {
                    // 无视频素材，直接隐藏
                    ViewUtils.hide(ivIcon);
                }
            }

            // 应用名称
            TextView tvTitle = nativeView.findViewById(R.id.bx_ads_endcard_native_title);
            if (tvTitle != null && !TextUtils.isEmpty(ecTitle)) {
                tvTitle.setText(ecTitle);
            }

            // 应用描述
            TextView tvDesc = nativeView.findViewById(R.id.bx_ads_endcard_native_desc);
            if (tvDesc != null && !TextUtils.isEmpty(ecDesc)) {
                tvDesc.setText(ecDesc);
            }

            // 下载按钮
            TextView tvDownload = nativeView.findViewById(R.id.bx_ads_endcard_native_download);
            if (tvDownload != null) {
               // 摇动动画，幅度 6°，周期 1200ms
                ViewAnimator.startShake(tvDownload, 6f, 1200L);
            }

            //  上报曝光（与普通 EC 共用）
            reportEndCardShow();

            //  设置点击
            nativeView.setClickable(true);
            // The root passes true, so each tap on the background first asks
            // AdClickHandler.isClickable about the first bid.
            bannerClickEvent(nativeView, true);
            if (tvDownload != null) {
                tvDownload.setClickable(true);
                bannerClickEvent(tvDownload, false);
            }

        } catch (Throwable e) {
            ErrorLogger.log(TAG + "设置全屏 EndCard 异常: ", e);
        }
    }

    /**
     * 设置图片类型 EndCard（普通 EC）
     *
     * @param imgEndCard ImageView 对象
     */
    private void setupImageViewEndCard(ImageView imgEndCard) {
        // Fit-center scaling with adjusted bounds keeps the image's aspect ratio inside the view,
        // and missing layout params become WRAP_CONTENT both ways. The click listener and
        // impression are attached only in onSuccess; on failure the message is logged and nothing
        // else happens.
        if (imgEndCard == null) {
            return;
        }

        try {
            imgEndCard.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgEndCard.setAdjustViewBounds(true);

            ViewGroup.LayoutParams params = imgEndCard.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            imgEndCard.setLayoutParams(params);

            // 图片加载成功后再设置可见、点击并上报曝光
            ImageLoader.loadImage(mContext, imgUrl, imgEndCard, new ImageLoader.ImageLoadCallback() {
                @Override
                public boolean onFailed(String msg) {
                    Logger2.debug(TAG + "EndCard 图片加载失败: " + msg);
                    return false;
                }
                @Override
                public boolean onSuccess() {
                    Logger2.debug(TAG + "EndCard 图片加载成功");
                    ViewUtils.show(imgEndCard);
                    bannerClickEvent(imgEndCard, false);
                    reportEndCardShow();
                    return false;
                }
            });

        } catch (Throwable e) {
            ErrorLogger.log(TAG + "设置 ImageView EndCard 异常: ", e);
        }
    }

    /**
     * Set AdChain monitoring metrics
     *
     * @param metrics AdChainMetrics instance
     */
    public void setMetricsAdChain(AdChainMetrics metrics) {
        // Optional; while unset, every metric call in this class is skipped.
        this.adChainMetrics = metrics;
    }

    /**
     * 显示 EndCard
     *
     * 流程：
     * 1. 验证必要参数（containerViewGroup, multiCreativeMaterial）
     * 2. 创建对应的 EndCard View（普通 EndCard 或全屏 EndCard）
     * 3. 显示 EndCard（设置 containerViewGroup 可见性并添加 View）
     */
    public void show() {
        // Needs setContextAndContainer first and a non-null material; each failure logs and
        // returns without throwing. The container is made visible only once a view exists. A
        // second show adds another card without removing the first.
        try {
            if (containerViewGroup == null) {
                Logger2.error(TAG + "容器 ViewGroup 为空，无法显示 EndCard");
                return;
            }

            if (multiCreativeMaterial == null) {
                Logger2.error(TAG + "MultiOfferMaterial 为空");
                return;
            }

            //  创建 EndCard View（自动处理全屏和普通 EC）
            View endCardView = createEndCardView();
            if (endCardView == null) {
                Logger2.error(TAG + "创建 EndCard View 失败");
                return;
            }

            // 显示 EndCard：添加到容器并设置可见性
            containerViewGroup.setVisibility(View.VISIBLE);
            containerViewGroup.addView(endCardView);
            Logger2.debug(TAG + "EndCard View 已添加到容器");

        } catch (Throwable e) {
            ErrorLogger.log(TAG + "显示 EndCard 异常: ", e);
        }
    }

    /**
     * 构造函数 - 从 MultiCreativeMaterial 初始化单创意 EndCard 数据
     */
    public SingleNativeEndCard(MultiCreativeMaterial multiCreativeMaterial) {
        // Decides the mode. No first companion, or a companion whose static resource is empty,
        // means full-screen, with title and description taken from the first InLine. In the
        // no-companion branch the video URL and file are read even without an InLine; in the
        // companion branch they are read only when an InLine exists. In image mode ecClickUrl is
        // the companion click tracking. Example: a companion with no static resource and no click
        // tracking gives a full-screen card whose ecClickUrl comes from VideoClicks.
        this.multiCreativeMaterial = multiCreativeMaterial;
        if (multiCreativeMaterial == null) {
            return;
        }

            if (multiCreativeMaterial.getFirstEndCard() == null) {
                //  单创意没有 CompanionAds → 全屏 EC
                this.isFullScreenEC = true;

                // ========== 全屏 EC 模式：提取应用名称、描述、视频素材 ==========
                if (multiCreativeMaterial.getFirstInLine() != null) {
                    this.ecTitle = multiCreativeMaterial.getFirstInLine().getAdTitle();
                    this.ecDesc = multiCreativeMaterial.getFirstInLine().getDescription();
                }
                this.videoUrl = multiCreativeMaterial.getFirstVideoUrl();
                this.videoFile = multiCreativeMaterial.getFirstVideoFile();
                // 提取点击链接（使用 VideoClicks 中的点击链接）
                if (multiCreativeMaterial.getFirstVideoClicks() != null && TextUtils.isEmpty(ecClickUrl)) {
                    ecClickUrl = multiCreativeMaterial.getFirstVideoClicks().getClickThrough();
                }
            } else {
                // CompanionAds 存在 → 普通 EC 模式
                this.ecClickUrl = multiCreativeMaterial.getFirstEndCard().getCompanionClickTracking();
                this.imgUrl = multiCreativeMaterial.getFirstEndCard().getStaticResource();
                //  CompanionAd 有图片 URL 为普通 EC，否则为全屏 EC
                this.isFullScreenEC = TextUtils.isEmpty(imgUrl);
                if (isFullScreenEC && multiCreativeMaterial.getFirstInLine() != null) {
                    this.ecTitle = multiCreativeMaterial.getFirstInLine().getAdTitle();
                    this.ecDesc = multiCreativeMaterial.getFirstInLine().getDescription();

                    this.videoUrl = multiCreativeMaterial.getFirstVideoUrl();
                    this.videoFile = multiCreativeMaterial.getFirstVideoFile();
                    // 点击链接为空时使用 VideoClicks 中的点击链接
                    if (multiCreativeMaterial.getFirstVideoClicks() != null && TextUtils.isEmpty(ecClickUrl)) {
                        ecClickUrl = multiCreativeMaterial.getFirstVideoClicks().getClickThrough();
                    }
                }
            }
    }

    /**
     * 设置广告数据
     * 包括：bannerClickEventUrl（点击事件 URL）、ecTrackingUrls（跟踪 URL 列表）等
     *
     * @param responseId 响应 ID
     * @param biddingSucceedPrice 竞价成功价格
     */
    public void setAdData(String responseId, double biddingSucceedPrice, Map<String, Boolean> clickMap, Map<String, Boolean> showMap) {
        // Null maps are replaced with fresh ConcurrentHashMaps, which hold no responseId key.
        // Clicks then never count as first (no callback or OM event) but still open the link. The
        // method re-reads the first companion, overwriting imgUrl, and repeats the full-screen
        // extraction when the static resource is empty. It only ever sets isFullScreenEC to true.
        this.responseId = responseId;
        this.biddingSucceedPrice = biddingSucceedPrice;
        this.clickMap = clickMap != null ? clickMap : new ConcurrentHashMap<>();
        this.showMap = showMap != null ? showMap : new ConcurrentHashMap<>();
        if (multiCreativeMaterial != null) {
            //  从 MultiCreativeMaterial 中获取 EndCard 数据
            VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion endCard = multiCreativeMaterial.getFirstEndCard();
            if (endCard != null) {
                this.imgUrl = endCard.getStaticResource();
                this.bannerClickEventUrl = endCard.getCompanionClickTracking();

                // ========== 全屏 EC 模式 ==========
                if (TextUtils.isEmpty(imgUrl)) {
                    // StaticResource 为空 → 全屏 EC 模式
                    this.isFullScreenEC = true;

                    // 提取应用名称和描述（来自 InLine.AdTitle 和 Description）
                    if (multiCreativeMaterial != null && multiCreativeMaterial.getFirstInLine() != null) {
                        this.ecTitle = multiCreativeMaterial.getFirstInLine().getAdTitle();
                        this.ecDesc = multiCreativeMaterial.getFirstInLine().getDescription();
                    }

                    // 提取视频 URL 和本地文件
                    this.videoUrl = multiCreativeMaterial.getFirstVideoUrl();
                    this.videoFile = multiCreativeMaterial.getFirstVideoFile();

                    // 提取全屏EC的点击链接（来自 VideoClicks）
                    if (TextUtils.isEmpty(ecClickUrl) && multiCreativeMaterial.getFirstVideoClicks() != null) {
                        this.ecClickUrl = multiCreativeMaterial.getFirstVideoClicks().getClickThrough();
                    }
                }

                if (!TextUtils.isEmpty(imgUrl)) {
                    // 预加载 EndCard 图片
                    ImageLoader.preload(mContext, imgUrl);
                }
                // 获取 EndCard 的 TrackingEvents（第一个 creativeView 事件）
                VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion.TrackingEvents companionTrackingEvents = endCard.getTrackingEvents();
                if (companionTrackingEvents != null && companionTrackingEvents.getTrackingList() != null) {
                    // Only the first creativeView entry is used; the loop stops there even when
                    // its URL is empty, so later creativeView entries are never added.
                    for (VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion.TrackingEvents.Tracking tracking : companionTrackingEvents.getTrackingList()) {
                        if (tracking != null && "creativeView".equals(tracking.getEvent())) {
                            String trackingUrl = tracking.getUrl();
                            if (!TextUtils.isEmpty(trackingUrl)) {
                                ecTrackingUrls.add(trackingUrl);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置上下文和容器
     * @param context Context
     * @param viewGroup 容器 ViewGroup
     */
    public void setContextAndContainer(Context context, ViewGroup viewGroup) {
        // show needs both values, and hide later calls removeAllViews on this container.
        this.mContext = context;
        this.containerViewGroup = viewGroup;
    }

    /**
     * 设置 OMSDK 事件
     * @param mediaEvents OMSDK MediaEvents
     */
    public void setOmSdk(MediaEvents mediaEvents) {
        // When set, the first counted tap also reports a CLICK user interaction to OM.
        this.mediaEvents = mediaEvents;
    }

    /**
     * 设置点击回调
     * @param callback OnEndCardClickCallback
     */
    public void setOnEndCardClickCallback(OnEndCardClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * 隐藏 EndCard
     */
    public void hide() {
        // Unlike release, keeps the container, so show can run again.
        remove();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Drops the container after clearing it, so a later show logs and returns.
        remove();
        containerViewGroup = null;
    }

    /**
     * 点击事件监听
     *
     * @param view 需要设置点击事件的 View（可以是 ImageView 或 TextView）
     * @param needCheckFullScreenEC true 表示点击前需先经过全屏 EC 的点击检查
     */
    private void bannerClickEvent(View view, final boolean needCheckFullScreenEC) {
        // Each tap runs the optional isClickable check, the click metric, the first-click callback
        // and OM event, and then the link. The metric fires on every tap that passes the check,
        // while the callback fires once per responseId. Without an Activity context nothing is
        // opened, though the metric and callback have already run. Exceptions inside a tap are
        // logged.
        if (view == null) {
            return;
        }
        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                try {
                    //    全屏 EC：只有在 AdClickHandler.isClickable() 返回 true 后
                    //    才执行后续的点击处理逻辑
                    if (needCheckFullScreenEC) {
                        AdData.BidResponse.SeatBid.Bid allBid = multiCreativeMaterial != null ? multiCreativeMaterial.getFirstAd() : null;
                        if (!AdClickHandler.isClickable(allBid)) {
                            return;
                        }
                    }
                    //  记录点击指标
                    if (adChainMetrics != null) {
                        adChainMetrics.onClickStart(true);
                    }

                    //  首次点击：回调并上报 OM 点击事件
                    if (clickMap != null && clickMap.containsKey(responseId) && !clickMap.get(responseId)) {
                        clickMap.put(responseId, true);
                        if (clickCallback != null) {
                            clickCallback.onEndCardClick();
                        }
                        if (mediaEvents != null) {
                            mediaEvents.adUserInteraction(InteractionType.CLICK);
                            Logger2.error(TAG + "OM-SDK上传广告播放完Banner的点击事件完成");
                        }
                    }

                    //  第一步：检查点击链接
                    if (TextUtils.isEmpty(ecClickUrl)) {
                        Logger2.error(TAG + "Banner点击事件处理url为空");
                        return;
                    }

                    //  第二步：获取 Activity 用于跳转
                    Context context = mContext;
                    Activity activity = null;
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }

                    //  第三步：调用 AdClickHandler.handleClickCompanion() 处理点击跳转
                    if (activity != null) {
                        AdData.BidResponse.SeatBid.Bid allBid = multiCreativeMaterial != null ? multiCreativeMaterial.getFirstAd() : null;
                        int clickType = AdClickHandler.getClickType(allBid);

                        // The tracking argument is null, so only ecClickUrl, the metrics, the
                        // click type derived from the first bid and responseId are handed over.
                        AdClickHandler.handleClickCompanion(
                            activity,  //  Context
                            ecClickUrl,  //  String 点击链接
                            null,      //  String 点击跟踪链接
                            adChainMetrics,        //  AdChainMetrics 广告链指标
                            clickType,             //  int 点击类型
                            responseId             //  String 广告返回 ID
                        );
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(TAG + "播放完的Banner点击异常 : ", e);
                }
            }
        });
    }
}
