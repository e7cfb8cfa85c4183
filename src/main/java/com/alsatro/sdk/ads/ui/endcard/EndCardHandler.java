/*
 * Builds, shows and switches the end cards that follow a video ad. setAdData stores the material,
 * response id and shared click and show maps; preBuildEndCard then creates either one MultiEndCard
 * for multi material, or a native card plus an optional H5 companion card that remote config
 * enables for dual end cards. show() prefers native, then H5, then multi, and records which single
 * card is visible. onSingleOfferCloseClick swaps native for H5 once, getCloseStageForMetrics
 * reports that state, and release() frees every card and drops the container.
 */
package com.alsatro.sdk.ads.ui.endcard;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alsatro.sdk.util.OnViewClickListener;
import com.alsatro.sdk.util.Logger2;
import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.ads.bean.MultiCreativeMaterial;
import com.alsatro.sdk.ads.bean.VAST.Ad.InLine.Creatives.Creative.CompanionAds.Companion;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.common.proto.Config;
import com.alsatro.sdk.config.AdConfig;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.adload.TrackingReporter;
import com.iab.omid.library.bluexadai.adsession.media.InteractionType;
import com.iab.omid.library.bluexadai.adsession.media.MediaEvents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EndCardHandler {

    private static final String TAG = "EndCardView->";

    /**
     * States for currentSingleEndCardType; showing the multi card leaves it at NONE, so closes
     * during a multi end card report the video stage.
     */
    private static final int SINGLE_END_CARD_NONE = 0;
    private static final int SINGLE_END_CARD_NATIVE = 1;
    private static final int SINGLE_END_CARD_H5 = 2;

    private Context mContext;
    private ViewGroup containerViewGroup;

    private MultiEndCard multiEndCard;

    private SingleNativeEndCard singleNativeEndCard;

    private SingleH5EndCard singleH5EndCard;

    /** 当前显示的单 Endcard 类型 */
    private int currentSingleEndCardType = SINGLE_END_CARD_NONE;

    /**
     * Keyed by responseId; a click counts as the first one only when the key is present and mapped
     * to false.
     */
    private Map<String, Boolean> showMap;
    private Map<String, Boolean> clickMap;


    private MediaEvents mediaEvents;
    private String responseId;
    private double biddingSucceedPrice;
    private String bannerClickEventUrl;
    private int bannerType = 0;
    /**
     * Assigned as a side effect of the condition in buildCompanionEndCard to the first companion's
     * HTML resource.
     */
    private String webUrl;

    private OnEndCardClickCallback clickCallback;

    private MultiCreativeMaterial multiCreativeMaterial;
    private AdChainMetrics adChainMetrics;

    public void setMetricsAdChain(AdChainMetrics chain) {
        this.adChainMetrics = chain;
    }

    /** 双Endcard模式下，单Offer关闭点击：切换到另一种Endcard。返回 true 表示已拦截关闭 */
    public boolean onSingleOfferCloseClick() {
        try {
            AdConfig adConfig = ConfigRequest.Holder.getInstance().getAdConfig();
            // A missing config counts as disabled, so the close is not intercepted.
            if (adConfig == null || !adConfig.isAdFinishOnLastEndcardClose()) {
                Logger2.info(TAG + "adFinishOnLastEndcardClose=false，不拦截单Offer关闭");
                return false;
            }
            // Only native-to-H5 is switched, and only when both cards were built; afterwards the
            // type is H5, so a second close falls through to false and the normal close proceeds.
            if (currentSingleEndCardType == SINGLE_END_CARD_NATIVE && singleNativeEndCard != null && singleH5EndCard != null) {
                singleNativeEndCard.hide();
                singleH5EndCard.show();
                currentSingleEndCardType = SINGLE_END_CARD_H5;
                Logger2.debug(TAG + "单Offer关闭点击：从Native EndCard切换到H5 EndCard");
                return true;
            }
            // 当前已是H5或无另一种可切换，不拦截，走原有关闭流程
            return false;
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "onSingleOfferCloseClick 异常: ", e);
            return false;
        }
    }

    /**
     * 获取Banner类型
     *
     * @return int
     */
    public int getBannerType() {
        return bannerType;
    }

    public String getCloseStageForMetrics() {
        // NONE maps to video, NATIVE to endcard_1 and H5 to endcard_2; after a native close
        // switched to H5, the next close reports endcard_2.
        if (currentSingleEndCardType == SINGLE_END_CARD_NONE) {
            return "video";
        }
        return currentSingleEndCardType == SINGLE_END_CARD_H5 ? "endcard_2" : "endcard_1";
    }

    public void hide() {

        // H5 is checked first and also hides native, since after a switch both single cards exist;
        // multi is hidden only when neither single card was built, matching how preBuildEndCard
        // builds either multi or singles.
        if (singleH5EndCard != null) {
            singleH5EndCard.hide();
            if (singleNativeEndCard != null) {
                singleNativeEndCard.hide();
            }
            currentSingleEndCardType = SINGLE_END_CARD_NONE;
            return;
        }
        if (singleNativeEndCard != null) {
            singleNativeEndCard.hide();
            currentSingleEndCardType = SINGLE_END_CARD_NONE;
            return;
        }
        if (multiEndCard != null) {
            multiEndCard.hide();
        }

    }

    public void show() {
        try {
            // Without a container nothing is shown and the visible type stays unchanged; after
            // release() this is always the path taken.
            if (containerViewGroup == null) {
                Logger2.warn(TAG + "容器 ViewGroup 为空，无法显示 EndCard");
                return;
            }
            // Native wins whenever it exists, so with both single cards built the H5 card appears
            // only through onSingleOfferCloseClick.
            if (singleNativeEndCard != null) {
                singleNativeEndCard.show();
                currentSingleEndCardType = SINGLE_END_CARD_NATIVE;
                return;
            }
            if (singleH5EndCard != null) {
                singleH5EndCard.show();
                currentSingleEndCardType = SINGLE_END_CARD_H5;
                return;
            }
            if (multiEndCard != null) {
                multiEndCard.show();
                return;
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "显示 EndCard 异常: ", e);
        }
    }

    /**
     * Each new card receives the context, container, metrics chain, OM media events, ids, maps and
     * click callback held at this moment, so setAdData and the setters must run before this call.
     */
    public void preBuildEndCard() {
        if (multiCreativeMaterial == null) {
            return;
        }
        if (multiCreativeMaterial.isMulti()) {
            multiEndCard = new MultiEndCard(multiCreativeMaterial);
            multiEndCard.setContextAndContainer(mContext, containerViewGroup);
            multiEndCard.setMetricsAdChain(adChainMetrics);
            multiEndCard.setOmSdk(mediaEvents);
            multiEndCard.setAdData(responseId, clickMap, showMap);
            multiEndCard.setOnEndCardClickCallback(clickCallback);

        } else {
            // The H5 card is built first and only when config allows it; the native card is built
            // for any non-multi material.
            if (shouldBuildCompanionH5EndCard()) {
                buildCompanionEndCard();
            }

            buildNativeEndCard();
        }
    }

    private void buildCompanionEndCard() {
        Companion firstEndCard = multiCreativeMaterial.getFirstEndCard();
        if (firstEndCard != null && !TextUtils.isEmpty(webUrl = firstEndCard.getHtmlResource())) {
            singleH5EndCard = new SingleH5EndCard(multiCreativeMaterial);
            singleH5EndCard.setContextAndContainer(mContext, containerViewGroup);
            singleH5EndCard.setMetricsAdChain(adChainMetrics);
            singleH5EndCard.setOmSdk(mediaEvents);
            singleH5EndCard.setAdData(webUrl, responseId, biddingSucceedPrice, clickMap, showMap);
            singleH5EndCard.setOnEndCardClickCallback(clickCallback);
        }
    }

    private void buildNativeEndCard() {
        singleNativeEndCard = new SingleNativeEndCard(multiCreativeMaterial);
        singleNativeEndCard.setContextAndContainer(mContext, containerViewGroup);
        singleNativeEndCard.setMetricsAdChain(adChainMetrics);
        singleNativeEndCard.setOmSdk(mediaEvents);
        singleNativeEndCard.setAdData(responseId, biddingSucceedPrice, clickMap, showMap);
        singleNativeEndCard.setOnEndCardClickCallback(clickCallback);
    }

    private boolean shouldBuildCompanionH5EndCard() {
        AdConfig adConfig = ConfigRequest.Holder.getInstance().getAdConfig();
        // Dual end cards require config to enable them; scope ALL applies them to every ad, and
        // any other scope limits them to download-only ads.
        if (adConfig == null || !adConfig.isDualEndcardEnable()) {
            return false;
        }
        if (adConfig.getEndcardApplyScope() == Config.EndcardApplyScope.ENDCARD_APPLY_SCOPE_ALL) {
            return true;
        }
        return isDownloadOnlyAd();
    }

    private boolean isDownloadOnlyAd() {
        try {
            String clickUrl = null;
            Companion firstEndCard = multiCreativeMaterial != null ? multiCreativeMaterial.getFirstEndCard() : null;
            if (firstEndCard != null && !TextUtils.isEmpty(firstEndCard.getCompanionClickTracking())) {
                clickUrl = firstEndCard.getCompanionClickTracking();
            } else if (multiCreativeMaterial != null && multiCreativeMaterial.getFirstVideoClicks() != null) {
                clickUrl = multiCreativeMaterial.getFirstVideoClicks().getClickThrough();
            }
            if (TextUtils.isEmpty(clickUrl)) {
                return false;
            }
            Uri uri = Uri.parse(clickUrl);
            return uri != null && "play.google.com".equals(uri.getHost());
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "isDownloadOnlyAd 解析异常: ", e);
            return false;
        }
    }

    /** 上报 EndCard 的 creativeView 曝光事件 */
    private void reportEndCardShow(Companion endCard) {
        if (endCard == null) {
            return;
        }
        // Price is passed with the URL so the reporter can fill it in for the winning bid.
        try {
            Companion.TrackingEvents trackingEvents = endCard.getTrackingEvents();
            if (trackingEvents == null || trackingEvents.getTrackingList() == null) {
                return;
            }
            // Only the first creativeView entry is used: the loop returns after it even when its
            // URL is empty.
            for (Companion.TrackingEvents.Tracking tracking : trackingEvents.getTrackingList()) {
                if (tracking != null && "creativeView".equals(tracking.getEvent())) {
                    String url = tracking.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        TrackingReporter.report(url, biddingSucceedPrice, TAG);
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            ErrorLogger.log(TAG + "上报 EndCard 曝光事件异常: ", e);
        }
    }

    /**
     * Passes no companion, so the click URL can come only from bannerClickEventUrl.
     */
    private void bannerClickEvent(View clickView) {
        bannerClickEvent(clickView, null);
    }

    private void bannerClickEvent(View clickView, Companion endCard) {
        if (clickView == null) {
            return;
        }
        // Replaces any listener already set on the view.
        clickView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                try {
                    if (adChainMetrics != null) {
                        // Metrics start on every click, before the first-click check.
                        adChainMetrics.onClickStart(true);
                    }
                    // Marks the click before firing, so the callback and the OM click event run
                    // once per responseId while later clicks still open the click URL; with a map
                    // lacking the key they never run.
                    if (clickMap != null && clickMap.containsKey(responseId) && !clickMap.get(responseId)) {
                        clickMap.put(responseId, Boolean.TRUE);

                        if (clickCallback != null) {
                            clickCallback.onEndCardClick();
                        }

                        try {
                            if (mediaEvents != null) {
                                mediaEvents.adUserInteraction(InteractionType.CLICK);
                                Logger2.warn("EndCardView->OM-SDK上传广告播放完Banner的点击事件完成");
                            }
                        } catch (Throwable e) {
                            Logger2.warn("EndCardView->OM-SDK上传广告播放完Banner的点击事件异常 : " + e);
                        }
                    }
                    String clickUrl = null;
                    // Companion click tracking takes precedence, with bannerClickEventUrl as the
                    // fallback when it is empty or there is no companion.
                    if (endCard != null) {
                        clickUrl = endCard.getCompanionClickTracking();
                    }
                    if (TextUtils.isEmpty(clickUrl)) {
                        clickUrl = bannerClickEventUrl;
                    }
                    if (!TextUtils.isEmpty(clickUrl)) {
                        Activity activity = null;
                        // The click is handled only when the context is an Activity; otherwise
                        // nothing opens and no warning is logged.
                        if (mContext instanceof Activity) {
                            activity = (Activity) mContext;
                        }
                        if (activity != null) {
                            AdClickHandler.handleClick(activity, clickUrl, null, adChainMetrics,
                                    1, "");
                        }
                    } else {
                        Logger2.warn("EndCardView->Banner点击事件处理url为空");
                    }
                } catch (Throwable e) {
                    ErrorLogger.log("EndCardView->播放完的Banner点击异常 : ", e);
                }
            }
        });
    }


    /**
     * The context and container given here are handed to every card built by preBuildEndCard.
     */
    public EndCardHandler(Context context, ViewGroup containerViewGroup) {
        this.mContext = context;
        this.containerViewGroup = containerViewGroup;
    }


    public void release() {
        // Each card is released and nulled, so a repeated release() does nothing more than reset
        // state.
        if (singleH5EndCard != null) {
            singleH5EndCard.release();
            singleH5EndCard = null;
        }

        if (singleNativeEndCard != null) {
            singleNativeEndCard.release();
            singleNativeEndCard = null;
        }

        if (multiEndCard != null) {
            multiEndCard.release();
            multiEndCard = null;
        }
        currentSingleEndCardType = SINGLE_END_CARD_NONE;
        containerViewGroup = null;
    }


    public void setOnEndCardClickCallback(OnEndCardClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setOmSdk(MediaEvents mediaEvents) {
        this.mediaEvents = mediaEvents;
    }

    public void setAdData(MultiCreativeMaterial multiCreativeMaterial, String responseId, Map<String, Boolean> clickMap, Map<String, Boolean> showMap) {
        this.responseId = responseId;
        // Null maps become fresh empty ConcurrentHashMaps; provided maps are kept as the same
        // instances and passed on to the cards, so click and show flags are shared with the
        // caller.
        this.clickMap = clickMap == null ? new ConcurrentHashMap<String, Boolean>() : clickMap;
        this.showMap = showMap == null ? new ConcurrentHashMap<String, Boolean>() : showMap;
        this.multiCreativeMaterial = multiCreativeMaterial;
        // Price comes from the first price of the material and is 0 when there is no material.
        this.biddingSucceedPrice = multiCreativeMaterial != null ? multiCreativeMaterial.getFirstPrice() : 0;
    }

}
