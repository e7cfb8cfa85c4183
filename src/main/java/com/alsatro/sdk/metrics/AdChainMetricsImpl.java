/*
 * Turns ad lifecycle callbacks (load, show, click, video, CTA, end card, close) into chain events
 * for the attached AdChainTracker. Every event method returns without reporting while tracker is
 * null. Otherwise it builds a small parameter map, passes it through EventEnricher.enrich, and
 * hands the result with the tracker to EventTracker.trackChainEvent. Durations come from
 * tracker.elapsedSince on the dev_load_start or dev_show_start key and are -1 when no record
 * exists. The clickStarted flag pairs a click start with at most one click result, and exceptions
 * are logged instead of reaching the caller.
 */
package com.alsatro.sdk.metrics;

import android.content.Context;

import com.alsatro.sdk.adload.AdClickHandler;
import com.alsatro.sdk.chain.AdChainTracker;
import com.alsatro.sdk.common.proto.AdData;
import com.alsatro.sdk.common.error.AdError;
import com.alsatro.sdk.config.AdConfig;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.metrics2.MetricsLogger;
import com.alsatro.sdk.metrics2.MetricsUtils;
import com.alsatro.sdk.param.EventEnricher;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.report.EventTracker;
import com.alsatro.sdk.tracking.AdCloseInfo;

import java.util.HashMap;
import java.util.Map;

public class AdChainMetricsImpl implements AdChainMetrics {
    public static final String TAG = "AdChainMetricsImpl";
    /**
     * Used whenever the tracker has no click hit area, for example before updateClickHitArea has
     * run or when tracker is null.
     */
    public static final String DEFAULT_CLICK_AREA = "100_100";

    public AdChainTracker tracker;
    public EventEnricher paramsBuilder;
    /**
     * Set by onClickStart and cleared by the first onClickSuccess or onClickFail, so a second
     * result for the same click is ignored. It is volatile so a change made on one thread is
     * visible to others.
     */
    public volatile boolean clickStarted = false;

    public AdChainMetricsImpl(Context context) {
        paramsBuilder = EventEnricher.getInstance(context);
    }

    /**
     * 将 click_hit_area_mark 追加到参数 Map 中，从 tracker 读取，为空时使用默认值
     */
    public final void addClickHitArea(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        // Example: an empty tracker mark, or no tracker, yields 100_100; a non-empty mark passes
        // through unchanged. The method writes into the caller's map, so params must be mutable.
        String hitArea = tracker != null ? tracker.getClickHitArea() : "";
        if (hitArea == null || hitArea.isEmpty()) {
            hitArea = DEFAULT_CLICK_AREA;
        }
        params.put("click_hit_area_mark", hitArea);
    }

