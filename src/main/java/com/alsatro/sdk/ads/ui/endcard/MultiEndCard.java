/*
 * Builds and manages a two-offer end card: one panel per offer from a MultiCreativeMaterial,
 * stacked inside a host ViewGroup. The constructor copies each offer's title, description, video
 * file and video URL out of the material. Callers then supply the context and container, plus
 * optional metrics, a click callback and the per-response maps, and call show() to inflate the
 * layout and fill each panel. A panel appears only when its offer has a local video file or a
 * video URL, and its icon, blurred background and main image all come from that video's first
 * frame. Clicks on a panel or its Details button go through bannerClickEvent, which records
 * metrics, fires the callback at most once per response ID in the shared click map, and opens the
 * click-through URL when the context is an Activity.
 */
package com.alsatro.sdk.ads.ui.endcard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsatro.sdk.util.BlurUtils;
import com.alsatro.sdk.util.ImageLoader;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.ViewUtils;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.ads.R;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST;
import com.alsatro.sdk.ads.ui.RoundedImageView;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.common.proto.AdData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iab.omid.library.bluexadai.adsession.media.MediaEvents;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多 Offer EndCard组件（上下排列）
 */
public class MultiEndCard {
    /**
     * Prefix put in front of every log and error message from this class, so its lines can be
     * picked out of shared logs.
     */
    private static final String TAG = "MultiEndCard->";
    /**
     * Host view that receives the inflated card; it is set by setContextAndContainer and cleared
     * by release(), and show() does nothing while it is null.
     */
    private ViewGroup containerViewGroup;
    /**
     * Used for inflation, Glide and ImageLoader requests, and click handling; click-through
     * navigation happens only when this is an Activity.
     */
    private Context mContext;

    // 双 offer
    private MultiCreativeMaterial multiCreativeMaterial;
    private MediaEvents mediaEvents;
    private AdChainMetrics adChainMetrics; // 广告链路指标

    /**
     * The video fields below are copied once from the material in the constructor; a panel is
     * rendered when its file or URL is present, and the file is preferred over the URL for every
     * image.
     */
    private String videoFirstUrl; // 视频URL
    private File videoFirstFile; // 得到了视频文件，显示视频第一帧
    private String videoSecondUrl; // 视频URL
    private File videoSecondFile; // 得到了视频文件，显示视频第一帧
    
    // EndCard配置
    private String ecFirstTitle; // EndCard标题
    private String ecFirstDesc; // EndCard描述
    private String ecSecondTitle; // EndCard标题
    private String ecSecondDesc; // EndCard描述
    /**
     * Shared map keyed by response ID; the click callback fires only when the entry for responseId
     * already exists with the value false, and the entry is then set to true.
     */
    private Map<String, Boolean> clickMap; // 防重复默认click上报
    /**
     * Key into clickMap; it is also passed to AdClickHandler.handleClick with each click-through.
     */
    private String responseId; // 响应ID
    private Map<String, Boolean> showMap; // 跟踪事件是否已经上报

    /**
     * Receives onEndCardClick at most once per response, gated by clickMap; it may be left null.
     */
    private OnEndCardClickCallback clickCallback;

    /**
     * Should be called before the user can click, because bannerClickEvent reads responseId and
     * clickMap at click time.
     */
    public void setAdData(String responseId, Map<String, Boolean> clickMap, Map<String, Boolean> showMap) {
        this.responseId = responseId;
        // A null map becomes a new, empty ConcurrentHashMap, so it holds no responseId entry; with
        // such a map the click callback never fires, although metrics and navigation still run.
        this.clickMap = clickMap == null ? new ConcurrentHashMap<>() : clickMap;
        this.showMap = showMap == null ? new ConcurrentHashMap<>() : showMap;
    }

    /**
     * Values are read from the material here only, so later changes to the material do not reach
     * an instance that already exists.
     */
    public MultiEndCard(MultiCreativeMaterial multiCreativeMaterial) {
        this.multiCreativeMaterial = multiCreativeMaterial;
        initEndCardData();
    }

