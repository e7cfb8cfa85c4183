/*
 * Holds the slide-in side, animation duration, dp margins and optional OM session for a CTA
 * banner, built directly or through the factories. fromSettings maps the runtime AdConfig position
 * enum to top or bottom, and every factory uses 10 dp horizontal and 12 dp vertical margins.
 */
package com.alsatro.sdk.cta;

import androidx.annotation.Nullable;

import com.alsatro.sdk.common.proto.Config;
import com.alsatro.sdk.config.AdConfig;
import com.alsatro.sdk.omid.OmidAdSessionWrapper;

/**
 * 公共 CTA Banner 外观配置。
 */
public final class CtaBannerConfig {

    /**
     * true = 顶部滑入, false = 底部滑入
     */
    public final boolean isTop;
    /**
     * 滑入动画时长（ms）
     */
    public final int delay;
    /**
     * 卡片外边距（dp）
     */
    public final int marginX;
    /**
     * Vertical gap in dp from the edge the banner slides in from.
     */
    public final int marginY;
    /**
     * 用于将 banner 登记为 OM 友好遮挡，可为 null。
     */
    public final OmidAdSessionWrapper tracker;

    public CtaBannerConfig(boolean isTop, int delay, int marginXDp
            , int marginYDp, @Nullable OmidAdSessionWrapper tracker) {
        this.isTop = isTop;
        // A negative duration becomes 1000 ms; zero is kept, giving an instant slide-in.
        this.delay = delay < 0 ? 1000 : delay;
        this.marginX = marginXDp;
        this.marginY = marginYDp;
        this.tracker = tracker;
    }

    public static CtaBannerConfig bottom(int durationMs, @Nullable OmidAdSessionWrapper m) {
        return new CtaBannerConfig(false, durationMs, 10, 12, m);
    }

    public static CtaBannerConfig top(int durationMs, @Nullable OmidAdSessionWrapper m) {
        return new CtaBannerConfig(true, durationMs, 10, 12, m);
    }

    public static CtaBannerConfig defaults(@Nullable OmidAdSessionWrapper m) {
        return new CtaBannerConfig(false, 1000, 10, 12, m);
    }

    /**
     * 从运行时 settings 源取样式。滑入时长小于 0 时回落 1000ms。
     */
    public static CtaBannerConfig fromSettings(@Nullable AdConfig s
            , @Nullable OmidAdSessionWrapper m) {
        // A null settings source gives the bottom default with 1000 ms.
        if (s == null) return defaults(m);
        boolean isTop = s.getCtaBannerPosition() == Config.CtaBannerPosition.CTA_BANNER_POSITION_TOP.getNumber();
        int delay = s.getCtaBannerSlideInDurationMs();
        if (delay < 0) delay = 1000;
        // [x=10dp, y=12dp]
        return new CtaBannerConfig(isTop, delay, 10, 12, m);
    }
}