    @Override
    public void onVideoPlayComplete() {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();

                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "video_play_complete", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录视频播放完成失败: "));
        }
    }

    @Override
    public void onAdViewAppear() {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "ad_view_appear", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录AdView 出现失败 "));
        }
    }

    @Override
    public void onShowSuccess() {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                // -1 when the tracker holds no dev_show_start record.
                long duration = tracker.elapsedSince("dev_show_start");
                params.put("duration", duration);

                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "dev_show_success", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录show成功失败: "));
        }

    }

    @Override
    public void onShowStart() {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "dev_show_start", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录show开始失败: "));
        }

    }

    @Override
    public void onLoadSuccess() {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                // Network and cache loads report the same event name, dev_load_success, and differ
                // only in adSourceFrom. Both measure from dev_load_start.
                long duration = tracker.elapsedSince("dev_load_start");

                params.put("duration", duration);
                params.put("adSourceFrom", "network");
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "dev_load_success", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录load成功失败: "));
        }

    }

    @Override
    public void onCacheLoadSuccess() {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                long duration = tracker.elapsedSince("dev_load_start");  // 使用load_start计算耗时
                params.put("duration", duration);
                params.put("adSourceFrom", "cache");
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "dev_load_success", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录缓存load成功失败: "));
        }

    }

    @Override
    public void onLoadStart() {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "dev_load_start", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录load开始失败: "));
        }

    }

    @Override
    public void onAdClose(long duration) {
        // With no close info, the detailed form reports close_stage video, ad_curr_duration 0 and
        // close_btn_tap_before_expand false.
        onAdCloseDetailed(duration, false, null);
    }

    @Override
    public void onAdCloseDetailed(long duration, boolean closeBtnTapBeforeExpand, AdCloseInfo closeInfo) {
        try {
                if (tracker != null) {
                    // The stage stays video when closeInfo is absent or its stage is null or
                    // empty. The played duration is clamped, so a negative value is sent as 0.
                    String closeStage = "video";
                    long adCurrDuration = 0L;
                    if (closeInfo != null) {
                        String stage = closeInfo.getCloseStageForMetrics();
                        closeStage = (stage != null && !stage.isEmpty()) ? stage : "video";
                        adCurrDuration = Math.max(0L, closeInfo.getCurrentPlayedDurationMs());
                    }

                    // Any stage beginning with endcard, whatever follows, selects the end-card
                    // delay below; every other stage uses the video delay.
                    boolean isEndcardStage = closeStage.startsWith("endcard");

                    AdConfig adConfig = ConfigRequest.getInstance().getAdConfig();
                    // Reported as false when ConfigRequest has no config yet.
                    boolean dualEndcardEnable = adConfig != null && adConfig.isDualEndcardEnable();

                    Map<String, Object> params = new HashMap<>();
                    params.put("skipTime", duration);
                    // 统一输出：close_stage
                    // endcard 阶段输出 endcard_close_delay_sec，其余输出 video_close_delay_sec
                    params.put("close_stage", closeStage);
                    // Only one delay key is written, and none when AdConfig is unavailable.
                    // Milliseconds are converted by integer division and then clamped at zero:
                    // 3500 gives 3, 999 gives 0, and -2000 gives 0.
                    if (adConfig != null) {
                        if (isEndcardStage) {
                            params.put("endcard_close_delay_sec", (int) Math.max(0L, adConfig.getEndcardCloseDelayMs() / 1000L));
                        } else {
                            params.put("video_close_delay_sec", (int) Math.max(0L, adConfig.getVideoCloseDelayMs() / 1000L));
                        }
                    }
                    params.put("close_btn_tap_before_expand", closeBtnTapBeforeExpand);
                    params.put("ad_curr_duration", adCurrDuration);
                    params.put("dual_endcard_enable", dualEndcardEnable);

                    Map<String, Object> enriched = paramsBuilder.enrich(params);
                    EventTracker.getInstance().trackChainEvent(tracker, "bx_ad_close", enriched);
                }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录广告关闭失败: "));
        }

    }

    @Override
    public void onLoadFail(String stage, AdError error) {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                long duration = tracker.elapsedSince("dev_load_start");
                params.put("stage", stage);
                params.put("duration", duration);
                params.put("adSource", "network");

                // Error fields are merged after stage, duration and adSource, so an error
                // parameter with one of those keys replaces it. A null error throws here, and the
                // catch drops the event.
                params.putAll(error.toParams());

                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "dev_load_fail", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录load失败失败: "));
        }

    }

    @Override
    public void onClickFail(String clickType, AdError error) {
        // 前置条件检查：如果tracker不可用或点击流程未启动，则跳过埋点
        try {
            // Clearing the flag before building the event means only the first result after
            // onClickStart(true) is reported. A repeat callback, or one after onClickStart(false),
            // is skipped.
            if (tracker != null && clickStarted) {
                clickStarted = false;
                Map<String, Object> params = new HashMap<>();
                params.put("clickType", clickType);
                // 合并 AdError.toParams() 到事件参数
                params.putAll(error.toParams());
                addClickHitArea(params);
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "bx_click_fail", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录点击失败失败: "));
        }
    }

    @Override
    public void onClickStart(boolean clickStarted) {
        try {
            if (tracker != null) {
                // The flag takes the caller's value, so onClickStart(false) still reports
                // bx_click_start but suppresses the following success or failure.
                this.clickStarted = clickStarted;
                Map<String, Object> params = new HashMap<>();
                addClickHitArea(params);
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "bx_click_start", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录点击开始失败: "));
        }

    }

    @Override
    public void onClickSuccess(String clickUrl) {
        // 前置条件检查：如果tracker不可用或点击流程未启动，则跳过埋点
        try {
            if (tracker != null && clickStarted) {
                clickStarted = false;
                // Here clickType is derived from the URL, whereas onClickFail receives it from the
                // caller.
                String clickType = MetricsUtils.classifyClickType(clickUrl);
                
                Map<String, Object> params = new HashMap<>();
                params.put("clickType", clickType);
                params.put("clickUrl", clickUrl);

                addClickHitArea(params);

                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "bx_click_success", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录点击成功失败: "));
        }

    }

    @Override
    public void onVideoPlayStart() {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "video_play_start", enriched);

            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录视频播放开始失败: "));
        }

    }

    @Override
    public void onCtaShow(String ctaStage, boolean bannerShow, String bannerPosition, int animDuration) {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("cta_stage", ctaStage);
                params.put("cta_banner_show", bannerShow);
                params.put("cta_banner_position", bannerPosition);
                params.put("cta_anim_duration", animDuration);

                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "cta_show", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录CTA展示失败: "));
        }

    }

    @Override
    public void onShowFail(AdError error) {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                // 合并 AdError.toParams() 到事件参数
                params.putAll(error.toParams());
                // Unlike onLoadFail, duration is put after the error fields, so the measured value
                // replaces any duration the error supplies.
                long duration = tracker.elapsedSince("dev_show_start");
                params.put("duration", duration);
                
                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "dev_show_fail", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录show失败失败: "));
        }

    }

    @Override
    public void onEndCardShow(int endCardIndex) {
        try {
            if (tracker != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("endCardIndex", endCardIndex);

                Map<String, Object> enriched = paramsBuilder.enrich(params);
                EventTracker.getInstance().trackChainEvent(tracker, "end_card_show", enriched);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("AdChainMetricsImpl 记录EndCard展示失败: "));
        }

    }

    @Override
    public void setTracker(AdChainTracker tracker) {
        // The new tracker serves all later events; clickStarted keeps its value across the swap.
        this.tracker = tracker;
    }

    @Override
    public void updateClickHitArea(AdData.BidResponse.SeatBid.Bid bid) {
        try {
            if (tracker != null) {
                // The mark is stored on the tracker so later click events read it through
                // addClickHitArea. Throwable is caught, so even errors from the bid lookup stay
                // inside metrics.
                tracker.setClickHitArea(AdClickHandler.getClickHitAreaMark(bid));
            }
        } catch (Throwable t) {
            // 埋点失败不影响业务
            MetricsLogger.logError("AdChainMetricsImpl 更新点击热区标记失败: " + t.getMessage());
        }
    }
}