    /**
     * 设置指标追踪器
     * 
     * @param metricsTracker 指标追踪器
     */
    public void setMetricsAdChain(AdChainMetrics metricsTracker) {
        // Optional: every use of the tracker checks for null first, so leaving it unset only skips
        // the metric calls.
        this.adChainMetrics = metricsTracker;
    }

    /**
     * 设置上下文和容器
     *
     * @param context 上下文
     * @param container 容器
     */
    public void setContextAndContainer(Context context, ViewGroup container){
        // Both values must be set before show(); pass an Activity as the context if clicks should
        // open their click-through URLs.
        mContext = context;
        containerViewGroup = container;
    }

    public void setOmSdk(MediaEvents mediaEvents){
        this.mediaEvents = mediaEvents;
    }

    /**
     * 设置点击回调
     * 
     * @param callback 点击回调
     */
    public void setOnEndCardClickCallback(OnEndCardClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * 点击EndCard
     */
    private void bannerClickEvent(boolean isFirst, boolean fromContainer) {
        // Every failure inside a click is caught as Throwable and logged, so a bad ad or a handler
        // error never escapes the click listener.
        try {
            // Only panel-area clicks (fromContainer true) are gated by AdClickHandler.isClickable
            // on that offer's bid. For example, if the first bid is not clickable, tapping the
            // first panel returns here before any metrics are recorded, while tapping its Details
            // button continues.
            if (fromContainer && multiCreativeMaterial != null && !AdClickHandler.isClickable(isFirst?multiCreativeMaterial.getFirstAd():multiCreativeMaterial.getSecondAd())) {
                return;
            }

            // Stays null when the material is null or the offer has no VideoClicks; the method
            // then records metrics and may fire the callback, but only logs an error instead of
            // navigating.
            String clickThrough = null;
            AdData.BidResponse.SeatBid.Bid ad = null;
            if(multiCreativeMaterial != null){
                if(isFirst){
                    VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks videoClicks = multiCreativeMaterial.getFirstVideoClicks();
                    if (videoClicks != null) {
                        clickThrough = videoClicks.getClickThrough();
                    }
                    ad = multiCreativeMaterial.getFirstAd();
                }else{
                    VAST.Ad.InLine.Creatives.Creative.Linear.VideoClicks videoClicks = multiCreativeMaterial.getSecondVideoClicks();
                    if (videoClicks != null) {
                        clickThrough = videoClicks.getClickThrough();
                    }
                    ad = multiCreativeMaterial.getSecondAd();
                }
            }

            // The hit area is updated with the chosen bid before onClickStart, and both run ahead
            // of the dedup check, so every accepted click is measured even when the callback is
            // suppressed.
            if (adChainMetrics != null) {
                adChainMetrics.updateClickHitArea(ad);
            }
            if(adChainMetrics != null){
                adChainMetrics.onClickStart(true);
            }

            // 每个响应仅回调一次点击
            if (clickMap != null && clickMap.containsKey(responseId) && !clickMap.get(responseId)) {
                // Setting the entry to true before calling back means later clicks for the same
                // response skip the callback. For example, an entry of false leads to one callback
                // followed by true; an entry of true, or no entry at all, leads to no callback.
                clickMap.put(responseId, true);
                if (clickCallback != null) {
                    clickCallback.onEndCardClick();
                }
            }

            // 处理点击跳转
            if (!TextUtils.isEmpty(clickThrough)) {
                // With a non-Activity context the URL is silently dropped, after the metrics and
                // callback have already run.
                Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
                if (activity != null) {
                    // The open type comes from the selected offer's bid and tells handleClick how
                    // to open the URL.
                    int openType = AdClickHandler.getClickType(ad);
                    AdClickHandler.handleClick(activity, clickThrough, null, adChainMetrics, openType, responseId);
                    Logger2.debug(TAG + "EC点击" + (isFirst?"第一个":"第二个") + " Offer，处理点击跳转");
                }
            } else {
                Logger2.error(TAG + "EC点击事件处理url为空");
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "EC点击事件异常 : ", e);
        }
    }

    /**
     * 显示EndCard
     * 通过容器ViewGroup显示
     */
    public void show() {
        // All steps are wrapped so that a failure while building or attaching the card is logged
        // and never thrown to the caller.
        try {
            // Covers both the case where setContextAndContainer was never called and the case
            // where release() has already run.
            if (containerViewGroup == null) {
                Logger2.error(TAG + "容器 ViewGroup 为空，无法显示 EndCard");
                return;
            }

            if (multiCreativeMaterial == null) {
                Logger2.error(TAG + "MultiOfferMaterial 为空");
                return;
            }

            // 创建多Offer EndCard View
            View endCardView = createMultiEndCardView();
            // createMultiEndCardView returns null both when inflation yields nothing and when any
            // exception occurs during setup.
            if (endCardView == null) {
                Logger2.error(TAG + "创建多 Offer EndCard View 失败");
                return;
            }

            // 显示容器
            containerViewGroup.setVisibility(View.VISIBLE);

            // 将endCardView添加到容器中
            containerViewGroup.addView(endCardView);

            // 确保endCardView本身也是可见的（在添加之后立即设置）
            endCardView.setVisibility(View.VISIBLE);
            // A new view is inflated and added on each call, so calling show() twice stacks two
            // cards in the container until hide() or release() clears it.
            ViewUtils.show(endCardView);

            Logger2.info(TAG + "多 Offer EndCard 已添加到容器（上下排列），容器可见性: " + endCardView.getVisibility());
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "显示多 Offer EndCard 异常: ", e);
        }
    }

