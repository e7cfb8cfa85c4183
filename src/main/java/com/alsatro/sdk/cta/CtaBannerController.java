/*
 * Entry points for showing, tracking and closing a CTA banner. showWithSettings reads the global
 * AdConfig, builds a CtaBannerConfig from it, hands the view work to CtaBannerPresenter through
 * show, and then reports the result with reportVideo. NO_OP stands in whenever nothing is shown,
 * so callers can call dismiss without null checks.
 */
package com.alsatro.sdk.cta;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alsatro.sdk.metrics.AdChainMetrics;
import com.alsatro.sdk.common.ErrorLogger;
import com.alsatro.sdk.config.AdConfig;
import com.alsatro.sdk.config.ConfigRequest;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;

/**
 * 公共 CTA Banner 外观层：统一入口。
 * 按运行时配置展示时使用 {@link #showWithSettings}；需要指定单个参数时使用 {@link #show}。
 */
public final class CtaBannerController {

    /**
     * Shared stateless handle, returned both here and by the presenter on failure.
     */
    public static final Dismissible NO_OP = new Dismissible() {
        @Override
        public boolean isShowing() {
            return false;
        }

        @Override
        public void dismiss() {
            // 空操作
        }
    };

    /**
     * 关闭 Dismissible。传 null 安全。
     */
    public static void dismissQuietly(@Nullable Dismissible b) {
        if (b != null) b.dismiss();
    }

    /**
     * 占位句柄：isShowing 恒为 false 且 dismiss 为 no-op。
     */
    public static Dismissible getNoOp() {
        return NO_OP;
    }

    /**
     * 上报 CTA banner 视频事件。banner 未展示时 isShowing=false。
     */
    public static void reportVideo(@Nullable AdChainMetrics reporter, @Nullable Dismissible bar) {
        if (reporter == null) return;
        try {
            AdConfig config = ConfigRequest.Holder.getInstance().getAdConfig();
            // Reads the config again from the holder; a null config throws inside the try and is
            // only logged. Negative durations are reported as 0.
            int duration = Math.max(0, config.getCtaBannerSlideInDurationMs());
            // Position 1 is reported as "top", any other value as "bottom".
            String pos = config.getCtaBannerPosition() == 1
                    ? "top" : "bottom";
            // Example: the presenter returned NO_OP after an exception, so the event is still sent
            // with isShow false.
            boolean isShow = (bar != null && bar.isShowing());
            reporter.onCtaShow("video", isShow, pos, duration);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("cta banner ex "));
        }
    }

    /**
     * 显式参数版本，直接交给 {@link CtaBannerPresenter}。
     */
    @Nullable
    public static Dismissible show(@Nullable Activity activity
            , @Nullable ViewGroup parent
            , @Nullable ClickBannerData cta
            , @Nullable CtaBannerConfig config
            , @Nullable Runnable onCtaClick) {
        return CtaBannerPresenter.present(activity, parent, cta, config, onCtaClick);
    }

    /**
     * 从运行时 settings 源（{@link ConfigRequest.Holder#getAdConfig()}）取样式；
     * 配置缺失、未开启或无数据时返回空操作句柄。
     */
    @Nullable
    public static Dismissible showWithSettings(@Nullable Activity activity
            , @Nullable ViewGroup parent
            , @Nullable ClickBannerData cta
            , @Nullable Runnable onCtaClick
            , @Nullable OmidAdSessionWrapper om
            , @Nullable AdChainMetrics reporter) {
        AdConfig adConfig = ConfigRequest.Holder.getInstance().getAdConfig();
        // These early exits return NO_OP without calling reportVideo, so no show event is sent.
        if (adConfig == null
                || !adConfig.isCtaBannerEnable()
                || cta == null) {
            return NO_OP;
        }
        CtaBannerConfig cfg = CtaBannerConfig.fromSettings(adConfig, om);
        Dismissible bar = show(activity, parent, cta, cfg, onCtaClick);
        reportVideo(reporter, bar);
        return bar;
    }

}