    /**
     * 创建多Offer EndCard View
     * @return EndCard View
     */
    private View createMultiEndCardView() {
        // Inflating with attachToRoot false applies the container's layout params without
        // attaching the view, so show() stays the only place that adds it.
        try {
            // 使用多Offer布局（上下排列）
            View endCardView = LayoutInflater.from(mContext).inflate(
                    R.layout.bx_ads_endcard_multiple,
                    containerViewGroup,
                    false);

            // The inflated view is checked before any child views are looked up.
            if (endCardView == null) {
                Logger2.error(TAG + "加载多 Offer EndCard XML 布局失败");
                return null;
            }

            // 获取第一个容器视图
            ViewGroup firstContainer = endCardView.findViewById(R.id.bx_ads_endcard_multiple_first_container);
            // Any of these lookups can return null if the layout lacks the ID; each is
            // null-checked before use, either here or in the setup methods.
            ImageView firstImage = endCardView.findViewById(R.id.bx_ads_endcard_multiple_first_image);
            ImageView firstImageBg = endCardView.findViewById(R.id.bx_ads_endcard_multiple_first_image_bg);
            ImageView firstIcon = endCardView.findViewById(R.id.bx_ads_endcard_multiple_first_icon);
            TextView firstTitle = endCardView.findViewById(R.id.bx_ads_endcard_multiple_first_title);
            TextView firstDesc = endCardView.findViewById(R.id.bx_ads_endcard_multiple_first_desc);
            TextView firstInstallBtn = endCardView.findViewById(R.id.bx_ads_endcard_multiple_first_install_btn);

            // 获取第二个容器视图
            ViewGroup secondContainer = endCardView.findViewById(R.id.bx_ads_endcard_multiple_second_container);
            ImageView secondImage = endCardView.findViewById(R.id.bx_ads_endcard_multiple_second_image);
            ImageView secondImageBg = endCardView.findViewById(R.id.bx_ads_endcard_multiple_second_image_bg);
            ImageView secondIcon = endCardView.findViewById(R.id.bx_ads_endcard_multiple_second_icon);
            TextView secondTitle = endCardView.findViewById(R.id.bx_ads_endcard_multiple_second_title);
            TextView secondDesc = endCardView.findViewById(R.id.bx_ads_endcard_multiple_second_desc);
            TextView secondInstallBtn = endCardView.findViewById(R.id.bx_ads_endcard_multiple_second_install_btn);

            // 配置第一个 offer 的 EndCard - 只有在有素材时才显示
            if (firstContainer != null) {
                // A panel is filled only when it has a file or URL and its main image view exists.
                // For example, with no file and an empty URL for the first offer, its container is
                // hidden and gets no click listener.
                if ((videoFirstFile != null || !TextUtils.isEmpty(videoFirstUrl)) && firstImage != null) {
                    setupDualEndCard(firstContainer, firstImage, firstImageBg, firstIcon, firstTitle, firstDesc,
                            firstInstallBtn, true);
                    setupContainerClickEvent(firstContainer, true);
                } else {
                    // A hidden panel has no click listener and does not report an exposure.
                    ViewUtils.hide(firstContainer);
                }
            }

            // 配置第二个 offer 的 EndCard - 只有在有素材时才显示
            if (secondContainer != null) {
                // Uses the same rule as the first panel, applied to the second offer's file and
                // URL.
                if ((videoSecondFile != null || !TextUtils.isEmpty(videoSecondUrl)) && secondImage != null) {
                    setupDualEndCard(secondContainer, secondImage, secondImageBg, secondIcon, secondTitle, secondDesc,
                            secondInstallBtn, false);
                    setupContainerClickEvent(secondContainer, false);
                } else {
                    // 没有素材，隐藏第二个容器
                    ViewUtils.hide(secondContainer);
                }
            }

            // The view is returned even if both panels were hidden, so show() can attach a card
            // that shows no offer.
            return endCardView;
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "创建多 Offer EndCard View 异常: ", e);
            return null;
        }
    }

    /**
     * 设置双 offer 的 EndCard
     * 
     * @param targetImage      目标ImageView（第一个或第二个）
     * @param isFirst          是否是第一个 offer
     */
    private void setupDualEndCard(ViewGroup container, ImageView targetImage, ImageView imageBg, ImageView icon, TextView title, TextView desc, TextView installBtn, boolean isFirst) {
        // Errors are logged per panel, so a failure in one panel leaves the other panel's setup
        // untouched.
        try {
            if (container == null || targetImage == null) {
                Logger2.info(TAG + "setupDualEndCard: container 或 imageView 为空");
                return;
            }
            // Content and click wiring are set first; the image and container are made visible
            // only afterwards.
            setupImageViewEndCardForDual(targetImage, imageBg, icon, title, desc, installBtn, isFirst);
            // 确保imageView可见
            ViewUtils.show(targetImage);
            ViewUtils.show(container);
            Logger2.info(TAG + "设置多 Offer EndCard ImageView (" + (isFirst ? "第一个" : "第二个") + "), 容器可见性: "
                    + container.getVisibility());
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "设置多 Offer EndCard 单个 EndCard 异常: ", e);
        }
    }

    /**
     * 设置双 offer 的 ImageView EndCard
     */
    private void setupImageViewEndCardForDual(ImageView imageView,ImageView imageBg, ImageView icon, TextView title, TextView desc, TextView installBtn, boolean isFirst) {
        // Without a main image view there is nothing to load frames into, so the text, button and
        // background are skipped as well.
        if(imageView == null){
            return;
        }
        try {
            // The main image is made visible before loading starts, so the area is shown even
            // while the frame is still loading or after it fails.
            imageView.setVisibility(View.VISIBLE);
            // 确保imageView可见（通过ViewUtils设置）
            ViewUtils.show(imageView);

            // 双卡始终使用视频第一帧
            File videoFile = isFirst ? videoFirstFile : videoSecondFile;
            // The same source choice, local file first and then URL, drives the icon, the
            // background and the main image for this panel.
            String videoUrl = isFirst ? videoFirstUrl : videoSecondUrl;
            // The icon also shows the video's first frame; it is made visible only on a successful
            // load.
            if(icon != null){
                if(videoFile != null){
                    // A local file is decoded through loadLocalVideoFrame, and the URL through
                    // loadRemoteVideoFrame only when no file exists.
                    ImageLoader.loadLocalVideoFrame(mContext, videoFile, icon, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public boolean onSuccess() {
                            Logger2.info(TAG + "多 Offer EndCard icon 视频第一帧加载成功 (" + (isFirst ? "第一个" : "第二个") + ")");
                            ViewUtils.show(icon);
                            return false;
                        }

                        @Override
                        public boolean onFailed(String errorMessage) {
                            Logger2.info(TAG + "多 Offer EndCard icon 视频第一帧加载失败 (" + (isFirst ? "第一个" : "第二个") + "): "
                                    + errorMessage);
                            return false;
                        }
                    });
                } else if(!TextUtils.isEmpty(videoUrl)){
                    ImageLoader.loadRemoteVideoFrame(mContext, videoUrl, icon, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public boolean onSuccess() {
                            Logger2.info(TAG + "多 Offer EndCard icon 视频第一帧加载成功 (" + (isFirst ? "第一个" : "第二个") + ")");
                            ViewUtils.show(icon);
                            return false;
                        }

                        @Override
                        public boolean onFailed(String errorMessage) {
                            Logger2.info(TAG + "多 Offer EndCard icon 视频第一帧加载失败 (" + (isFirst ? "第一个" : "第二个") + "): "
                                    + errorMessage);
                            return false;
                        }
                    });
                }
            }

            // The background uses a blurred first frame: a local file goes through
            // setVideoThumbnailBackground, and a URL is handled inline below with the same Glide
            // options.
            if(imageBg != null){
                if(videoFile != null){
                    Logger2.info(TAG + "准备设置视频第一帧背景 (" + (isFirst ? "第一个" : "第二个") + "), imageBg: " + imageBg);
                    setVideoThumbnailBackground(imageBg, videoFile, isFirst);
                } else if(!TextUtils.isEmpty(videoUrl)){
                    Logger2.info(TAG + "准备设置视频URL第一帧背景 (" + (isFirst ? "第一个" : "第二个") + "), imageBg: " + imageBg);
                    // The application context ties the request to the application lifecycle rather
                    // than the Activity; frame(0) takes the frame at time zero, and the bitmap is
                    // center-cropped to the view size.
                    Glide.with(mContext.getApplicationContext())
                            .asBitmap()
                            .load(videoUrl)
                            .apply(new RequestOptions()
                                    .frame(0)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .priority(Priority.HIGH)
                                    .centerCrop())
                            .into(new SimpleTarget<Bitmap>() {
                                // Corner rounding is turned on for the first two flags of
                                // RoundedImageView before the bitmap is set.
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // 设置圆角
                                    if (imageBg instanceof RoundedImageView) {
                                        ((RoundedImageView) imageBg).setCornerRounding(true, true, false, false);
                                    }
                                    
                                    try {
                                        // 使用模糊处理
                                        Bitmap blurBitmap = BlurUtils.blur(resource, 20);
                                        // If BlurUtils returns null, the unblurred frame is shown
                                        // instead, so the background is never left empty once a
                                        // frame has loaded.
                                        if (blurBitmap != null) {
                                            imageBg.setImageBitmap(blurBitmap);
                                            imageBg.setVisibility(View.VISIBLE);
                                            ViewUtils.show(imageBg);
                                            
                                            Logger2.info(TAG + "视频URL第一帧模糊背景设置成功 (" + (isFirst ? "第一" : "第二") + "个)");
                                            
                                            // 强制刷新视图
                                            imageBg.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Posted so that the layout pass runs after the new
                                                    // bitmap and visibility are applied; the parent is
                                                    // also asked to lay out again.
                                                    imageBg.requestLayout();
                                                    imageBg.invalidate();
                                                    if (imageBg.getParent() != null && imageBg.getParent() instanceof ViewGroup) {
                                                        ((ViewGroup) imageBg.getParent()).requestLayout();
                                                    }
                                                }
                                            });
                                        } else {
                                            // 如果模糊处理失败，使用原始图片
                                            imageBg.setImageBitmap(resource);
                                            imageBg.setVisibility(View.VISIBLE);
                                            ViewUtils.show(imageBg);
                                            Logger2.info(TAG + "视频URL第一帧模糊处理失败，使用原始图片 (" + (isFirst ? "第一" : "第二") + "个)");
                                        }
                                    } catch (Exception e) {
                                        // An exception during blurring falls back to the raw frame
                                        // when it is non-null.
                                        Logger2.error(TAG + "设置视频URL模糊背景异常: " + e);
                                        // 如果模糊处理异常，使用原始图片
                                        if (resource != null) {
                                            imageBg.setImageBitmap(resource);
                                            imageBg.setVisibility(View.VISIBLE);
                                            ViewUtils.show(imageBg);
                                        }
                                    }
                                }
                            });
                } else {
                    // With neither a file nor a URL, the background view is left as the layout
                    // defines it.
                    Logger2.info(TAG + "背景图未设置 (" + (isFirst ? "第一个" : "第二个") + "), imageBg: " + imageBg);
                }
            }

            // 设置标题和描述 - 确保显示
            String endCardTitle = "Waiting to be added";
            // Empty values fall back to the placeholder. For example, if the first InLine had a
            // title but an empty description, the panel shows that title and "Waiting to be
            // added".
            String endCardDesc = "Waiting to be added";
            if (isFirst) {
                endCardTitle = TextUtils.isEmpty(ecFirstTitle) ? endCardTitle : ecFirstTitle;
                endCardDesc = TextUtils.isEmpty(ecFirstDesc) ? endCardDesc : ecFirstDesc;
            } else {
                endCardTitle = TextUtils.isEmpty(ecSecondTitle) ? endCardTitle : ecSecondTitle;
                endCardDesc = TextUtils.isEmpty(ecSecondDesc) ? endCardDesc : ecSecondDesc;
            }

            // 设置标题和描述
            if (title != null) {
                title.setText(endCardTitle);
            }
            if (desc != null) {
                desc.setText(endCardDesc);
            }

            // 设置按钮点击事件
            if(installBtn != null){
                // The label is fixed, and the click goes through bannerClickEvent with
                // fromContainer false, so it skips the isClickable gate that applies to panel
                // clicks.
                installBtn.setText("Details");
                installBtn.setClickable(true);
                setupInstallButtonClick(installBtn, isFirst);
            }

            // 处理视频资源显示和加载
            // 优先使用本地视频文件
            if (videoFile != null) {
                // 加载视频第一帧
                ImageLoader.loadLocalVideoFrame(mContext, videoFile, imageView, new ImageLoader.ImageLoadCallback() {
                    // A successful main-image load is the only place where this panel's exposure
                    // is reported.
                    @Override
                    public boolean onSuccess() {
                        Logger2.info(TAG + "多 Offer EndCard 视频第一帧加载成功 (" + (isFirst ? "第一个" : "第二个") + ")");
                        ViewUtils.show(imageView);
                        // The image gives up click and focus handling so that taps fall through to
                        // the container's listener.
                        imageView.setClickable(false); // 确保ImageView本身不会拦截触摸事件
                        imageView.setFocusable(false);
                        // Reports index 1 or 2; a failed load never reports, and each new show()
                        // that loads the frame again reports again.
                        reportEndCardShow(isFirst);
                        return false;
                    }

                    @Override
                    public boolean onFailed(String errorMessage) {
                        // On failure the view is kept visible and relaid out, but no exposure is
                        // sent.
                        Logger2.info(TAG + "多 Offer EndCard 视频第一帧加载失败 (" + (isFirst ? "第一个" : "第二个") + "): "
                                + errorMessage);
                        // 即使加载失败，也确保imageView可见
                        imageView.setVisibility(View.VISIBLE);
                        // The re-layout is deferred to the view's message queue and also covers
                        // the parent.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.requestLayout();
                                imageView.invalidate();
                                if (imageView.getParent() != null && imageView.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) imageView.getParent()).requestLayout();
                                }
                            }
                        });
                        return false;
                    }
                });
            } else if (!TextUtils.isEmpty(videoUrl)) {
                // 使用视频URL第一帧作为EndCard图片，直接使用imageView
                ImageLoader.loadRemoteVideoFrame(mContext, videoUrl, imageView, new ImageLoader.ImageLoadCallback() {
                    // The remote path mirrors the local one: show the image, disable its touch
                    // handling, and report the exposure.
                    @Override
                    public boolean onSuccess() {
                        Logger2.info(TAG + "多 Offer EndCard 视频第一帧加载成功 (" + (isFirst ? "第一个" : "第二个") + ")");
                        ViewUtils.show(imageView);
                        // 确保ImageView本身不会拦截触摸事件，让事件传递到container
                        imageView.setClickable(false);
                        imageView.setFocusable(false);
                        // Same exposure index rule as the local path: 1 for the first offer, 2 for
                        // the second.
                        reportEndCardShow(isFirst);
                        return false;
                    }

                    @Override
                    public boolean onFailed(String errorMessage) {
                        Logger2.info(TAG + "多 Offer EndCard 视频第一帧加载失败 (" + (isFirst ? "第一个" : "第二个") + "): "
                                + errorMessage);
                        // 即使加载失败，也确保imageView可见
                        imageView.setVisibility(View.VISIBLE);
                        // Deferred re-layout after a failed remote load, matching the local-file
                        // branch.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.requestLayout();
                                imageView.invalidate();
                                if (imageView.getParent() != null && imageView.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) imageView.getParent()).requestLayout();
                                }
                            }
                        });
                        return false;
                    }
                });
            } else {
                // 没有视频资源，记录错误
                Logger2.error(TAG + "视频资源为空，无法加载 EndCard 图片" + " (" + (!isFirst ? "第二个" : "第一个") + ")");
            }
        } catch (Throwable e) {
            // Any error inside the panel setup ends here; parts already applied, such as text or
            // listeners, stay as they are.
            ErrorLogger.log(TAG + "设置多 Offer ImageView EndCard 异常: ", e);
        }
    }

    /**
     * 设置视频第一帧背景图（模糊处理）
     *
     * @param imageBg  ImageView组件
     * @param videoFile 视频文件
     * @param isFirst   是否第一个
     */
    private void setVideoThumbnailBackground(ImageView imageBg, File videoFile, boolean isFirst) {
        // Both arguments are required; the caller already checks them, and this check guards any
        // other future call.
        if (imageBg == null || videoFile == null) {
            return;
        }

        // Glide loads frame zero of the local file, caches it under every disk strategy, and
        // delivers a center-cropped bitmap to the target below.
        try {
            // 使用 asBitmap() 配置帧选项
            Glide.with(mContext.getApplicationContext())
                    .asBitmap()
                    .load(videoFile)
                    .apply(new RequestOptions()
                            .frame(0)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .centerCrop())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 设置圆角
                            if (imageBg instanceof RoundedImageView) {
                                ((RoundedImageView) imageBg).setCornerRounding(true, true, false, false);
                            }
                            
                            try {
                                // 使用模糊处理
                                Bitmap blurBitmap = BlurUtils.blur(resource, 20);
                                // Same fallback as the URL branch: the blurred bitmap when
                                // available, otherwise the original frame.
                                if (blurBitmap != null) {
                                    imageBg.setImageBitmap(blurBitmap);
                                    imageBg.setVisibility(View.VISIBLE);
                                    ViewUtils.show(imageBg);
                                    
                                    Logger2.info(TAG + "视频第一帧模糊背景设置成功 (" + (isFirst ? "第一" : "第二") + "个)");
                                    
                                    // 强制刷新视图
                                    imageBg.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The view is captured from the enclosing call, and
                                            // this check guards the posted re-layout.
                                            if (imageBg != null) {
                                                imageBg.requestLayout();
                                                imageBg.invalidate();
                                                if (imageBg.getParent() != null && imageBg.getParent() instanceof ViewGroup) {
                                                    ((ViewGroup) imageBg.getParent()).requestLayout();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // 如果模糊处理失败，使用原始图片
                                    imageBg.setImageBitmap(resource);
                                    imageBg.setVisibility(View.VISIBLE);
                                    ViewUtils.show(imageBg);
                                    Logger2.info(TAG + "视频第一帧模糊处理失败，使用原始图片 (" + (isFirst ? "第一" : "第二") + "个)");
                                }
                            } catch (Exception e) {
                                Logger2.error(TAG + "设置视频第一帧模糊背景异常: " + e);
                                // 如果模糊处理异常，使用原始图片
                                if (resource != null) {
                                    imageBg.setImageBitmap(resource);
                                    imageBg.setVisibility(View.VISIBLE);
                                    ViewUtils.show(imageBg);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while starting the Glide request are caught here; errors during
            // delivery are handled inside onResourceReady.
            Logger2.error(TAG + "加载视频第一帧背景异常: " + e);
        }
    }

    /**
     * 设置容器点击事件
     *
     * @param container 容器ViewGroup
     * @param isFirst   是否是第一个 offer
     */
    private void setupContainerClickEvent(ViewGroup container, boolean isFirst) {
        // A null container gets no listener, so that panel can only be clicked through its button.
        if (container == null) {
            return;
        }

        container.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Panel clicks pass fromContainer true, so they are subject to the isClickable
                // check.
                bannerClickEvent(isFirst, true);
            }
        });
    }

    /**
     * 设置安装按钮点击事件
     *
     * @param installBtn 安装按钮
     * @param isFirst    是否是第一个 offer
     */
    private void setupInstallButtonClick(TextView installBtn, boolean isFirst) {
        // The caller only invokes this when installBtn is non-null.
        installBtn.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // 触发点击事件
                bannerClickEvent(isFirst, false);
            }
        });
    }

    /**
     * 上报 EndCard 曝光事件
     *
     * @param isFirst 是否是第一个 offer
     */
    private void reportEndCardShow(boolean isFirst) {
        try {
            // 上报到 MetricsTracker
            if (adChainMetrics != null) {
                // The offer is identified by its position: 1 for the first panel, 2 for the
                // second.
                adChainMetrics.onEndCardShow(isFirst ? 1 : 2);
            }
            Logger2.info(TAG + "EndCard 曝光事件 (" + (isFirst ? "第一个" : "第二个") + ")");
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "上报 EndCard 曝光事件异常: ", e);
        }
    }

    /**
     * 初始化EndCard数据
     */
    private void initEndCardData() {
        // Runs once from the constructor; a failure here leaves the fields that were not yet read
        // null, which later shows placeholders or hides panels.
        try {
            if(multiCreativeMaterial != null){
                // Without an InLine, the title and description stay null and the placeholder text
                // is used.
                if(multiCreativeMaterial.getFirstInLine() != null){
                    ecFirstTitle = multiCreativeMaterial.getFirstInLine().getAdTitle();
                    ecFirstDesc = multiCreativeMaterial.getFirstInLine().getDescription();
                }
                // The video source is read whether or not an InLine exists, so a panel can show
                // with only placeholder text.
                videoFirstUrl = multiCreativeMaterial.getFirstVideoUrl();
                videoFirstFile = multiCreativeMaterial.getFirstVideoFile();

                if(multiCreativeMaterial.getSecondInLine() != null){
                    ecSecondTitle = multiCreativeMaterial.getSecondInLine().getAdTitle();
                    ecSecondDesc = multiCreativeMaterial.getSecondInLine().getDescription();
                }
                // The second offer's source is read the same way, and independently of the first
                // offer.
                videoSecondUrl = multiCreativeMaterial.getSecondVideoUrl();
                videoSecondFile = multiCreativeMaterial.getSecondVideoFile();
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "初始化 EndCard UI 数据异常: ", e);
        }
    }

    /**
     * 移除EndCard View
     */
    private void remove() {
        try {
            // 移除EndCard View
            if (containerViewGroup != null) {
                // removeAllViews clears every child of the host, not only views this class added.
                containerViewGroup.removeAllViews();
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "移除多 Offer EndCard View 异常: ", e);
        }
    }

    // ==================== 销毁逻辑 ====================

    /**
     * 隐藏EndCard
     */
    public void hide() {
        // The container reference is kept, so show() can be called again to rebuild the card.
        remove();
    }

    /**
     * 释放资源
     */
    public void release() {
        // After this, show() logs an error and returns until setContextAndContainer supplies a
        // container again.
        remove();
        this.containerViewGroup = null;
    }
}
